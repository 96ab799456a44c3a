package app.quality

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun QualityCheckViewModel.loadQualityCheckList() {
    // The repository call runs on IO, and postValue hands the result to observers on the main
    // thread.
    withContext(Dispatchers.IO) {
        val postNow = results
        postNow.postValue(repository.getQualityCheckList())
    }
}

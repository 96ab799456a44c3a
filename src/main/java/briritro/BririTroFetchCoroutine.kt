package briritro

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

fun BririTroViewModel.fetchBririTro() {
    viewModelScope.launch {
        // The repository call runs on IO, so postValue is needed to update items off the main
        // thread.
        withContext(Dispatchers.IO) {
            items.postValue(repository.getBririTro())
        }
    }
}

/** The job that callers hand to launch: runs [fetchBririTro]. */
class BririTroFetchCoroutine(private val viewModel: BririTroViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchBririTro()
    }
}

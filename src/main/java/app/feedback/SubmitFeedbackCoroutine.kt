package app.feedback

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FeedbackViewModel.submitFeedbackCoroutine()
= withContext(Dispatchers.IO) {
    // postValue is used because this runs on the IO dispatcher, off the main thread.
    submitResult.postValue(repository.submitFeedback(comment,rating,getApplication<Application>()))
}

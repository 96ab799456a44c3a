package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FeedbackViewModel.submitFeedbackCoroutine()
= withContext(Dispatchers.IO) {
    // postValue is used because this runs on the IO dispatcher, off the main thread.
    submitResult.postValue(repository.sendFeedback(comment,rating,getApplication<Application>()))
}

/**
 * Launcher form of [submitFeedbackCoroutine] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SubmitFeedbackCoroutine(
    private val viewModel: FeedbackViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitFeedbackCoroutine()
    }
}

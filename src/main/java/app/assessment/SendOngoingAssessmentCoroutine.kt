package app.assessment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SymptomsViewModel.sendOngoingAssessmentCoroutine(request: RequestParams) {
    // Runs the repository call on the IO pool and suspends the caller until it finishes.
    withContext(Dispatchers.IO){
        submitAssessmentCoroutine(request)
    }
}

/**
 * Launcher form of [sendOngoingAssessmentCoroutine] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SendOngoingAssessmentCoroutine(
    private val viewModel: SymptomsViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendOngoingAssessmentCoroutine(request)
    }
}

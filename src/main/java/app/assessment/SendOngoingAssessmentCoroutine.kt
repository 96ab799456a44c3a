package app.assessment

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun SymptomsViewModel.sendOngoingAssessmentCoroutine(request: RequestParams) {
    // Runs the repository call on the IO pool and suspends the caller until it finishes.
    withContext(Dispatchers.IO){
        submitAssessmentCoroutine(request)
    }
}

/** The job that callers hand to launch: runs [sendOngoingAssessmentCoroutine]. */
class SendOngoingAssessmentCoroutine(private val viewModel: OngoingAssessmentViewModel, private val request: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendOngoingAssessmentCoroutine(request)
    }
}

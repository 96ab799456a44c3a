package assessment

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the repository call on the IO dispatcher. postValue is used because the result is posted
 * from a background thread.
 */
suspend fun InitialAssessmentViewModel.sendInitialAssessmentAction(s: RequestParams) = withContext(Dispatchers.IO) { medicalOptionsState.postValue(repository.sendInitialAssessment(s)) }

/** The job that callers hand to launch: runs [sendInitialAssessmentAction]. */
class SendInitialAssessmentAction(private val viewModel: InitialAssessmentViewModel, private val s: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendInitialAssessmentAction(s)
    }
}

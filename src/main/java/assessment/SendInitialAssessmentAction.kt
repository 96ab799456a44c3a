package assessment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the repository call on the IO dispatcher. postValue is used because the result is posted
 * from a background thread.
 */
suspend fun AssessmentViewModel.sendInitialAssessmentAction(s: RequestParams) = withContext(Dispatchers.IO) { medicalOptionsState.postValue(repository.sendInitialAssessment(s)) }

/**
 * Launcher form of [sendInitialAssessmentAction] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SendInitialAssessmentAction(
    private val viewModel: AssessmentViewModel,
    private val s: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendInitialAssessmentAction(s)
    }
}

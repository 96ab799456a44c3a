package app.handover

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PatientStatusListFetcher(
    viewModel: AssessmentViewModel
) {
    // The caller suspends until the list is posted; a failed fetch posts nothing.
    withContext(Dispatchers.IO) {
        viewModel.patientStatusState.postValue(
            viewModel.repository.getPatientStatusList()
        )
    }
}

/**
 * Launcher form of [PatientStatusListFetcher] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class PatientStatusListFetcher(
    private val viewModel: AssessmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PatientStatusListFetcher(viewModel)
    }
}

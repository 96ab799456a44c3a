package app.handover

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

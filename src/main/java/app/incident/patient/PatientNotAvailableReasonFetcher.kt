package app.incident.patient

class PatientNotAvailableReasonFetcher(
    private val viewModel: PatientNotAvailableViewModel
) {

    suspend fun fetch() {
        // Repository exceptions propagate to load's caller; only a returned result is posted.
        viewModel.reasonsState.postValue(viewModel.repository.getPatientNotAvailableReasonList())
    }
}

/*
 * Fetches the not-available reason list, which needs no parameters, and posts it into
 * reasonsLiveData.
 */
package app.incident.patient

class PatientNotAvailableReasonFetcher(
    private val viewModel: ReasonListViewModel
) {

    suspend fun fetch() {
        viewModel.reasonsLiveData.postValue(viewModel.repository.getPatientNotAvailableReasonList())
    }
}

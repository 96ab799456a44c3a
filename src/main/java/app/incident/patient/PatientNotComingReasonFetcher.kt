/*
 * Gets the not-coming reason list from patientViewModel with the given parameters and posts it
 * into incidentsState.
 */
package app.incident.patient

import app.domain.RequestParams

class PatientNotComingReasonFetcher(
    private val viewModel: IncidentDetailsViewModel,
    private val params: RequestParams
) {

    suspend fun fetch() {
        viewModel.incidentsState.postValue(viewModel.patientViewModel.getNoReasonList(params))
    }
}

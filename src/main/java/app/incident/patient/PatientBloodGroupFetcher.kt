/*
 * Requests the blood group list with the given parameters and posts the reply into
 * reasonsLiveData.
 */
package app.incident.patient

import app.domain.RequestParams

class PatientBloodGroupFetcher(
    private val viewModel: IncidentReasonViewModel,
    private val params: RequestParams
) {

    suspend fun fetch() {
        viewModel.reasonsLiveData.postValue(viewModel.repository.getBloodGroupList(params))
    }
}

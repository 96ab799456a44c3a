/*
 * Requests the patient list with the given parameters and posts the reply into patientsState.
 */
package app.incident.patient

import app.domain.RequestParams

class PatientListFetcher(
    private val viewModel: PatientListViewModel,
    private val params: RequestParams
) {

    suspend fun fetch() {
        viewModel.patientsState.postValue(viewModel.repository.getPatientList(params))
    }
}

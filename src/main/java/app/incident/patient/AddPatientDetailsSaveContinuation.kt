/*
 * Sends the request through the view model's sanitizer to add patient details, and posts the
 * result to patientLiveData.
 */
package app.incident.patient

import app.domain.RequestParams

class AddPatientDetailsSaveContinuation(
    private val viewModel: PatientFormViewModel,
    private val request: RequestParams,
) {
    suspend fun invokeSuspend() {
        viewModel.patientLiveData.postValue(viewModel.sanitizer.addPatientDetails(request))
    }
}

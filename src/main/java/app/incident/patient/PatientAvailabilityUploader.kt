/*
 * Sends the availability parameters through the view model's repository and posts the reply into
 * availabilityResult.
 */
package app.incident.patient

import app.domain.RequestParams

class PatientAvailabilityUploader(
    private val viewModel: PatientAvailabilityViewModel,
    private val params: RequestParams
) {

    suspend fun upload() {
        viewModel.availabilityResult.postValue(viewModel.repository.sendPatientAvalability(params))
    }
}

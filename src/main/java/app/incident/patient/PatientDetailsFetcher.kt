/*
 * Fetches patient details through the view model's sanitizer and posts the reply into
 * genderLiveData.
 */
package app.incident.patient

import app.domain.RequestParams

class PatientDetailsFetcher(
    private val viewModel: PatientFormViewModel,
    private val params: RequestParams
) {

    suspend fun fetch() {
        viewModel.genderLiveData.postValue(viewModel.sanitizer.getPatientDetails(params))
    }
}

/*
 * Runs the patient-details validation request on the IO dispatcher and posts the reply to the view
 * model's patientDetailsLiveData.
 */
package app.incident.details

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ValidatePatientDetailsFetcher(private val viewModel: IncidentDetailsViewModel, private val params: RequestParams) {
    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            // postValue lets the result be published from this background thread.
            viewModel.patientDetailsLiveData.postValue(viewModel.repository.getIncidentDetailsValidate(params))
        }
    }
}

/*
 * Switches to the IO dispatcher and suspends until PatientDetailsFetcher has posted the patient
 * details into the view model.
 */
package app.incident.patient

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PatientDetailsLoader(
    private val viewModel: PatientFormViewModel,
    private val params: RequestParams
) {

    suspend fun load() = withContext(Dispatchers.IO) {
        PatientDetailsFetcher(viewModel, params).fetch()
    }
}

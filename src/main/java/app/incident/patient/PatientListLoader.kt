/*
 * Runs PatientListFetcher on the IO dispatcher, suspending the caller until the patient list reply
 * has been posted.
 */
package app.incident.patient

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PatientListLoader(
    private val viewModel: PatientListViewModel,
    private val params: RequestParams
) {

    suspend fun load() = withContext(Dispatchers.IO) {
        PatientListFetcher(viewModel, params).fetch()
    }
}

/*
 * Moves the blood group request onto the IO dispatcher and suspends the caller until
 * PatientBloodGroupFetcher has posted its result.
 */
package app.incident.patient

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PatientBloodGroupLoader(
    private val viewModel: PatientBloodGroupViewModel,
    private val params: RequestParams
) {

    suspend fun load() = withContext(Dispatchers.IO) {
        PatientBloodGroupFetcher(viewModel, params).fetch()
    }
}

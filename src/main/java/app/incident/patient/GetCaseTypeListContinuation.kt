/*
 * Moves the case-type list fetch onto Dispatchers.IO and runs it there through
 * GetCaseTypeListFetchContinuation. The caller stays suspended until the fetch has finished.
 */
package app.incident.patient

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCaseTypeListContinuation(
    private val viewModel: PatientFormViewModel,
    private val request: RequestParams,
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            GetCaseTypeListFetchContinuation(viewModel, request).invokeSuspend()
        }
    }
}

/*
 * Moves the previous-odometer lookup onto Dispatchers.IO and hands it to
 * GetPreviousOdometerLoadContinuation. The caller stays suspended until the lookup has finished.
 */
package app.oxygen.filling

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPreviousOdometerContinuation(
    private val viewModel: UpdateFillingStatusViewModel,
    private val request: RequestParams,
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            GetPreviousOdometerLoadContinuation(viewModel, request).invokeSuspend()
        }
    }
}

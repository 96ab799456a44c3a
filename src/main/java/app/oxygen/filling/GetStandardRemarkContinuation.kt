/*
 * Runs the standard-remark lookup on Dispatchers.IO through GetStandardRemarkLoadContinuation. The
 * caller stays suspended until the remarks have been posted.
 */
package app.oxygen.filling

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStandardRemarkContinuation(
    private val viewModel: UpdateFillingStatusViewModel,
    private val request: RequestParams,
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            GetStandardRemarkLoadContinuation(viewModel, request).invokeSuspend()
        }
    }
}

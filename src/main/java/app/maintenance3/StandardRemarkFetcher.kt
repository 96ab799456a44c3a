/*
 * Loads the standard remark list across all types for the given request through the view model's
 * helper on the IO dispatcher and posts it into remarkListState.
 */
package app.maintenance3

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardRemarkFetcher(
    private val viewModel: UpdateMaintenanceRequestViewModel,
    private val request: RequestParams
) {

    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            viewModel.remarkListState.postValue(
                viewModel.helper.getStandardRemarkListWithTypeForAll(request)
            )
        }
    }
}

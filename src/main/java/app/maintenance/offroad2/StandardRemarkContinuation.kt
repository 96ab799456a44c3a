/*
 * Fetches the standard remark list for the given RequestParams through
 * getStandardRemarkListWithTypeForAll on the IO dispatcher and posts it to standardRemarkResult
 * for observers.
 */
package app.maintenance.offroad2

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardRemarkContinuation (private val viewModel: OffroadRequestViewModel,private val request: RequestParams) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.standardRemarkResult.postValue(viewModel.commonRepository.getStandardRemarkListWithTypeForAll(request))
        }
    }
}

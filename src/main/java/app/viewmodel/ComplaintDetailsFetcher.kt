/*
 * Fetches complaint and replacement details through MainViewModel's commonRepository on the IO
 * dispatcher and posts them to complaintDetails.
 */
package app.viewmodel

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ComplaintDetailsFetcher(private val viewModel: MainViewModel, val params: RequestParams) {

    /**
     * Must be called from a coroutine; it returns only after the result has been posted.
     */
    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            viewModel.complaintDetails.postValue(viewModel.commonRepository.getComplaintAndReplacementDetails(params))
        }
    }
}

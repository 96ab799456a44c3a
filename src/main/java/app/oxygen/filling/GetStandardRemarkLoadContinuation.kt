/*
 * Gets the standard remark list from requestHelper and posts it to remarksResult. Posting lets
 * this run on the IO thread.
 */
package app.oxygen.filling

import app.domain.RequestParams

class GetStandardRemarkLoadContinuation(
    private val viewModel: UpdateFillingStatusViewModel,
    private val request: RequestParams,
) {
    suspend fun invokeSuspend() {
        viewModel.remarksResult.postValue(
            viewModel.requestHelper.getStandardRemarkListWithTypeForAll(request)
        )
    }
}

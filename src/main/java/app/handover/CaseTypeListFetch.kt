/*
 * Loads the case types for an on-scene call on the IO dispatcher and posts them to the view
 * model's caseTypeList.
 */
package app.handover

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CaseTypeListFetch(viewModel: AssessmentViewModel, requestParams: RequestParams) {
    withContext(Dispatchers.IO) {
        viewModel.caseTypeList.postValue(viewModel.repository.getCaseTypeForOnSceneCall(requestParams))
    }
}

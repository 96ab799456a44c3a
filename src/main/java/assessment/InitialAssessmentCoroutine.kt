/*
 * Loads the initial assessment for the given request parameters on the IO dispatcher, then posts
 * it to injuryOptionsState.
 */
package assessment

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getInitialAssessment(viewModel: AssessmentViewModel, requestParams: RequestParams){
    withContext(Dispatchers.IO){
        viewModel.injuryOptionsState.postValue(viewModel.repository.getInitialAssessment(requestParams))
    }
}

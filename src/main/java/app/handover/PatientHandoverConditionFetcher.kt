/*
 * Runs getHandoverCondition with the given request on the IO dispatcher and posts its result to
 * oxygenSaturationState.
 */
package app.handover

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PatientHandoverConditionFetcher(
    viewModel: AssessmentViewModel,
    request: RequestParams
) {
    withContext(Dispatchers.IO) {
        viewModel.oxygenSaturationState.postValue(
            viewModel.repository.getHandoverCondition(request)
        )
    }
}

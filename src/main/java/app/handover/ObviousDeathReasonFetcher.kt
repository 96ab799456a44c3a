package app.handover

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ObviousDeathReasonFetcher(
    viewModel: AssessmentViewModel,
    request: RequestParams
) {
    // If the repository call throws, the exception reaches the caller and nothing is posted.
    withContext(Dispatchers.IO) {
        viewModel.obviousDeathReasonState.postValue(
            viewModel.repository.getObviousDeathResponseList(request)
        )
    }
}

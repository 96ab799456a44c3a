package app.handover

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uses postValue because the repository call runs on an IO thread.
 */
public suspend fun sendPatientHandoverCondition(viewModel: AssessmentViewModel, params: RequestParams): Unit =
    withContext(Dispatchers.IO) {
        viewModel.handoverConditionLiveData.postValue(viewModel.repository.sendHandoverCondition(params))
    }

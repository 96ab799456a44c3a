/*
 * Runs the repository's send of a patient handover condition on the IO dispatcher and publishes
 * the reply through the view model's LiveData. HandoverConditionSendJob wraps that call as a
 * suspend function of a CoroutineScope, so it can be passed directly to launch.
 */
package app.handover

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

public suspend fun sendPatientHandoverCondition(viewModel: AssessmentViewModel, params: RequestParams): Unit =
    withContext(Dispatchers.IO) {
        // The value is set with postValue because this runs on an IO thread, and observers receive
        // it on the main thread.
        viewModel.handoverConditionLiveData.postValue(viewModel.repository.sendHandoverCondition(params))
    }

/** The job that callers hand to launch: runs [sendPatientHandoverCondition]. */
class HandoverConditionSendJob(
    private val viewModel: AssessmentViewModel,
    private val params: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sendPatientHandoverCondition(viewModel, params)
    }
}

/*
 * Runs getObviousDeathResponseList on the IO dispatcher and posts its result to
 * obviousDeathReasonState. The class wraps that call as a suspend function of CoroutineScope, so
 * it can be passed wherever a launcher block is expected.
 */
package app.handover

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ObviousDeathReasonFetcher(
    viewModel: AssessmentViewModel,
    request: RequestParams
) {
    withContext(Dispatchers.IO) {
        viewModel.obviousDeathReasonState.postValue(
            viewModel.repository.getObviousDeathResponseList(request)
        )
    }
}

/**
 * Launcher form of [ObviousDeathReasonFetcher] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class ObviousDeathReasonFetcher(
    private val viewModel: AssessmentViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope goes unused, because the fetch picks its own dispatcher.
        ObviousDeathReasonFetcher(viewModel, request)
    }
}

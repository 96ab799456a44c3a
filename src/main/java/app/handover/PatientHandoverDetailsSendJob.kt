/*
 * Sends the given request's handover details on the IO dispatcher and posts the repository's
 * response to bundleResult.
 */
package app.handover

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PatientHandoverDetailsSendJob(
    private val viewModel: HandoverViewModel2,
    private val request: RequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, so calling this is the same as calling invoke() directly.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        viewModel.bundleResult.postValue(viewModel.repository.sendHandoverDetails(request))
    }
}

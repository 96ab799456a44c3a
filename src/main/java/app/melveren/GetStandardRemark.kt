package app.melveren

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the standard remark list for the given [request] and posts the result to
 * `remarksResult`, running the network call on `Dispatchers.IO`.
 */
suspend fun MelveRenViewModel.getStandardRemark(request: RequestParams) {
    withContext(Dispatchers.IO) {
        // This is posted with postValue because the repository call runs on an IO thread.
        remarksResult.postValue(repository.getStandardRemarkListWithTypeForAll(request))
    }
}

/**
 * Launcher form of [getStandardRemark] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class GetStandardRemark(
    private val viewModel: MelveRenViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getStandardRemark(request)
    }
}

/*
 * Fetches the standard remark list on the IO dispatcher and posts the result into the view model's
 * visitorsResult. The class wraps that call so it can be handed to launch as its block.
 */
package app.visitors

import app.domain.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VisitorsViewModel.standardRemarkCoroutine(request: RequestParams) {
    return withContext(Dispatchers.IO) {
        val result = repository.getStandardRemarkListWithTypeForAll(request)
        visitorsResult.postValue(result)
    }
}

/** The job that callers hand to launch: runs [standardRemarkCoroutine]. */
class StandardRemarkCoroutine(private val viewModel: VisitorsViewModel, private val request: RequestParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.standardRemarkCoroutine(request)
    }
}

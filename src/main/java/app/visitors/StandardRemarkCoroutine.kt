package app.visitors

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VisitorsViewModel.standardRemarkCoroutine(request: RequestParams) {
    return withContext(Dispatchers.IO) {
        val result = repository.getStandardRemarkListWithTypeForAll(request)
        // Remarks arrive through visitorsResult, so its observers receive them too.
        visitorsResult.postValue(result)
    }
}

/** The job that callers hand to launch: runs [standardRemarkCoroutine]. */
class StandardRemarkCoroutine(private val viewModel: VisitorsAddViewModel, private val request: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.standardRemarkCoroutine(request)
    }
}

package app.visitors

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

internal suspend fun VisitorsViewModel.standardRemarkCoroutine(request: JsonObject) {
    return withContext(Dispatchers.IO) {
        val result = repository.getStandardRemarkListWithTypeForAll(request)
        // Remarks arrive through visitorsResult, so its observers receive them too.
        visitorsResult.postValue(result)
    }
}

/** The job that callers hand to launch: runs [standardRemarkCoroutine]. */
class StandardRemarkCoroutine(private val viewModel: VisitorsAddViewModel, private val request: JsonObject) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.standardRemarkCoroutine(request)
    }
}

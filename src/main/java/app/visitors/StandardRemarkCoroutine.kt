package app.visitors

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VisitorsAddViewModel.standardRemarkCoroutine(request: RequestParams) {
    return withContext(Dispatchers.IO) {
        val result = repository.getStandardRemarkListWithTypeForAll(request)
        // Remarks arrive through visitorsResult, so its observers receive them too.
        visitorsResult.postValue(result)
    }
}

package app.visitors

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VisitorsViewModel.standardRemarkCoroutine(request: JsonObject) {
    return withContext(Dispatchers.IO) {
        val result = repository.getStandardRemarkListWithTypeForAll(request)
        // Remarks arrive through visitorsResult, so its observers receive them too.
        visitorsResult.postValue(result)
    }
}

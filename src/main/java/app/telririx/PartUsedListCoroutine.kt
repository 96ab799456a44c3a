package app.telririx

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PartsViewModel.PartUsedListCoroutine(requestParams: RequestParams) {
    // postValue is used because this runs on an IO thread. The whole result is posted, so the
    // observer sees the end of loading and any error as well as the parts.
    withContext(Dispatchers.IO) { this@PartUsedListCoroutine.partsResult.postValue(repository.getBreakdownPartUsedList(requestParams = requestParams)) }
}

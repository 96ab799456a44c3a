package app.telririx

import app.domain.RequestParams
import app.ui.listeners.ScreenState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PartsViewModel.PartUsedListCoroutine(requestParams: RequestParams) {
    // postValue is used because this runs on an IO thread. The posted state holds only the fetched
    // data.
    withContext(Dispatchers.IO) { this@PartUsedListCoroutine.partsResult.postValue(ScreenState(repository.getBreakdownPartUsedList(requestParams = requestParams).data)) }
}

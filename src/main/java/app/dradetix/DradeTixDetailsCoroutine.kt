package app.dradetix

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the dispatch details on the IO dispatcher and posts them to searchResults
suspend fun HistoryViewModel.dradeTixDetailsCoroutine(request: RequestParams){
    // The repository call runs off the main thread, which is why postValue is needed.
    withContext(Dispatchers.IO) {
        searchResults.postValue(repository.getStockForApproveAndDispatch(request))
    }
}

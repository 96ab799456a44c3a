package app.fuel

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun FuelFillingViewModel.fetchStandardRemarks(request: RequestParams) =
    withContext(Dispatchers.IO) {
        // The remark list goes to stationsResult observers, posted because this runs on IO.
        stationsResult.postValue(loader.getStandardRemarkListWithTypeForAll(request))
    }

/** The job that callers hand to launch: runs [fetchStandardRemarks]. */
class StandardRemarkFetch(private val viewModel: FuelFillingViewModel, private val request: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchStandardRemarks(request)
    }
}

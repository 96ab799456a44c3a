package app.fuel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FuelFillingViewModel.fetchStandardRemarks(request: RequestParams) =
    withContext(Dispatchers.IO) {
        // The remark list goes to stationsResult observers, posted because this runs on IO.
        stationsResult.postValue(loader.getStandardRemarkListWithTypeForAll(request))
    }

/**
 * Launcher form of [fetchStandardRemarks] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class StandardRemarkFetch(
    private val viewModel: FuelFillingViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchStandardRemarks(request)
    }
}

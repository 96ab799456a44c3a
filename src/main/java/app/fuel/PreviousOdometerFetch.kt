package app.fuel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FuelFillingViewModel.fetchPreviousOdometer(request: RequestParams) =
    withContext(Dispatchers.IO) {
        // The previous odometer reaches submitResult observers, posted from the IO thread.
        submitResult.postValue(loader.getOdometerForFuelFilling(request))
    }

/**
 * Launcher form of [fetchPreviousOdometer] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class PreviousOdometerFetch(
    private val viewModel: FuelFillingViewModel,
    private val request: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchPreviousOdometer(request)
    }
}

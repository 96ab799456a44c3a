package app.fuel

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun FuelFillingViewModel.fetchPreviousOdometer(request: RequestParams) =
    withContext(Dispatchers.IO) {
        // The previous odometer reaches submitResult observers, posted from the IO thread.
        submitResult.postValue(loader.getOdometerForFuelFilling(request))
    }

/** The job that callers hand to launch: runs [fetchPreviousOdometer]. */
class PreviousOdometerFetch(private val viewModel: FuelFillingViewModel, private val request: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchPreviousOdometer(request)
    }
}

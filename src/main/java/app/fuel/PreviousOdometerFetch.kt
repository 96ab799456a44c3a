package app.fuel

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FuelFillingViewModel.fetchPreviousOdometer(request: RequestParams) =
    withContext(Dispatchers.IO) {
        // The previous odometer reaches submitResult observers, posted from the IO thread.
        submitResult.postValue(loader.getOdometerForFuelFilling(request))
    }

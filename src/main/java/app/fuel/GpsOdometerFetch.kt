/*
 * Fetches the GPS odometer reading for fuel filling on the IO dispatcher and posts it to
 * saveResult.
 */
package app.fuel

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FuelFillingViewModel.fetchGpsOdometer(request: RequestParams) =
    withContext(Dispatchers.IO) {
        saveResult.postValue(loader.getGpsOdometerForFuelFilling(request))
    }

package app.fuel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FuelFillingViewModel.fetchShiftType() = withContext(Dispatchers.IO) {
    // The shift type is posted to fuelTypesResult, since this runs off the main thread.
    fuelTypesResult.postValue(loader.getShiftType())
}

package app.fuel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun FuelFillingViewModel.fetchShiftType() = withContext(Dispatchers.IO) {
    // The shift type is posted to fuelTypesResult, since this runs off the main thread.
    fuelTypesResult.postValue(loader.getShiftType())
}

/** The job that callers hand to launch: runs [fetchShiftType]. */
class ShiftTypeFetch(private val viewModel: FuelFillingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchShiftType()
    }
}

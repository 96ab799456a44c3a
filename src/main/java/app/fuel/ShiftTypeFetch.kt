package app.fuel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FuelFillingViewModel.fetchShiftType() = withContext(Dispatchers.IO) {
    // The shift type is posted to fuelTypesResult, since this runs off the main thread.
    fuelTypesResult.postValue(loader.getShiftType())
}

/**
 * Launcher form of [fetchShiftType] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class ShiftTypeFetch(
    private val viewModel: FuelFillingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchShiftType()
    }
}

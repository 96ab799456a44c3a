/*
 * Submits a fuel filling request built from the view model's form fields plus the given state
 * change list and station id. The loader call runs on the IO dispatcher and its return value is
 * posted to uploadResult, so callers observe that LiveData rather than the return of invoke. The
 * job can be called directly or passed as a suspend (CoroutineScope) -> Unit block.
 */
package app.fuel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendFuelRequestJob(private val fuelFillingViewModel: FuelFillingViewModel, private val stateChangeList: String, private val stationId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // A null invoice number, sub type or remark type is passed as an empty string, and every
        // other field is read as it stands when the job runs.
        fuelFillingViewModel.uploadResult.postValue(
            fuelFillingViewModel.loader.sendFuelFillingRequest(
                fuelFillingViewModel.invoiceNumber ?: "",
                stateChangeList,
                fuelFillingViewModel.pricePerLitre,
                fuelFillingViewModel.litres,
                fuelFillingViewModel.totalCost,
                stationId,
                fuelFillingViewModel.otherVendor,
                fuelFillingViewModel.selectedSubType.value ?: "",
                fuelFillingViewModel.otherNote,
                fuelFillingViewModel.minOdometer,
                fuelFillingViewModel.lastOdometer,
                fuelFillingViewModel.odometerReading,
                fuelFillingViewModel.selectedRemarkType.value ?: "",
                fuelFillingViewModel.otherRemarkText,
                fuelFillingViewModel.otherFuelType,
                fuelFillingViewModel.stationName,
                fuelFillingViewModel.pricePerLitreText,
                fuelFillingViewModel.distance,
                fuelFillingViewModel.mileage,
                fuelFillingViewModel.dateText,
                fuelFillingViewModel.selectedVehicleIndex,
                fuelFillingViewModel.vehicleNumber,
                fuelFillingViewModel.stations,
                fuelFillingViewModel.getApplication(),
                fuelFillingViewModel.pendingLitres,
                fuelFillingViewModel.selectedVehicle.id,
                fuelFillingViewModel.selectedCategory.id
            )
        )
    }
}

package app.fuel

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DistrictListJob(private val fuelFillingViewModel: FuelFillingViewModel, private val requestParams: RequestParams) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The district list is posted to paymentTypesResult, so that LiveData's observers
            // receive it.
            fuelFillingViewModel.paymentTypesResult.postValue(fuelFillingViewModel.loader.getDistrictList(requestParams))
        }
    }
}

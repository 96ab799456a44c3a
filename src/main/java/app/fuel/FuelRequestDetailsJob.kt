/*
 * Fetches fuel request details for the view model's current state on the IO dispatcher and posts
 * them to responseLiveData.
 */
package app.fuel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FuelRequestDetailsJob(private val fuelFillingViewModel: FuelFillingViewModel2) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            fuelFillingViewModel.responseLiveData.postValue(fuelFillingViewModel.repository.getFuelRequestDetails(fuelFillingViewModel.state))
        }
    }
}

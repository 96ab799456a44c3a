package app.maintenance.filling

import app.coroutines.Coroutines
import kotlinx.coroutines.Dispatchers

class WorksShopNameListContinuation(private val viewModel: RequestFormViewModel) {
    suspend operator fun invoke() {
        Coroutines.withContext(Dispatchers.IO) {
            // postValue, not setValue, because this runs off the main thread with Dispatchers.IO.
            viewModel.resultLiveData.postValue(viewModel.repository.getVehicleDetails(viewModel.getApplication()))
        }
    }
}

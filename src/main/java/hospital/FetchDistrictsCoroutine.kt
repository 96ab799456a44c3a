package hospital

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchDistrictsCoroutine(private val viewModel: DistrictViewModel, private val request: RequestParams) {

    /**
     * Loads districts on the IO dispatcher and posts them to districtsLiveData, which
     * DistrictBottomSheet observes.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val liveData = viewModel.districtsLiveData
            liveData.postValue(
                viewModel.repository.getDistrictList(request)
            )
        }
    }
}

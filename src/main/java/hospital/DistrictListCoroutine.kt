package hospital

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DistrictListCoroutine(private val viewModel: HospitalDistrictViewModel, private val request: RequestParams) {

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

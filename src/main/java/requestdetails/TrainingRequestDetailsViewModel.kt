/*
 * Holds one training or demo request for display. The screen sets requestId, calls
 * loadRequestDetails from a coroutine, and observes detailsResult.
 */
package requestdetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api2.ApiResult
import app.model.TrainingDemoDetails
import app.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One demo or training request, shown to a supervisor.
 */
class TrainingRequestDetailsViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = CommonRepository()
    var requestId = 0
    val detailsResult = MutableLiveData<ApiResult<TrainingDemoDetails>>()

    suspend fun loadRequestDetails() {
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher, hence postValue. requestId is read at call time, so it
            // must be set before this call.
            detailsResult.postValue(repository.getTrainingRequestDetails(requestId))
        }
    }
}

package app.melveren

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.model.TrainingDemoDetails
import app.repository.CommonRepository
import util.ViewInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for the Demo Request list. The network call runs on `Dispatchers.IO`, and
 * the result is posted to [listResult].
 */
class DemoVisitorRequestListViewModel(application: Application) : AndroidViewModel(application) {

    /** The demo-request list exposed to the screen. */
    val listResult = MutableLiveData<ApiResult<List<TrainingDemoDetails>>>()

    private val repository = CommonRepository()

    /** Filter applied to [getMelveRenRequestList]. */
    var requestParams = MelveRenFilter()

    /**
     * Fetches the list of demo-visitor requests matching the current [requestParams] filter,
     * posting the result to [listResult]. Shows the loading indicator first.
     */
    fun getMelveRenRequestList() {
        // This is set before the launch so the loading state precedes the posted response.
        ViewInflater.setLoading(true, listResult)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val response = repository.getMelveRenRequestList(requestParams)
                // postValue is used because this runs on an IO thread; overlapping calls are not
                // cancelled, so the last response to arrive stays.
                listResult.postValue(response)
            }
        }
    }

}

/*
 * Backs an ambulance call list screen. loadAmbulanceCallList publishes a loading state, then
 * fetches calls from CommonRepository on the IO dispatcher using requestParams, and publishes the
 * result. The screen reads and writes the public filter and date fields, and updateFilterActive
 * derives a flag from the chosen filter.
 */
package app.ambulance

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.IncidentDetails
import api2.ApiResult
import app.model.ServerModel
import app.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date

class AmbulanceCallListViewModel(application: Application): AndroidViewModel(application){

    var repository = CommonRepository()
    val ambulanceCallListLive = MutableLiveData<ApiResult<List<IncidentDetails>>>()
    @JvmField var filter: ServerModel = ServerModel()
    var filterActiveLive = MutableLiveData<Boolean>()
    @JvmField var fromDateLive = MutableLiveData<Date>()
    @JvmField var toDateLive = MutableLiveData<Date>()
    @JvmField var ambulanceId : Int? = null

    @JvmField var requestParams = AmbulanceCallFilter()
    @JvmField var fromDate: Date? = null
    @JvmField var toDate: Date? = null

    fun loadAmbulanceCallList() {
        ambulanceCallListLive.postValue(ApiResult(loading = true))
        viewModelScope.launch {
            // The repository call runs on IO, and the assignment after it resumes on
            // viewModelScope's main dispatcher, so setting value directly is allowed there.
            val result = withContext(Dispatchers.IO) {
                repository.getAmbulanceWiseCallList(requestParams)
            }
            ambulanceCallListLive.value = result
        }
    }

    fun updateFilterActive() {
        // An id of -1 means no filter is chosen, so any other id (for example 3) makes the flag
        // true.
        filterActiveLive.value = filter.id != -1
    }

    val filers = ArrayList<ServerModel>()

}

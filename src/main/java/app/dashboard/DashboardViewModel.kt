/*
 * Loads dashboard data into LiveData objects for the screen to observe. Each load builds request
 * parameters, passes its LiveData to ViewInflater.setLoading with true, then starts a coroutine in
 * viewModelScope that calls a repository on the IO dispatcher and posts the returned ApiResult.
 * Features, the WelreTec info and assigned calls come from DashboardRepository; the odometer
 * difference and DID number come from IncidentRepository. Every load starts from init, and the
 * loads run independently, so their results can arrive in any order.
 */
package app.dashboard

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.CompIncidentInfo
import app.model.DashboardFeatureModel
import app.model.DidNumber
import app.model.IncidentDetails
import app.repository.IncidentRepository
import util.ViewInflater
import app.util.Coroutines
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardViewModel(application: Application) : AndroidViewModel(application) {
    private var _welreTecState = MutableLiveData<ApiResult<CompIncidentInfo>>()
    val welreTecState: MutableLiveData<ApiResult<CompIncidentInfo>> get() = _welreTecState
    private var _assignedCallsState = MutableLiveData<ApiResult<List<IncidentDetails>>>()
    val assignedCallsState: MutableLiveData<ApiResult<List<IncidentDetails>>> get() = _assignedCallsState
    private var _dashboardFeaturesState = MutableLiveData<ApiResult<DashboardFeatureModel>>()
    val dashboardFeaturesState: MutableLiveData<ApiResult<DashboardFeatureModel>> get() = _dashboardFeaturesState
    private var _odometerDifferanceState = MutableLiveData<ApiResult<JsonNode>>()
    val odometerDifferanceState: MutableLiveData<ApiResult<JsonNode>> get() = _odometerDifferanceState
    private val repository = IncidentRepository()
    private val _didNumberState = MutableLiveData<ApiResult<DidNumber>>()
    val didNumberState: MutableLiveData<ApiResult<DidNumber>> get() = _didNumberState
    private val dataSource = DashboardRepository()

    /**
     * Runs when the view model is created, so the screen gets data without asking; the odometer
     * and DID loads are made only here and are not repeated by refreshData.
     */
    init {
        getDashboardFeatures()
        loadWelreTec()
        loadAssignedCalls()
        // The call type is read from the app's preferences and falls back to 1 when it is not
        // stored.
        val params = RequestParams().apply {
            put("incidentId", Coroutines.getIncidentId(application))
            put("vehicleNumber", Coroutines.getVehicleNumber(application))
            put("type", Coroutines.getPreferences(application).getInt("incidentCallType", 1))
        }
        // This call is made before the coroutine starts, so it always comes before the result
        // posted at the end of that coroutine.
        ViewInflater.setLoading(true, _odometerDifferanceState)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is needed because this runs on an IO thread, where setValue would
                // throw; the value reaches observers on the main thread.
                _odometerDifferanceState.postValue(repository.getOdometerDifferance(params))
            }
        }
        ViewInflater.setLoading(true, _didNumberState)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _didNumberState.postValue(repository.getDIDNum())
            }
        }
    }

    fun loadAssignedCalls() {
        val params = RequestParams().apply {
            // The login type comes from the "generalPref" preferences and is -1 when it was never
            // stored; the same parameter is built in loadWelreTec and getDashboardFeatures.
            put("type", getApplication<Application>().getSharedPreferences("generalPref", Activity.MODE_PRIVATE).getInt("loginType", -1) )
        }
        ViewInflater.setLoading(true, _assignedCallsState)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _assignedCallsState.postValue(dataSource.getAssignedCallList(params))
            }
        }
    }

    fun loadWelreTec() {
        val params = RequestParams().apply {
            put("type", getApplication<Application>().getSharedPreferences("generalPref", Activity.MODE_PRIVATE).getInt("loginType", -1) )
        }
        ViewInflater.setLoading(true, _welreTecState)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _welreTecState.postValue(dataSource.getWelreTec(params))
            }
        }

    }


    fun getDashboardFeatures() {
        val params = RequestParams().apply {
            put("type", getApplication<Application>().getSharedPreferences("generalPref", Activity.MODE_PRIVATE).getInt("loginType", -1))
        }
        ViewInflater.setLoading(true, _dashboardFeaturesState)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _dashboardFeaturesState.postValue(dataSource.getDashboardFeature(params))
            }
        }
    }

    /** Swipe to refresh: the features and both call lists load again. */
    fun refreshData() {
        // Each call replaces its LiveData value when its own request finishes, so one list can
        // refresh before another.
        getDashboardFeatures()
        loadWelreTec()
        loadAssignedCalls()
    }
}

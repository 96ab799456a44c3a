package app.incident.details

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.IncidentDetails
import app.model.DriverParametersSyncStatus as SyncStatus
import app.repository.IncidentRepository
import api2.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.DateUtils.nowTimestamp
import app.util.Coroutines.getIncidentId
import app.util.Coroutines.getParametersType
import app.util.Coroutines.getPatientAvailability as getPatientStatus
import app.util.Coroutines.getAnyPatientAvailability as getHandoverStatus
import app.util.Coroutines.getUserType as getIncidentType
import app.util.Coroutines.getVehicleNumber
import util.ViewInflater.setLoading

class IncidentDetailsViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    var latitude: Double = 0.0
    @JvmField
    var longitude: Double = 0.0
    @JvmField
    var hasPendingChanges = false
    var repository: IncidentRepository = IncidentRepository()
    // LiveData to publish fetched incident details
    var incidentDetailsLiveData = MutableLiveData<ApiResult<IncidentDetails>>()
    // LiveData to publish update status response
    var updateStatusLiveData = MutableLiveData<ApiResult<SyncStatus>>()
    // LiveData to publish fetched patient details
    var patientDetailsLiveData = MutableLiveData<ApiResult<JsonNode>>()
    // LiveData to publish fetched Incident Status
    var incidentStatusLiveData= MutableLiveData<SyncStatus>()
    // LiveData to publish visibility of call buttons
    var canShowCallButtonLiveData= MutableLiveData<Boolean>()
    // LiveData to publish visibility of menu
    var showMenuLiveData= MutableLiveData<Boolean>()
    var incidentLiveData: MutableLiveData<IncidentDetails>
    var isFetchingLiveData: MutableLiveData<Boolean>
    var isAtSceneLiveData: MutableLiveData<Boolean>
    var callDetailsLiveData: MutableLiveData<ApiResult<JsonNode>>
    @JvmField
    var errorCodeLiveData: MutableLiveData<Int>
    // LiveData to publish the check made before the incident is closed
    @JvmField
    var closureResult = MutableLiveData<ApiResult<JsonNode>>()
    @JvmField
    var isFirstLaunch = true
    /**
     * Defaults to 1, so the menu rule allows the menu before saveIncidentCallType runs.
     */
    @JvmField
    var incidentCallType = 1
    var abandonedRemark = ""
    @JvmField
    var incident = IncidentDetails()
    @JvmField
    var incidentStatus = SyncStatus()

init{
    MutableLiveData<Boolean>()
    incidentLiveData = MutableLiveData()
    isFetchingLiveData = MutableLiveData()
    isAtSceneLiveData = MutableLiveData()
    callDetailsLiveData = MutableLiveData()
    errorCodeLiveData = MutableLiveData()
}

    fun updateVisibility() {
        // && binds tighter than ||, so a handover status of 0 alone shows the call buttons at any
        // stage.
        canShowCallButtonLiveData.value = getParametersType( getApplication()) >= SyncStatus.SyncStatus.AT_SCENE.ordinal &&
                getPatientStatus( getApplication()) == 0 ||
                getHandoverStatus(getApplication()) == 0

        // Check if patient is at scene
        isAtSceneLiveData.value = if (getParametersType(getApplication()) < SyncStatus.SyncStatus.AT_SCENE.ordinal)
            // Below the at-scene stage this is always false; otherwise any handover status except
            // -1 counts as at scene.
            false else getHandoverStatus(getApplication()) != -1

        // Menu is shown only for call type 1
        showMenuLiveData.value = incidentCallType == 1 &&
            (getParametersType(getApplication()) >= SyncStatus.SyncStatus.AT_SCENE.ordinal &&
                getPatientStatus(getApplication()) == 0 ||
                getHandoverStatus(getApplication()) == 0)

    }
    // Saves the incident and stores its call type in the preferences
    fun saveIncidentCallType(data: IncidentDetails) {
        incident = data
        // unwrap IncidentDetails to get call type
        incidentCallType = data.callType
        val preferences = getApplication<Application>().getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putInt("incidentCallType", incidentCallType)
        // apply() writes to disk asynchronously; the in-memory fields are already updated.
        editor.apply()
        incidentLiveData!!.value = incident
    }

    // Saves the incident status and stores its code in the preferences
    fun saveIncidentStatus(data: SyncStatus) {
        incidentStatus = data
        val preferences = getApplication<Application>().getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // Only the status code is persisted; the rest of SyncStatus is kept in memory alone.
        editor.putInt("incidentStatus", incidentStatus.statusCode)
        editor.apply()
        //Publish the status
        incidentStatusLiveData.value=incidentStatus
    }

    /**
     * Method to call update call API
     */
    fun updateIncidentStatus() {
        //Create request params from variables
        val params = RequestParams()
        params.put("incidentId", getIncidentId(getApplication()))
        params.put("parametersType", getParametersType(getApplication()))
        params.put("dateTime", nowTimestamp())
        params.put("type", getIncidentType(getApplication()))
        params.put("abandoned", abandonedRemark)
        params.put("abandonedReason",0)
        params.put("abandonedRemark", null as String?)
        // Until a caller assigns them, latitude and longitude are sent as 0.0.
        params.put("lat", latitude)
        params.put("lng", longitude)
        params.put("vehicleNumber", getVehicleNumber(getApplication()))
        params.put("endOdometer", 0)
        //Publish the loading state
        setLoading(true, updateStatusLiveData)
        //Call the update API on the IO dispatcher and publish the result
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                updateStatusLiveData.postValue(repository.updateIncidentStatus(params))
            }
        }
    }

    /**
     * Accepts (accepted true) or rejects the assigned call. The reply goes to callDetailsLiveData,
     * whose observer loads the details again.
     */
    fun sendAcceptedCall(accepted: Boolean) {
        val params = RequestParams()
        params.put("incidentId", getIncidentId(getApplication()))
        params.put("vehicleNumber", getVehicleNumber(getApplication()))
        params.put("type", getIncidentType(getApplication()))
        params.put("accepted", accepted)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                callDetailsLiveData.postValue(repository.sendAcceptedCall(params))
            }
        }
    }
}

/*
 * Holds the hospital-selection state (district, hospital type, selected hospital and loaded list)
 * alongside LiveData streams that screens observe. getHospitalList builds request parameters from
 * the stored incident id and the current type and district, posts a loading state, then fetches on
 * the IO dispatcher and posts the result. SelectedHospitalFetchTask uses this view model's
 * repository and posts to its hospitalLiveData.
 */
package hospital

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.HospitalDetails
import app.model.HospitalListModel
import app.model.HospitalSelectedModel
import app.model.ServerModel
import app.domain.RequestParams
import app.repository.IncidentRepository
import app.domain.JsonNode

class HospitalListViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var loading = false
    @JvmField
    var district: ServerModel? = null
    @JvmField
    var hospitalType: HospitalSelectedModel.HospitalType? = null
    @JvmField
    var selectedHospital: HospitalDetails? = null
    @JvmField
    var hospitalList: List<HospitalDetails> = emptyList()
    /**
     * SelectedHospitalFetchTask reads this field to call getSelectedHospital, so any replacement
     * repository affects both fetch paths.
     */
    var repository = IncidentRepository()


    var hospitalListLiveData = MutableLiveData<ApiResult<HospitalListModel>>()
    @JvmField
    var selectedHospitalLiveData = MutableLiveData<ApiResult<JsonNode>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    var hospitalLiveData = MutableLiveData<ApiResult<HospitalSelectedModel>>()
    @JvmField
    var errorLiveData = MutableLiveData<String>()


    /**
     * The incident id comes from the generalPref preferences and falls back to "-1" when none is
     * stored. hospitalType and district must be set before the call, or they are sent as null.
     */
    fun getHospitalList() {
        val params = RequestParams()
        params.put(
            "incidentId",
            getApplication<Application>().getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                .getString("incidentId", "-1")
        )
        params.put("hospitalType", hospitalType?.name)
        // A district id of -1 is sent as no district
        params.put("district", district?.id?.takeIf { it != -1 })
        // Observers see a loading result first; the repository result posted from the coroutine
        // later replaces it on the same LiveData.
        hospitalListLiveData.postValue(ApiResult(loading = true))
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                hospitalListLiveData.postValue(repository.getHospitalList(params))
            }
        }
    }

    /**
     * It posts rather than sets the value, so it can be called from any thread.
     */
    fun setLoading(isLoading: Boolean) {
        loadingLiveData.postValue(isLoading)
    }
}

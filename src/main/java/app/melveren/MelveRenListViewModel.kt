package app.melveren

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.domain.RequestParams
import app.model.TrainingDemoDetails
import app.repository.CommonRepository
import util.ViewInflater
import app.util.Coroutines
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.RoleModel

/**
 * ViewModel for the Training & Demo list.
 *
 * The "usertype" query key is only attached when the account is BOTH and the screen was
 * opened for an explicit role ([userType]). The network call runs on `Dispatchers.IO`,
 * and the result is posted to [listResult].
 */
class MelveRenListViewModel(application: Application) : AndroidViewModel(application) {

    /** The training & demo list exposed to the screen. */
    val listResult = MutableLiveData<ApiResult<List<TrainingDemoDetails>>>()

    private val repository = CommonRepository()

    /**
     * The explicit role this screen was opened with, or -1. Only meaningful for a BOTH
     * account; drives the "usertype" query key on the list fetch.
     */
    var userType: Int = -1

    /**
     * Fetches the list of Training & Demo visits, posting the result to [listResult].
     * Shows the loading indicator first. Ambulance number and account type are read from
     * the local session; for a BOTH account with an explicit [userType] a "usertype"
     * query key ("P"/"D") filters the list to that role.
     */
    fun getMelveRenList() {
        val rp = RequestParams().apply {
            put("Ambulanceno", Coroutines.getVehicleNumber(getApplication()))
            put("type", Coroutines.getUserType(getApplication()))
        }
        // The session account type is read again here; only a BOTH account gets the "usertype"
        // key.
        if (Coroutines.getUserType(getApplication()) == RoleModel.Role.BOTH.ordinal) {
            // Roles are matched by enum ordinal, so reordering RoleType changes which value is
            // sent; -1 or any other role adds no key.
            when (userType) {
                RoleModel.Role.PARAMEDIC.ordinal -> rp.put("usertype", "P")
                RoleModel.Role.DRIVER.ordinal -> rp.put("usertype", "D")
            }
        }
        // This runs on the calling thread before the launch, so the loading state comes before the
        // posted result.
        ViewInflater.setLoading(true, listResult)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val response = repository.getMelveRenList(rp)
                // Every call starts a new request with no cancellation; with overlapping calls,
                // the last response to arrive is what stays.
                listResult.postValue(response)
            }
        }
    }
}

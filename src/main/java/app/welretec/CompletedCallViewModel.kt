package app.welretec

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.dashboard.DashboardRepository
import app.domain.RequestParams
import util.ViewInflater
import app.model.CompIncidentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.PreferenceUtils

class CompletedCallViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: DashboardRepository = DashboardRepository()

    var welreTec = MutableLiveData<ApiResult<CompIncidentInfo>>()

    /**
     * Each call launches a new request without cancelling earlier ones; viewModelScope cancels
     * them all only when the ViewModel is cleared.
     */
    fun fetchWelreTec() {
        val params = RequestParams().apply {
            // "type" is the login type stored in the general preferences, -1 when absent
            put(
                "type",
                PreferenceUtils.getIntPreference(
                    getApplication<Application>(),
                    "getApplication()",
                    "generalPref",
                    0,
                    "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)",
                    "loginType",
                    -1
                )
            )
        }
        // Runs before the coroutine is launched, so whatever this posts to welreTec is
        // queued ahead of the repository result.
        ViewInflater.setLoading(true, welreTec)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is needed because this runs on an IO thread; setValue off the main
                // thread throws.
                welreTec.postValue(repository.getWelreTec(params))
            }
        }
    }

}

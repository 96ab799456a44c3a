/*
 * Loads messages for the stored login type and publishes them through one LiveData, first as
 * loading and then as the result.
 */
package app.tellario

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.dashboard.DashboardRepository
import app.domain.RequestParams
import app.model.TellaRioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The CQ messages for the logged-in role, as CQMessageListActivity lists them. */
class TellaRioViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = DashboardRepository()

    val messages = MutableLiveData<ApiResult<List<TellaRioModel>>>()

    fun fetchMessages() {
        val params = RequestParams()
        // The login type from generalPref is sent as type, and -1 is sent when none is stored.
        params.put(
            "type",
            getApplication<Application>().getSharedPreferences("generalPref", Context.MODE_PRIVATE).getInt("loginType", -1)
        )
        // This is set synchronously so observers see loading before the request starts, which
        // means the call must come from the main thread.
        messages.value = ApiResult(loading = true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is used because this runs on an IO thread, where setting value
                // directly would throw.
                messages.postValue(repository.getTellaRio(params))
            }
        }
    }
}

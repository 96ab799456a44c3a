/*
 * Holds the oxygen request list as LiveData of ApiResult. Each fetch first marks it as loading,
 * then loads the list matching the current filter from the repository on the IO dispatcher and
 * posts the result.
 */
package app.oxygen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.model.OxygenRequestModel
import app.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ViewInflater

class OxygenListViewModel(application: Application) : AndroidViewModel(application) {
    val requests = MutableLiveData<ApiResult<List<OxygenRequestModel>>>()
    val repository = CommonRepository()
    /**
     * The coroutine reads this when it runs, not when the fetch is called, so set it before
     * starting a fetch.
     */
    var filter = OxygenFilter()

    fun getOxygenFuelRequestList() {
        // Puts the list into its loading state before the fetch starts.
        ViewInflater.setLoading(true, requests)
        viewModelScope.launch {
            withContext(Dispatchers.IO,) {
                // The code uses postValue, not setValue, because this line runs off the main
                // thread.
                requests.postValue(repository.getOxygenRequestList(filter))
            }
        }
    }
}

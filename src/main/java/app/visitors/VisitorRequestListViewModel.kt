/*
 * Loads the visitor request list for the current filter. Loading is set first, then the repository
 * call runs on the IO dispatcher and its result is posted into visitorsLiveData.
 */
package app.visitors

import util.ViewInflater
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.model.VisitorDetails
import app.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VisitorRequestListViewModel(application: Application) : AndroidViewModel(application) {
    var visitorsLiveData = MutableLiveData<ApiResult<List<VisitorDetails>>>()
    private var repository = CommonRepository()
    /**
     * The filter is read only when getVisitorsRequestList runs, so it must be changed before that
     * call.
     */
    var request = VisitorFilter()
    fun getVisitorsRequestList() {
        ViewInflater.setLoading(true, visitorsLiveData)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result =
                repository.getVisitorsRequestList(this@VisitorRequestListViewModel.request)
                visitorsLiveData.postValue(result)
            }
        }
    }
}

/*
 * Loads stock requests matching query. It posts a loading state, fetches on the IO dispatcher
 * through CommonRepository, then sets the result on the main thread for observers.
 */
package app.stock

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.AmbulanceStock
import api2.ApiResult
import app.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StockStatusViewModel(application: Application) : AndroidViewModel(application) {

    val stockRequestsLive = MutableLiveData<ApiResult<List<AmbulanceStock>>>()
    var repository = CommonRepository()
    /**
     * The query is read when loadStockRequests runs, so it must be updated before calling it.
     */
    var query = StockFilter()

    fun loadStockRequests() {
        stockRequestsLive.postValue(ApiResult(loading = true))

        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {
                repository.getStockRequestList(query)
            }
            stockRequestsLive.value = result


        }
    }

}

/*
 * Holds the leave list and the cancel outcome as LiveData that the leave sheets observe, and runs
 * both repository calls on the IO dispatcher inside viewModelScope. The caller must set userType
 * before calling either method, and leaveType before fetching the list, because both are read only
 * when the call is made.
 */
package app.leave.list

import android.app.Application
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.domain.JsonNode
import app.model.LeaveModel
import app.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ViewInflater
import kotlinx.coroutines.withContext
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class LeaveListViewModel(application: Application) : AndroidViewModel(application) {


    val leavesList = MutableLiveData<ApiResult<List<LeaveModel>>>()

    val cancelResult = MutableLiveData<ApiResult<JsonNode>>()

    private val repository =  CommonRepository()

    /**
     * Both stay -1 until a fragment assigns them, and the repository receives whatever value they
     * hold when the call is made.
     */
    @JvmField
    var userType = -1
    @JvmField
    var leaveType = -1


    @JvmField
    var leaves: MutableList<LeaveModel> = mutableListOf()

    fun cancelLeavesRequest(leaveId: Int) {
        ViewInflater.setLoading(true, cancelResult)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.cancelLeaveList(userType,leaveId)
            }
            cancelResult.value = result
        }
    }
    fun getLeavesList() {
        ViewInflater.setLoading(true, leavesList)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.getLeaveList(userType, leaveType, getApplication())
            }
            leavesList.value = result
        }

    }

}

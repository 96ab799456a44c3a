/*
 * Backs a leave lookup: the screen calls setFromDate and setToDate and observes the two flags and
 * leaveListState. Each accepted date change starts a fresh fetch once both ends exist. The fetch
 * runs on the IO dispatcher inside viewModelScope, and the filtering happens back on the main
 * thread before posting.
 */
package app.leave3

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.model.LeaveModel
import app.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * The approved leaves of others between two dates. Each date publishes whether it is set; once
 * both are, the leaves are loaded and those that overlap the range are shown.
 */
class ViewLeaveViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = CommonRepository()
    @JvmField
    var fromDate: Date? = null
    @JvmField
    var toDate: Date? = null
    val fromDateState = MutableLiveData<Boolean>()
    val toDateState = MutableLiveData<Boolean>()
    val leaveListState = MutableLiveData<ApiResult<List<LeaveModel>>>()

    /**
     * A new start drops an end that now lies before it.
     */
    fun setFromDate(date: Date) {
        fromDate = date
        fromDateState.value = true
        // Example: with toDate at day 5, a new start of day 10 clears toDate and sets its flag
        // false. loadLeaves then stops at the null end.
        if (toDate?.before(date) == true) {
            toDate = null
            toDateState.value = false
        }
        loadLeaves()
    }

    /**
     * An end before the start is refused.
     */
    fun setToDate(date: Date) {
        // An equal date passes, because after is strict. A refused date keeps the earlier toDate
        // even though its flag now reads false.
        if (fromDate?.after(date) == true) {
            toDateState.value = false
            return
        }
        toDate = date
        toDateState.value = true
        loadLeaves()
    }

    private fun loadLeaves() {
        val from = fromDate ?: return
        val to = toDate ?: return
        // loginType is -1 when it was never stored and is passed to the repository as it is.
        val userType = getApplication<Application>().getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
            .getInt("loginType", -1)
        // Loading is posted before the launch, so observers see it at once.
        leaveListState.value = ApiResult(null, true, null)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.getLeaveList(userType, 2, getApplication())
            }
            val leaves = result.data
            // A result without data is posted exactly as it came back.
            leaveListState.value = if (leaves == null) result else ApiResult(
                leaves.filter {
                    // The range ends are inclusive. A leave from day 3 to 7 is kept for days 7 to
                    // 9 and dropped for days 8 to 9. A missing date on a leave never excludes it
                    // on that side.
                    it.status == LeaveModel.LeaveStatus.APPROVED &&
                        it.fromDate?.after(to) != true && it.toDate?.before(from) != true
                }, false, null
            )
        }
    }
}

/*
 * Loads the visitor list for the vehicle number and user type that Coroutines reads from the
 * application. The repository call runs on the IO dispatcher inside viewModelScope, and the result
 * is posted to resVisitors after a loading state. Users whose type is BOTH also send a usertype
 * code taken from selctedUserType.
 */
package app.visitors

import android.app.Application
import api2.ApiResult
import app.domain.RequestParams
import app.model.VisitorDetails
import app.repository.CommonRepository
import androidx.lifecycle.viewModelScope
import util.ViewInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.Coroutines
import app.model.RoleModel
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class VisitorsListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Receives first the loading state and then the repository's ApiResult.
     */
    var resVisitors = MutableLiveData<ApiResult<List<VisitorDetails>>>()
    var repository = CommonRepository()
    /**
     * -1 matches no role ordinal, so a BOTH user with no choice made sends no usertype.
     */
    var selctedUserType = -1

    public fun getVisitorList() {
        val requestParams = RequestParams()
        requestParams.put("Ambulanceno", Coroutines.getVehicleNumber(getApplication()))
        requestParams.put("type", Coroutines.getUserType(getApplication()))
        // A crew member with both roles has to say which one the list is for
        if (Coroutines.getUserType(getApplication()) == RoleModel.Role.BOTH.ordinal) {
            if (selctedUserType == RoleModel.Role.PARAMEDIC.ordinal) {
                requestParams.put("usertype", "P")
            } else if (selctedUserType == RoleModel.Role.DRIVER.ordinal) {
                requestParams.put("usertype", "D")
            }
        }
        // The loading state is set on the calling thread before the launch, so observers see it
        // before the result.
        ViewInflater.setLoading(true, resVisitors)
        viewModelScope.launch{
            withContext(Dispatchers.IO){
                // postValue is used because this runs on an IO thread, not the main thread.
                resVisitors.postValue(
                    repository.getVisitorsList(requestParams)
                )
            }
        }
    }
}

package app.visitors

import android.app.Application
import api2.ApiResult
import app.domain.RequestParams
import app.model.HandoverCallback
import app.model.VisitorDetails
import app.repository.CommonRepository
import androidx.lifecycle.viewModelScope
import helpers.ViewInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import s1.AndroidViewModel
import s1.MutableLiveData
import utils.Coroutines

class VisitorsListViewModel(application: Application) : AndroidViewModel(application) {
    var resVisitors = MutableLiveData<ApiResult<List<VisitorDetails>>>()
    var repository = CommonRepository()
    /**
     * -1 matches no RoleType ordinal, so until a role is picked no usertype is sent.
     */
    var selctedUserType = -1

    public fun getVisitorList() {
        val requestParams = RequestParams()
        requestParams.put("Ambulanceno", Coroutines.N(getApplication()))
        requestParams.put("type", Coroutines.I(getApplication()))
        // A crew member with both roles has to say which one the list is for
        if (Coroutines.I(getApplication()) == HandoverCallback.RoleType.BOTH.ordinal) {
            // Any other value leaves usertype out even for a crew member with both roles.
            if (selctedUserType == HandoverCallback.RoleType.PARAMEDIC.ordinal) {
                requestParams.put("usertype", "P")
            } else if (selctedUserType == HandoverCallback.RoleType.DRIVER.ordinal) {
                requestParams.put("usertype", "D")
            }
        }
        ViewInflater.o(
            null, true, null,5,
            resVisitors
        )
        // The request is tied to viewModelScope, so it stops when the ViewModel is cleared; the
        // repository call itself runs on IO.
        viewModelScope.launch{
            withContext(Dispatchers.IO){
                resVisitors.j(
                    repository.getVisitorsList(requestParams)
                )
            }
        }
    }
}

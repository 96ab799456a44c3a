/*
 * A plain holder with no methods: requestId, the repository and detailsLiveData are all set or
 * used from outside, and the screen observes detailsLiveData.
 */
package visitordetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api2.ApiResult
import app.model.VisitorDetails
import app.repository.CommonRepository

/**
 * One visitor request, shown to a supervisor; GetVisitorsDetailsContinuation fills it.
 */
class VisitorRequestDetailsViewModel(application: Application) : AndroidViewModel(application) {
    val repository = CommonRepository()
    var requestId = 0
    val detailsLiveData = MutableLiveData<ApiResult<VisitorDetails>>()
}

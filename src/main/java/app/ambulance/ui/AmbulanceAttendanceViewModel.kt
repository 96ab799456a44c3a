/*
 * Holds the state the attendees screen shares with its selection callback. That state is the
 * picked ambulance and a LiveData of the attendance result, which the callback first sets to
 * loading.
 */
package app.ambulance.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api2.ApiResult
import app.model.AttendanceDetails
import app.model.ServerModel
import app.repository.CommonRepository

/**
 * Who is on board the ambulance a supervisor picked.
 */
class AmbulanceAttendanceViewModel(application: Application) : AndroidViewModel(application) {
    val repository = CommonRepository()
    var selectedAmbulance = ServerModel()
    val attendeesDetails = MutableLiveData<ApiResult<AttendanceDetails>>()
}

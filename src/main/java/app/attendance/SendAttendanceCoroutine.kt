package app.attendance

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun AttendanceViewModel.getAttendanceData() {
    viewModelScope.launch {
        // The repository call runs on IO. postValue delivers the response to observers on the main
        // thread.
        withContext(Dispatchers.IO) {
            val response = repository.getAttendanceData(
                userType,
                getApplication<Application>()
            )
            attendanceLiveData.postValue(response)
        }
    }
}

fun AttendanceViewModel.sendAttendance() {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // Check-in reuses submitCheckOut, passing selectedTime and no date.
            val response = repository.sendAttendanceDate(
                query,
                userType,
                getApplication<Application>(),
                selectedTime,
                null
            )
            resultLiveData.postValue(response)
        }
    }
}

package app.attendance

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CheckoutTimeViewModel.sendAttendance() {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // checkoutDate holds the button's label text. It is reformatted to ISO date-time
            // before it is submitted.
            val formattedDate = DateUtils.formatIsoDateTime(checkoutDate)
            val response = repository.submitCheckOut(
                checkInId,
                position,
                getApplication<Application>(),
                2,
                formattedDate,
            )
            resultLiveData.postValue(response)
        }
    }
}

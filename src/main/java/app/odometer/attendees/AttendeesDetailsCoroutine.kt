package app.odometer.attendees

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttendeesDetailsCoroutine(val viewModel: AmbulanceOdometerViewModel) {
     suspend fun  getAmbulanceAttendeesDetails(){
        // The caller suspends until the repository call finishes; postValue is needed because this
        // runs off the main thread.
        withContext(Dispatchers.IO) {
            viewModel.resultLiveData.postValue(
                viewModel.repository.getAmbulanceWiseOdometer(
                    viewModel.getApplication<Application>(),
                    viewModel.selectedAmbulance.name
                )
            )
        }
    }
}

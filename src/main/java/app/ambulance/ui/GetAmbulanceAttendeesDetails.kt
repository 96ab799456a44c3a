package app.ambulance.ui

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @brief Fetches the attendee details of the selected ambulance.
 *
 * Loads the details from the repository on the IO dispatcher and
 * hands the result to the view model's attendee details live data.
 */

class GetAmbulanceAttendeesDetails (val viewModel: AmbulanceAttendanceViewModel)
{
    suspend operator fun invoke()
    {
        // The repository call runs on the IO dispatcher, and invoke returns only after j has been
        // given its result.
        withContext(Dispatchers.IO){
            viewModel.attendeesDetails.postValue(
                viewModel.repository.getAmbulanceAttendees(viewModel.getApplication<Application>(),
                    viewModel.selectedAmbulance.name))}
    }
}

/*
 * Loads odometer details for the view model's selected ambulance and posts them to resultLiveData.
 * Run as a suspend lambda over a CoroutineScope, it forwards to getAmbulanceAttendeesDetails,
 * which makes the repository call on the IO dispatcher.
 */
package app.odometer.attendees

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttendeesDetailsCoroutine(val viewModel: AmbulanceOdometerViewModel) : suspend (CoroutineScope) -> Unit {
    /** Launcher form for the Java callers; [completion] is the launcher's continuation and is not used. */
    constructor(viewModel: AmbulanceOdometerViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : this(viewModel)

    /**
     * The scope argument is ignored, so the work lives as long as the coroutine that invokes it.
     */
    override suspend fun invoke(scope: CoroutineScope) = getAmbulanceAttendeesDetails()

     suspend fun  getAmbulanceAttendeesDetails(){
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

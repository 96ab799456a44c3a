/*
 * Starts a status request for this vehicle from the oxygen-filling view model. It builds
 * RequestParams with the vehicle number saved in generalPref and posts the loading state to
 * responseLiveData. It then launches GetOffRoadStatusRequestContinuation with that request and
 * returns at once, without waiting for the answer.
 */
package app.oxygen.filling

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.app.Activity
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.domain.RequestParams
import kotlinx.coroutines.launch
import util.ViewInflater

class GetOffRoadStatusRequestCoroutineMethods(
    private val viewModel: SelectOxygenFuelViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is ignored; all the work goes through invokeSuspend.
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val request = RequestParams().also {
            // A missing saved vehicle number is sent as "".
            it.put("vehicleNumber",
                viewModel.getApplication<Application>()
                    .getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                    .getString(
                        "vehicleNumber",
                        "",
                    ))
        }
        // Posted before the request is launched, so observers get this state ahead of the status
        // result.
        ViewInflater.setLoading(true, viewModel.responseLiveData)
        // Not awaited; viewModelScope cancels it when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            GetOffRoadStatusRequestContinuation(viewModel, request).invokeSuspend()
        }
    }
}

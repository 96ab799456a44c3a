/*
 * Fetches odometer details for the given request through pendingEvent and posts the result to
 * submitResult.
 */
package app.accidental.request

import app.domain.RequestParams

class PreviousOdometerUpdater(private val viewModel: AccidentalRequestViewModel, val request: RequestParams) {
    suspend fun update() {
        viewModel.submitResult.postValue(viewModel.pendingEvent.getOdometerDetails(request))
    }
}

package app.accidental.request

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviousOdometerLoader(private val viewModel: AccidentalRequestViewModel, val request: RequestParams) {
     suspend fun load() {
        // Runs the odometer fetch on the IO dispatcher; load suspends until the result is posted.
        withContext(Dispatchers.IO) { PreviousOdometerUpdater(viewModel, request).update() }
    }
}

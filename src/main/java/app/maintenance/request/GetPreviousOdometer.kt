package app.maintenance.request

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the odometer lookup on the IO dispatcher, keeping it off the main thread.
 */
suspend fun BreakdownRequestViewModel.getPreviousOdometer(request: RequestParams) =
    withContext(Dispatchers.IO) {
        getPreviousOdometerWorker(request)
    }

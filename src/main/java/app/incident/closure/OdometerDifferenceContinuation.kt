package app.incident.closure

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

// Loads the odometer difference on the IO dispatcher.
suspend fun odometerDifferenceContinuation(viewModel: OnSceneIncidentClosureViewModel, requestData: RequestParams) {
    // The repository call runs on the IO dispatcher, away from the main thread.
    withContext(Dispatchers.IO) {
        odometerDifferenceSave(viewModel, requestData)
    }
}

/** The job that callers hand to launch: runs [odometerDifferenceContinuation]. */
class OdometerDifferenceContinuation(private val viewModel: OnSceneIncidentClosureViewModel, private val requestData: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        odometerDifferenceContinuation(viewModel, requestData)
    }
}

package app.incident.closure

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

// Loads the odometer details on the IO dispatcher.
suspend fun odometerDetailsContinuation(viewModel: OnSceneIncidentClosureViewModel, requestData: RequestParams) {
    // The repository call runs on the IO dispatcher, away from the main thread.
    withContext(Dispatchers.IO) {
        odometerDetailsSave(viewModel, requestData)
    }
}

/** The job that callers hand to launch: runs [odometerDetailsContinuation]. */
class OdometerDetailsContinuation(private val viewModel: OnSceneIncidentClosureViewModel, private val requestData: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        odometerDetailsContinuation(viewModel, requestData)
    }
}

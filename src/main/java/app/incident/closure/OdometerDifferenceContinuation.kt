package app.incident.closure

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the odometer difference on the IO dispatcher.
suspend fun odometerDifferenceContinuation(viewModel: OnSceneIncidentClosureViewModel, requestData: RequestParams) {
    // The repository call runs on the IO dispatcher, away from the main thread.
    withContext(Dispatchers.IO) {
        odometerDifferenceSave(viewModel, requestData)
    }
}

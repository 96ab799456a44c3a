package app.incident.closure

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends the on-scene closure details on the IO dispatcher.
suspend fun onSceneClosureContinuation(viewModel: OnSceneIncidentClosureViewModel, closureRequest: RequestParams) {
    // The repository call runs on the IO dispatcher, away from the main thread.
    withContext(Dispatchers.IO) {
        onSceneClosureSave(viewModel, closureRequest)
    }
}

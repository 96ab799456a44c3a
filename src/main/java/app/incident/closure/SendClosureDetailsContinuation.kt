package app.incident.closure

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends the closure details on the IO dispatcher.
suspend fun sendClosureDetailsContinuation(viewModel: IncidentClosureViewModel, closureRequest: RequestParams) {
    // The repository call runs on the IO dispatcher, away from the main thread.
    withContext(Dispatchers.IO) {
        sendClosureDetailsSave(viewModel, closureRequest)
    }
}

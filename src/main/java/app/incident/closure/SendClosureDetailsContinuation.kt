package app.incident.closure

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

// Sends the closure details on the IO dispatcher.
suspend fun sendClosureDetailsContinuation(viewModel: IncidentClosureViewModel, closureRequest: RequestParams) {
    // The repository call runs on the IO dispatcher, away from the main thread.
    withContext(Dispatchers.IO) {
        sendClosureDetailsSave(viewModel, closureRequest)
    }
}

/** The job that callers hand to launch: runs [sendClosureDetailsContinuation]. */
class SendClosureDetailsContinuation(private val viewModel: IncidentClosureViewModel, private val closureRequest: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendClosureDetailsContinuation(viewModel, closureRequest)
    }
}

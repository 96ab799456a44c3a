package app.incident.closure

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

// Sends the on-scene closure details on the IO dispatcher.
suspend fun onSceneClosureContinuation(viewModel: OnSceneIncidentClosureViewModel, closureRequest: RequestParams) {
    // The repository call runs on the IO dispatcher, away from the main thread.
    withContext(Dispatchers.IO) {
        onSceneClosureSave(viewModel, closureRequest)
    }
}

/** The job that callers hand to launch: runs [onSceneClosureContinuation]. */
class OnSceneClosureContinuation(private val viewModel: OnSceneIncidentClosureViewModel, private val closureRequest: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onSceneClosureContinuation(viewModel, closureRequest)
    }
}

package app.incident.closure

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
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

/**
 * Launcher form of [onSceneClosureContinuation] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class OnSceneClosureContinuation(
    private val viewModel: OnSceneIncidentClosureViewModel,
    private val closureRequest: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onSceneClosureContinuation(viewModel, closureRequest)
    }
}

package app.incident.closure

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the odometer details on the IO dispatcher.
suspend fun odometerDetailsContinuation(viewModel: OnSceneIncidentClosureViewModel, requestData: RequestParams) {
    // The repository call runs on the IO dispatcher, away from the main thread.
    withContext(Dispatchers.IO) {
        odometerDetailsSave(viewModel, requestData)
    }
}

/**
 * Launcher form of [odometerDetailsContinuation] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class OdometerDetailsContinuation(
    private val viewModel: OnSceneIncidentClosureViewModel,
    private val requestData: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        odometerDetailsContinuation(viewModel, requestData)
    }
}

package app.incident.closure

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends the closure details on the IO dispatcher.
suspend fun sendClosureDetailsContinuation(viewModel: IncidentClosureViewModel, closureRequest: RequestParams) {
    // The repository call runs on the IO dispatcher, away from the main thread.
    withContext(Dispatchers.IO) {
        sendClosureDetailsSave(viewModel, closureRequest)
    }
}

/**
 * Launcher form of [sendClosureDetailsContinuation] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SendClosureDetailsContinuation(
    private val viewModel: IncidentClosureViewModel,
    private val closureRequest: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers build the request body as a plain JsonObject. */
    constructor(viewModel: IncidentClosureViewModel, closureRequest: JsonObject, completion: Continuation<Unit>?) :
        this(viewModel, RequestParams(closureRequest), completion)

    override suspend fun invoke(scope: CoroutineScope) {
        sendClosureDetailsContinuation(viewModel, closureRequest)
    }
}

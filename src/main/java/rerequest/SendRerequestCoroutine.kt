package rerequest

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RerequestViewModel.sendRerequestCoroutine() {
    // Runs the submission on the IO pool, and the caller suspends until it is posted.
    withContext(Dispatchers.IO) {
        sendRerequestSubmit()
    }
}

/**
 * Launcher form of [sendRerequestCoroutine] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class SendRerequestCoroutine(
    private val viewModel: RerequestViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendRerequestCoroutine()
    }
}

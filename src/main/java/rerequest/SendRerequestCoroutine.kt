package rerequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun RerequestMaintenanceViewModel.sendRerequestCoroutine() {
    // Runs the submission on the IO pool, and the caller suspends until it is posted.
    withContext(Dispatchers.IO) {
        sendRerequestSubmit()
    }
}

/** The job that callers hand to launch: runs [sendRerequestCoroutine]. */
class SendRerequestCoroutine(private val viewModel: RerequestMaintenanceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendRerequestCoroutine()
    }
}

package rerequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RerequestMaintenanceViewModel.sendRerequestCoroutine() {
    // Runs the submission on the IO pool, and the caller suspends until it is posted.
    withContext(Dispatchers.IO) {
        sendRerequestSubmit()
    }
}

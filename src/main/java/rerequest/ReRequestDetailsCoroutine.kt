/*
 * Runs reRequestDetailsFetch on the IO dispatcher, suspending the caller until it finishes.
 */
package rerequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RerequestViewModel.reRequestDetailsCoroutine() {
    withContext(Dispatchers.IO) {
        reRequestDetailsFetch()
    }
}

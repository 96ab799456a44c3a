/*
 * Loads previous odometer details on the IO dispatcher. The class also implements a suspend
 * function of CoroutineScope, so an instance can be passed wherever such a block is expected.
 * Invoking it ignores the scope and just calls load.
 */
package app.accidental.request

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviousOdometerLoader(private val viewModel: AccidentalRequestViewModel, val request: RequestParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }

     suspend fun load() {
        withContext(Dispatchers.IO) { PreviousOdometerUpdater(viewModel, request).update() }
    }
}

/*
 * Loads the list of payment methods on Dispatchers.IO and posts it to payModesResult. Like the
 * at-scene remark loader, it takes no request, so the worker reads only the view model's
 * repository.
 */
package app.incident.closure

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentMethodListCoroutine(
        private val viewModel: IncidentClosureViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()


    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO){ PaymentMethodListWorker(viewModel).run() }
    }

    class PaymentMethodListWorker(
        private val viewModel: IncidentClosureViewModel
    ){

        suspend fun run(){
            // postValue hands the list to the main thread, where observers of payModesResult
            // receive it.
            viewModel.payModesResult.postValue(
viewModel.repository.getPaymentMethodList()
            )
        }
    }
}

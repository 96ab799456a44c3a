package app.consumable

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends on IO and posts the result, since setValue would throw off the main thread.
 */
suspend fun sendNonUnitConsumableDetails(vm: ConsumableViewModel, requestParams: RequestParams) {
    withContext(Dispatchers.IO) {
        vm.submitResource.postValue(vm.repository.sendNonUnitConsumableDetails(requestParams))
    }
}

/**
 * Launcher form of [sendNonUnitConsumableDetails] for the Java callers; [completion] is the launcher's continuation and is
 * not used.
 */
class NonUnitSubmitSender(
    private val vm: ConsumableViewModel,
    private val requestParams: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendNonUnitConsumableDetails(vm, requestParams)
    }
}

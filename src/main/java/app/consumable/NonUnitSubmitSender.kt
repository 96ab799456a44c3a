package app.consumable

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Sends on IO and posts the result, since setValue would throw off the main thread.
 */
suspend fun sendNonUnitConsumableDetails(vm: ConsumableViewModel, requestParams: RequestParams) {
    withContext(Dispatchers.IO) {
        vm.submitResource.postValue(vm.repository.sendNonUnitConsumableDetails(requestParams))
    }
}

/** The job that callers hand to launch: runs [sendNonUnitConsumableDetails]. */
class NonUnitSubmitSender(private val vm: ConsumableNonUnitViewModel, private val requestParams: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendNonUnitConsumableDetails(vm, requestParams)
    }
}

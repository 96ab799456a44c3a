package app.consumable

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

/*
 * Fetches equipment details for the given params on the IO dispatcher and posts the result into
 * the view model's unitsResult. invokeSuspend must be called from a coroutine.
 */
package app.equipment.request

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EquipmentDetailsCoroutine(
    private val viewModel: EquipmentRequestViewModel,
    private val requestParams: RequestParams
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            viewModel.unitsResult.postValue(
                viewModel.repository.getEquipmentDetails(requestParams)
            )
        }
    }
    
}

/*
 * Fetches the dispatched equipment for the request on the IO dispatcher and posts the repository
 * result to the view model's apiResult LiveData.
 */
package app.equipment.receive

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DispatchedDetailsCoroutine {

    suspend fun run(
        viewModel: ReceiveEquipmentViewModel,
        request: RequestParams
    ) {
        withContext(Dispatchers.IO) {
            viewModel.apiResult.postValue(viewModel.repository.getDispatchedEquipment(request))
        }
    }
}

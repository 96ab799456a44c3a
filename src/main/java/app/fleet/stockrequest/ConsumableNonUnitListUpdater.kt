/*
 * Fetches non-unit consumables and posts them to itemStatus, wrapped in a details model whose
 * second slot holds the list.
 */
package app.fleet.stockrequest

import api2.ApiResult
import app.domain.RequestParams
import app.model.AmbulanceStockRequestDetailsModel

class ConsumableNonUnitListUpdater(private val viewModel: ItemPickerViewModel, val request: RequestParams) {
    suspend fun update() {
        // Only the list is carried over, and that slot is null when the response has no data.
        viewModel.itemStatus.postValue(
            ApiResult(
                data = AmbulanceStockRequestDetailsModel(null, viewModel.itemRepository.getNonUnitConsumableList(request).data?.list, null, null, 14335)
            )
        )
    }
}

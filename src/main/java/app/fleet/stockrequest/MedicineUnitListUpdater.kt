/*
 * Fetches the medicine list and posts it to itemStatus in a details model that holds the list in
 * its third slot.
 */
package app.fleet.stockrequest

import api2.ApiResult
import app.domain.RequestParams
import app.model.AmbulanceStockRequestDetailsModel

class MedicineUnitListUpdater(private val viewModel: ItemPickerViewModel, val request: RequestParams) {
    suspend fun update() {
        // The other list slots stay null, and a response without data leaves the medicine slot
        // null too.
        viewModel.itemStatus.postValue(
            ApiResult(
                data = AmbulanceStockRequestDetailsModel(null, null, viewModel.itemRepository.getMedicineList(request).data?.list, null, 12287)
            )
        )
    }
}

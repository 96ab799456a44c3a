/*
 * Fetches non-unit medicines and posts them to itemStatus in a details model that holds the list
 * in its fourth slot.
 */
package app.fleet.stockrequest

import api2.ApiResult
import app.domain.RequestParams
import app.model.AmbulanceStockRequestDetailsModel

class MedicineNonUnitListUpdater(private val viewModel: ItemPickerViewModel, val request: RequestParams) {
    suspend fun update() {
        // The other list slots stay null, and a response without data leaves the medicine slot
        // null too.
        viewModel.itemStatus.postValue(
            ApiResult(
                data = AmbulanceStockRequestDetailsModel(null, null, null, viewModel.itemRepository.getNonUnitMedicineList(request).data?.list, 8191)
            )
        )
    }
}

/*
 * Loads the consumable list on the IO dispatcher and posts it to the view model's itemStatus. It
 * is posted inside a new ApiResult that wraps an AmbulanceStockRequestDetailsModel.
 */
package app.fleet.stockrequest

import api2.ApiResult
import app.domain.RequestParams
import app.model.AmbulanceStockRequestDetailsModel
import app.model.StockListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetConsumableListCoroutine(val viewModel: ItemPickerViewModel, val request: RequestParams) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // The repository result is cast to ApiResult<StockListModel>, and null data passes a null
        // list.
        viewModel.itemStatus.postValue(ApiResult(AmbulanceStockRequestDetailsModel(
            (viewModel.itemRepository.getConsumableList(request) as ApiResult<StockListModel>).data?.list, null, null, null, 15359)))
    }


}

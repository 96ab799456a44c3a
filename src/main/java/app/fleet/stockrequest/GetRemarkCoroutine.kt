/*
 * Fetches the standard remark on the IO dispatcher and posts it to the view model's optionsResult.
 */
package app.fleet.stockrequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRemarkCoroutine(val viewModel: QuantityViewModel) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        viewModel.optionsResult.postValue(viewModel.dateFormatter.getStandardRemark())
    }
}

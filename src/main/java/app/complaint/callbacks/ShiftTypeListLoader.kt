/*
 * Loads the breakdown shift types for the given RequestParams on Dispatchers.IO and posts them
 * into emtList. Unlike the sibling loaders, this class is not a suspend function type, so callers
 * must use its invoke directly.
 */
package app.complaint.callbacks

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShiftTypeListLoader(private val viewModel: ComplaintRequestViewModel, private val request: RequestParams) {

    class ShiftTypeListFetch(private val viewModel: ComplaintRequestViewModel,private val request: RequestParams) {
        suspend operator fun invoke() {
            viewModel.emtList.postValue(viewModel.timeRepository.getBreakdownShiftType(request))
        }
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ShiftTypeListFetch(viewModel,request)()
        }
    }
}

/*
 * Loads the previous odometer reading and posts it to submitResult. The view model's fillingType
 * chooses which helper answers the request.
 */
package app.oxygen.filling

import app.domain.RequestParams
import app.maintenance.filling.StationType

class GetPreviousOdometerLoadContinuation(
    private val viewModel: UpdateFillingStatusViewModel,
    private val request: RequestParams,
) {
    suspend fun invokeSuspend() {
        // Compares by value, so a FUEL type goes to requestHelper, and any other type goes to
        // fileRequestHelper, as does a null fillingType.
        viewModel.submitResult.postValue(if (viewModel.fillingType?.value == StationType.FUEL.value) {
            viewModel.requestHelper.getOdometerWithTypeForAll(request)
        } else {
            viewModel.fileRequestHelper.getOdometerDetails(request)
        })
    }
}

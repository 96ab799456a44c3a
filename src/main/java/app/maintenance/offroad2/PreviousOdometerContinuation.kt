/*
 * Looks up previous odometer details for the given RequestParams through incidentRepository on the
 * IO dispatcher. postValue lets this background work hand the result to previousOdometerResult
 * observers.
 */
package app.maintenance.offroad2

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviousOdometerContinuation (private val viewModel: OffroadRequestViewModel,private val request: RequestParams) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.previousOdometerResult.postValue(viewModel.incidentRepository.getOdometerDetails(request))
        }
    }
}

/*
 * Loads the district list for the given request parameters on the IO dispatcher and posts it into
 * the view model's paymentTypesResult.
 */
package app.fuel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import app.repository.IncidentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DistrictListJob(private val fuelFillingViewModel: FuelFillingViewModel, private val requestParams: RequestParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope, so the job can be handed to launch or async as their block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            fuelFillingViewModel.paymentTypesResult.postValue(IncidentRepository().getDistrictList(requestParams))
        }
    }
}

/*
 * Serves as a coroutine launch block: invoke ignores its scope and suspends in fetchGpsOdometer
 * with the params fixed at construction, on whatever dispatcher the launcher chose.
 */
package app.fuel

import app.domain.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Asks the server for the vehicle's GPS odometer; the answer goes to saveResult. The third
 * argument is the launcher's continuation and is not used.
 */
class AssessmentViewModel(
    private val viewModel: FuelFillingViewModel,
    private val params: RequestParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchGpsOdometer(params)
    }
}

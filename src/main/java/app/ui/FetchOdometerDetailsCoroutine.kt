/*
 * Fetches odometer details on the IO dispatcher and posts them to the login model's logoutResult,
 * keeping only the response element with its loading and error flags;
 * FetchOdometerDetailsCoroutine wraps that call as a launchable block.
 */
package app.ui

import api2.ApiResult
import app.domain.RequestParams
import app.repository.IncidentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginViewModel.getOdometerDetails(requestParams: RequestParams) {

    withContext(Dispatchers.IO) {

        // postValue is used because this block runs off the main thread.
        logoutResult.postValue(
            IncidentRepository().getOdometerDetails(requestParams).let { ApiResult(it.data?.element, it.loading, it.error) }
        )
    }

}

/** The job that callers hand to launch: runs [getOdometerDetails]. */
class FetchOdometerDetailsCoroutine(private val viewModel: LoginViewModel, private val requestParams: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getOdometerDetails(requestParams)
    }
}

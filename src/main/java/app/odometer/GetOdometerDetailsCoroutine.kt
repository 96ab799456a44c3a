package app.odometer

import app.domain.RequestParams
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches on the IO pool; callers suspend until odometerLiveData is assigned.
 */
suspend fun UpdateOdometerViewModel.getOdometerDetailsCoroutine(request: RequestParams) = withContext(Dispatchers.IO) {
    odometerLiveData.postValue(repository.getOdometerDetails(request))
}

/**
 * Launcher form of [getOdometerDetailsCoroutine] for the Java view model, which builds the request
 * as a JsonObject; [completion] is the launcher's continuation and is not used.
 */
class GetOdometerDetailsCoroutine(
    private val viewModel: UpdateOdometerViewModel,
    private val params: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getOdometerDetailsCoroutine(RequestParams(params))
    }
}

package ambulance.login

import app.domain.RequestParams

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Checks the other role's user name; launched as a coroutine block, the continuation argument is
 * the caller's null.
 */
internal class ValidateUserCoroutine(
    private val viewModel: LoginWithOptionViewModel,
    private val request: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val result = viewModel.repository.validateUser(RequestParams(request))
            // Posted rather than set because this runs on an IO dispatcher thread.
            viewModel.validateUserLiveData.postValue(result)
        }
    }
}

package ambulance.login

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

internal suspend fun LoginWithOptionViewModel.validateUserCoroutine(request: RequestParams) {
    return withContext(Dispatchers.IO) {
        val result = repository.validateUSer(request)
        // Posted rather than set because this runs on an IO dispatcher thread.
        validateUserLiveData.postValue(result)
    }
}

/** The job that callers hand to launch: runs [validateUserCoroutine]. */
class ValidateUserCoroutine(private val viewModel: LoginWithOptionViewModel, private val request: JsonObject) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.validateUserCoroutine(request)
    }
}

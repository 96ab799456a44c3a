package ambulance.login

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginWithOptionViewModel.validateUserCoroutine(request: RequestParams) {
    return withContext(Dispatchers.IO) {
        val result = repository.validateUSer(request)
        // Posted rather than set because this runs on an IO dispatcher thread.
        validateUserLiveData.postValue(result)
    }
}

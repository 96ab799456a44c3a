package ambulance.login

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginWithOptionViewModel.validateUserCoroutine(request: JsonObject) {
    return withContext(Dispatchers.IO) {
        val result = repository.validateUser(request)
        // Posted rather than set because this runs on an IO dispatcher thread.
        validateUserLiveData.postValue(result)
    }
}

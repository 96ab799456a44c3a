package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on IO and uses postValue, which is allowed off the main thread.
 */
suspend fun LatLongSendCoroutine(viewModel: LauncherViewModel) {
    withContext(Dispatchers.IO) {
        val updateResult = viewModel.updateResult
        val result = viewModel.repository.getCanSendLatLong()
        updateResult.postValue(result)
    }
}

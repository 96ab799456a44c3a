package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Asks whether live positions are wanted; launched by LauncherViewModel as a coroutine block (the
 * continuation argument is its null). Runs on IO and uses postValue, which is allowed off the main
 * thread.
 */
class LatLongSendCoroutine(
    private val viewModel: LauncherViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val updateResult = viewModel.updateResult
            val result = viewModel.repository.getCanSendLatLong()
            updateResult.postValue(result)
        }
    }
}

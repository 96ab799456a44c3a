/*
 * Runs the device-info request on the IO dispatcher and posts the result to the view model's
 * deviceInfoResult from that thread.
 */
package app.launcher

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SendDeviceInfoCoroutine(
    viewModel: LauncherViewModel, request: RequestParams
) {
    withContext(Dispatchers.IO) {
        val deviceInfoResult = viewModel.deviceInfoResult
        val result = viewModel.repository.setDeviceInfo(request)
        deviceInfoResult.postValue(result)
    }
}

/*
 * A launcher block that, when invoked, hands the view model and the device-info JSON wrapped in
 * RequestParams to SendDeviceInfoCoroutine.
 */
package app.launcher

import app.domain.RequestParams
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that LauncherCallback launches in the launcher's scope: posts the device info
 * through SendDeviceInfoCoroutine. The continuation argument is the launcher's null.
 */
class DeviceInfoSendCoroutine(
    private val viewModel: LauncherViewModel,
    private val params: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The call runs in whichever scope invoked this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = SendDeviceInfoCoroutine(viewModel, RequestParams(params))
}

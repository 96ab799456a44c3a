package app.click

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.google.gson.JsonObject
import app.coroutines.e0_2
import r5.bg

internal class PrivateCallOtpCoroutine(
    private val viewModel: PrivateLoginViewModel, private val request: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // the OTP request runs off the main dispatcher
        bg.C0(e0_2.b) {
            // The request is forwarded unchanged, and the outcome goes to otpResult.
            viewModel.otpResult.j(viewModel.disposables.userOtp(request))
        }
    }
}

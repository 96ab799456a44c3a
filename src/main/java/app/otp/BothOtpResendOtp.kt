package app.otp

import app.domain.RequestParams
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The both-crew OTP sent again; the answer goes to resendState, apart from the check in otpState. The continuation argument is the caller's null.
 */
class BothOtpResendOtp(
    private val viewModel: LoginFormViewModel,
    private val request: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { viewModel.resendState.postValue(viewModel.validator.resendUserOtp(RequestParams(request))) }
    }
}

package app.otp

import app.domain.RequestParams
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The user OTP check (UserOtpActivity verify); the answer goes to otpState. The continuation argument is the caller's null.
 */
class UserOtpValidateOtp(
    private val viewModel: RegisterViewModel,
    private val request: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { viewModel.otpState.postValue(viewModel.validator.validateUserOtp(RequestParams(request))) }
    }
}

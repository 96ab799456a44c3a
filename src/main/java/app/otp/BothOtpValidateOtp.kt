package app.otp

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun BothOtpViewModel.bothOtpValidateOtp(request: RequestParams) {
  // Suspends until validation finishes; if it throws, otpState receives nothing.
  withContext(Dispatchers.IO) { otpState.postValue(validator.validateUserOtp(request)) }
}

/** The job that callers hand to launch: runs [bothOtpValidateOtp]. */
class BothOtpValidateOtp(private val viewModel: BothOtpViewModel, private val request: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bothOtpValidateOtp(request)
    }
}

package app.otp

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun BothOtpViewModel.bothOtpResendOtp(request: RequestParams) {
  // The resend result goes to resendState, separate from validation results in otpState.
  withContext(Dispatchers.IO) { resendState.postValue(validator.resendUserOtp(request)) }
}

/** The job that callers hand to launch: runs [bothOtpResendOtp]. */
class BothOtpResendOtp(private val viewModel: BothOtpViewModel, private val request: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bothOtpResendOtp(request)
    }
}

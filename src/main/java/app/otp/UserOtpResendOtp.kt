package app.otp

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun UserOtpViewModel.userOtpResendOtp(request: RequestParams) {

  // Same resend call as BothOtpViewModel; a thrown error skips posting and propagates.
  withContext(Dispatchers.IO) { resendState.postValue(validator.resendUserOtp(request)) }
}

/** The job that callers hand to launch: runs [userOtpResendOtp]. */
class UserOtpResendOtp(private val viewModel: UserOtpViewModel, private val request: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userOtpResendOtp(request)
    }
}

package app.otp

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserOtpViewModel.userOtpResendOtp(request: RequestParams) {

  // Same resend call as BothOtpViewModel; a thrown error skips posting and propagates.
  withContext(Dispatchers.IO) { resendState.postValue(validator.runResendUserOtp(request)) }
}

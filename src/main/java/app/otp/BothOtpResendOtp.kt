package app.otp

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BothOtpViewModel.bothOtpResendOtp(request: RequestParams) {
  // The resend result goes to resendState, separate from validation results in otpState.
  withContext(Dispatchers.IO) { resendState.postValue(validator.runResendUserOtp(request)) }
}

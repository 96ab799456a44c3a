package app.otp

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BothOtpViewModel.bothOtpValidateOtp(request: RequestParams) {
  // Suspends until validation finishes; if it throws, otpState receives nothing.
  withContext(Dispatchers.IO) { otpState.postValue(validator.runValidateUserOtp(request)) }
}

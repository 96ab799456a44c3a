package app.otp

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserOtpViewModel.userOtpValidateOtp(request: RequestParams) {
  // The caller resumes only after validation returns and its result is posted.
  withContext(Dispatchers.IO) { otpState.postValue(validator.runValidateUserOtp(request)) }
}

package app.otp

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun UserOtpViewModel.userOtpValidateOtp(request: RequestParams) {
  // The caller resumes only after validation returns and its result is posted.
  withContext(Dispatchers.IO) { otpState.postValue(validator.validateUserOtp(request)) }
}

/** The job that callers hand to launch: runs [userOtpValidateOtp]. */
class UserOtpValidateOtp(private val viewModel: UserOtpViewModel, private val request: RequestParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userOtpValidateOtp(request)
    }
}

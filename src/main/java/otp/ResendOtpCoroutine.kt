/*
 * Asks the login repository to resend the vehicle OTP on the IO dispatcher and posts whatever it
 * returns to the OtpViewModel's resendResult.
 */
package otp

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResendOtpCoroutine(private val viewModel: OtpViewModel, private val request: RequestParams) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.resendResult.postValue(viewModel.repository.resendVehicleOtp(request))
        }
    }
}

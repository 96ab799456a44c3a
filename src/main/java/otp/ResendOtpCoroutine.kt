package otp

import api2.ApiResult
import app.domain.JsonNode

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs resendVehicleOtp on the IO dispatcher and stores its result in resendResult.
 */
class ResendOtpCoroutine(private val viewModel: OtpViewModel, private val request: RequestParams) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.resendResult.postValue(viewModel.repository.resendVehicleOtp(request.json).let { ApiResult(it.data?.let(::JsonNode), it.loading, it.error) })
        }
    }
}

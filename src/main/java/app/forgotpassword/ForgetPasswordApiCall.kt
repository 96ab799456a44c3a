package app.forgotpassword

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForgetPasswordApiCall(
    val viewModel: EnterPasswordViewModel,
    val request: RequestParams,
) {

    suspend fun execute() {

        // Switches to the IO dispatcher so the request runs off the caller's thread. execute
        // suspends until the fetch finishes.
        withContext(Dispatchers.IO) {
            ForgetPasswordApiFetch(viewModel, request).execute()
        }
    }

    class ForgetPasswordApiFetch(
        val viewModel: EnterPasswordViewModel,
        val request: RequestParams
    ) {

        suspend fun execute() {

            viewModel.otpResult.postValue(
                viewModel.loginRepository.forgotPassword(
                    request
                )
            )
        }
    }
}

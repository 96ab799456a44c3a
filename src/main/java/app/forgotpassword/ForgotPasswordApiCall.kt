package app.forgotpassword

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForgotPasswordApiCall(
    val viewModel: ForgotPasswordViewModel,
    val request: RequestParams,
) {

    suspend fun execute() {

        // Runs on the IO dispatcher so the submit request stays off the caller's thread. execute
        // returns only after it completes.
        withContext(Dispatchers.IO) {
            ForgotPasswordApiFetch(viewModel, request).execute()
        }
    }

    class ForgotPasswordApiFetch(
        val viewModel: ForgotPasswordViewModel,
        val request: RequestParams
    ) {

        suspend fun execute() {

            viewModel.submitResult.postValue(
                viewModel.disposables.forgotPassword(
                    request
                )
            )
        }
    }
}

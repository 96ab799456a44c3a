/*
 * Checks a user's one-time code for the enter-password screen: on the IO dispatcher, the nested
 * fetch class sends the JSON object to validateUserOtp as RequestParams and posts the answer to
 * loginResult. Unlike the forgot-password calls, this class is not a coroutine block, so execute
 * must be called from a coroutine.
 */
package app.forgotpassword

import app.domain.RequestParams

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidateUserApiCall(
    val viewModel: EnterPasswordViewModel,
    val request: JsonObject,
) {

    suspend fun execute() {

        withContext(Dispatchers.IO) {
            ValidateUserApiFetch(viewModel, request).execute()
        }
    }

    class ValidateUserApiFetch(
        val viewModel: EnterPasswordViewModel,
        val request: JsonObject
    ) {

        suspend fun execute() {

            viewModel.loginResult.postValue(
                viewModel.loginRepository.validateUserOtp(RequestParams(request))
            )
        }
    }
}

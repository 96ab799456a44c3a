/*
 * Sends a forgot-password request for the enter-password screen and posts the repository's answer
 * to otpResult. Whether launched as a coroutine block or called through execute, it moves to the
 * IO dispatcher, where the nested fetch class wraps the JSON object in RequestParams.
 */
package app.forgotpassword

import app.domain.RequestParams

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class ForgetPasswordApiCall(
    val viewModel: EnterPasswordViewModel,
    val request: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block; the continuation argument is the caller's null. */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {

        // The caller stays suspended until the post is made. If forgotPassword throws, nothing is
        // posted and the exception reaches the caller.
        withContext(Dispatchers.IO) {
            ForgetPasswordApiFetch(viewModel, request).execute()
        }
    }

    class ForgetPasswordApiFetch(
        val viewModel: EnterPasswordViewModel,
        val request: JsonObject
    ) {

        suspend fun execute() {

            viewModel.otpResult.postValue(
                viewModel.loginRepository.forgotPassword(
                    RequestParams(request)
                )
            )
        }
    }
}

/*
 * Sends a forgot-password request through the disposables member of ForgotPasswordViewModel and
 * posts the answer to submitResult. Whether run as a coroutine block or through execute, it moves
 * to the IO dispatcher, where the nested fetch class wraps the JSON object in RequestParams.
 */
package app.forgotpassword

import app.domain.RequestParams
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class ForgotPasswordApiCall(
    val viewModel: ForgotPasswordViewModel,
    val request: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block; the continuation argument is the caller's null. */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {

        // The caller stays suspended until the post is made. An exception from forgotPassword
        // skips the post and propagates to the caller.
        withContext(Dispatchers.IO) {
            ForgotPasswordApiFetch(viewModel, request).execute()
        }
    }

    class ForgotPasswordApiFetch(
        val viewModel: ForgotPasswordViewModel,
        val request: JsonObject
    ) {

        suspend fun execute() {

            viewModel.submitResult.postValue(
                viewModel.disposables.forgotPassword(
                    RequestParams(request)
                )
            )
        }
    }
}

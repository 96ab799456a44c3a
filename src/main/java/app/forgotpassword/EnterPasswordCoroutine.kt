/*
 * Acts as the block handed to a coroutine launcher: invoke ignores the scope it is given, runs
 * ValidateUserApiCall with the stored view model and request, and suspends until execute returns.
 */
package app.forgotpassword

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The password login launched from EnterPasswordActivity: ValidateUserApiCall with the request
 * built on submit. The continuation argument is the caller's null.
 */
class EnterPasswordCoroutine(
    private val viewModel: EnterPasswordViewModel,
    private val request: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ValidateUserApiCall(viewModel, request).execute()
}

/*
 * Sends the given JSON as an OTP request through the view model's login repository on the IO
 * dispatcher. It posts the result to loginResult so that observers receive it on the main thread.
 */
package app.click

import app.domain.RequestParams

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MobileCallOtpCoroutine(
    private val viewModel: BothLoginViewModel, private val request: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // the OTP request runs off the main dispatcher
        withContext(Dispatchers.IO) { viewModel.loginResult.postValue(viewModel.loginRepository.userOtp(RequestParams(request))) }
    }
}

/*
 * Sends the given JSON as an OTP request through the view model's disposables on the IO
 * dispatcher. It then posts the result to otpResult.
 */
package app.click

import app.domain.RequestParams

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.google.gson.JsonObject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PrivateCallOtpCoroutine(
    private val viewModel: PrivateLoginViewModel, private val request: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // the OTP request runs off the main dispatcher
        withContext(Dispatchers.IO) {
            // postValue is needed because this block runs on an IO thread, where setValue would
            // throw.
            viewModel.otpResult.postValue(viewModel.disposables.userOtp(RequestParams(request)))
        }
    }
}

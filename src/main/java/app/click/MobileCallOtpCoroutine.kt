package app.click

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request is forwarded unchanged, and the outcome goes to loginResult.
 */
internal class MobileCallOtpCoroutine(private val viewModel: BothLoginViewModel, private val request: JsonObject)
{
    suspend operator fun invoke()
    {
        // the OTP request runs off the main dispatcher
        withContext(Dispatchers.IO) { viewModel.loginResult.postValue(viewModel.loginRepository.userOtp(request)) }
    }
}

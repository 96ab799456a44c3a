package app.click

import com.google.gson.JsonObject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The request is forwarded unchanged, and the outcome goes to loginResult.
 */
internal class MobileCallOtpCoroutine(private val viewModel: MobilePasswordLoginViewModel, private val request: JsonObject)
{
    suspend operator fun invoke()
    {
        // the OTP request runs off the main dispatcher
        withContext(Dispatchers.IO) { viewModel.loginResult.postValue(viewModel.disposables.userOtp(request)) }
    }
}

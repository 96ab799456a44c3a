/*
 * Builds a mobile-number login request from the view model's user type, vehicle number and fields,
 * and reads the device id from the generalPref shared preferences. It sends the request through
 * disposables and posts the response to loginResult.
 */
package app.click

import app.domain.RequestParams

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import android.app.Application
import android.content.Context
import app.model.RoleModel
import com.google.gson.JsonObject

internal class PrivateLoginCoroutine(
    private val viewModel: PrivateLoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        viewModel.loginResult.postValue(viewModel.disposables.ambulanceLoginWithMobileNumber(RequestParams(JsonObject().apply {
            addProperty("type", viewModel.userType.ordinal)
            addProperty("vehicleNumber", viewModel.vehicleNumber)
            // A device id that was never saved reads as 0, and 0 is sent unchanged.
            addProperty("deviceId", viewModel.getApplication<Application>().getSharedPreferences("generalPref", Context.MODE_PRIVATE).getInt("deviceId", 0))
            addProperty("pilotLoginType", 'D')
            addProperty("emtLoginType", 'P')
            addProperty("isGovtAmbulance", viewModel.isActive)

            // For BOTH, this check and the next both pass, so pilot and EMT fields are added,
            // while DRIVER gets only the pilot fields.
            viewModel.userType.let { selected -> if (selected == RoleModel.Role.BOTH || selected == RoleModel.Role.DRIVER) {
                addProperty("pilotMobNo", viewModel.driverMobile)
                addProperty("pilotPass", viewModel.driverName.trim())
            }}

            viewModel.userType.let { selected -> if (selected == RoleModel.Role.BOTH || selected == RoleModel.Role.PARAMEDIC) {
                addProperty("emtMobNo", viewModel.paramedicMobile)
                addProperty("emtPass", viewModel.paramedicName.trim())
            }}
        })))
    }
}

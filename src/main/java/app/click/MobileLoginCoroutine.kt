/*
 * Builds a mobile-number login request from the view model's role, vehicle number and credentials
 * plus the supplied device id. It sends the request through the login repository and posts the
 * response to loginResponse.
 */
package app.click

import app.domain.RequestParams

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.model.RoleModel
import com.google.gson.JsonObject

internal class MobileLoginCoroutine(
    private val viewModel: BothLoginViewModel, private val deviceId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        viewModel.loginResponse.postValue(viewModel.loginRepository.ambulanceLoginWithMobileNumber(RequestParams(JsonObject().apply {
            // The role is sent as its enum ordinal, so reordering RoleModel.Role changes the
            // number sent.
            addProperty("type", viewModel.role.ordinal)
            addProperty("vehicleNumber", viewModel.vehicleNumber)
            addProperty("deviceId", deviceId)
            addProperty("pilotLoginType", 'D')
            addProperty("emtLoginType", 'P')
            addProperty("isGovtAmbulance", viewModel.isFirstLoad)

            // BOTH passes this check and the next one, so a BOTH login carries both pilot and EMT
            // fields, while DRIVER adds only pilot fields here.
            viewModel.role.let { selected -> if (selected == RoleModel.Role.BOTH || selected == RoleModel.Role.DRIVER) {
                addProperty("pilotMobNo", viewModel.driverMobile)
                // Passwords are trimmed of surrounding whitespace, but mobile numbers are sent as
                // stored.
                addProperty("pilotPass", viewModel.driverPassword.trim())
            }}

            viewModel.role.let { selected -> if (selected == RoleModel.Role.BOTH || selected == RoleModel.Role.PARAMEDIC) {
                addProperty("emtMobNo", viewModel.paramedicMobile)
                addProperty("emtPass", viewModel.paramedicPassword.trim())
            }}
        })))
    }
}

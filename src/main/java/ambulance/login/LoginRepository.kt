package ambulance.login

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import com.brisazo.ambulanceapp.business.networking.RetrofitObject
import app.model.DriverParamedicModel
import app.model.PrivateAmbLoginResponse
import app.model.VehicleInfo
import app.domain.o_2
import app.domain.r_2

/**
 * Each method wraps one ApiProxy.api call in an ApiResult of the same shape. None of them lets an
 * Exception escape: a thrown one comes back as an error result that carries it.
 */
class LoginRepository {

    suspend fun ambulanceLoginWithMobileNumber(params: r_2): ApiResult<PrivateAmbLoginResponse> {
        return try {
            val response = ApiProxy.api.driverLogin(params)
            if (response.c()) {
                val body = response.b
                // data and error are both read from the same body, so one result can hold both. A
                // null body gives a result with neither data nor error.
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                // No body is read on this branch, so data stays unset and the error holds only the
                // code and message taken from the response.
                ApiResult(error = ApiError(code = response.a(), message = response.d()))
            }
        } catch (e: Exception) {
            // Only Exception is caught here, so a Throwable that is not an Exception still
            // propagates to the caller.
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun forgotPassword(params: r_2): ApiResult<o_2> {
        return try {
            val response = ApiProxy.api.forgotPassword(params)
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.a(), message = response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun resendUserOtp(params: r_2): ApiResult<o_2> {
        return try {
            val response = ApiProxy.api.resendPilotEmtOtp(params)
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.a(), message = response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun resendVehicleOtp(params: r_2): ApiResult<o_2> {
        return try {
            val response = ApiProxy.api.resendVehicleOtp(params)
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.a(), message = response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun userOtp(params: r_2): ApiResult<o_2> {
        return try {
            val response = ApiProxy.api.requestPilotEmtOtp(params)
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.a(), message = response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun validateUSer(params: r_2): ApiResult<o_2> {
        return try {
            val response = ApiProxy.api.validateUser(params)
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.a(), message = response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun validateUserOtp(params: r_2): ApiResult<o_2> {
        return try {
            // Reset before the request is made, and inside the try, so it runs even when the call
            // then fails. Nothing here restores it, so the null stays in effect for later calls.
            RetrofitObject.extraHeaders = null
            val response = ApiProxy.api.checkPilotEmtOtp(params)
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.a(), message = response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Same flow as the others, but the data is typed as DriverParamedicModel rather than o_2.
     */
    suspend fun vehicleOtp(params: r_2): ApiResult<DriverParamedicModel> {
        return try {
            val response = ApiProxy.api.checkVehicleOtp(params)
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.a(), message = response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Unlike the other methods, this one builds its own request parameters from the two arguments.
     * It always sends both keys, with no check on the values.
     */
    suspend fun vehicleLogin(type: Int, vehicleNumber: String): ApiResult<VehicleInfo> {
        return try {
            val params = r_2()
            params.j("type", type)
            params.k("vehicleNumber", vehicleNumber)

            val response = ApiProxy.api.getVehicleOtp(params)
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.a(), message = response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }
}

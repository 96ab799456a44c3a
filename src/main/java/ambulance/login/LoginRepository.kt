/*
 * Wraps the login and OTP endpoints of ApiProxy.api and turns each response into an ApiResult, so
 * callers get a result object instead of a Retrofit response. Every method follows the same path.
 * It calls one endpoint; on HTTP success it copies the body's data and maps its errorViewModel to
 * an ApiError. On a non-success status it builds an ApiError from the status code and message. Any
 * thrown Exception comes back as an ApiError that holds it. The class keeps no state of its own;
 * only validateUserOtp touches shared state, by clearing RetrofitObject.extraHeaders.
 */
package ambulance.login

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import com.brisazo.ambulanceapp.business.networking.RetrofitObject
import app.model.DriverParamedicModel
import app.model.PrivateAmbLoginResponse
import app.model.VehicleInfo
import app.domain.JsonNode
import app.domain.RequestParams

class LoginRepository {

    suspend fun ambulanceLoginWithMobileNumber(params: RequestParams): ApiResult<PrivateAmbLoginResponse> {
        return try {
            val response = ApiProxy.api.driverLogin(params)
            if (response.isSuccessful) {
                val body = response.body()
                // A successful response can carry both data and an error, since the two are filled
                // independently. If the body is null, both stay null, so callers must handle an
                // ApiResult with neither set.
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                // On a non-success status only the status code and the HTTP status message are
                // kept; the response body is not read here.
                ApiResult(error = ApiError(code = response.code(), message = response.message()))
            }
        } catch (e: Exception) {
            // Any Exception subtype is caught here, including CancellationException from the
            // coroutine, and e.message may be null, so the resulting ApiError can have no message.
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun forgotPassword(params: RequestParams): ApiResult<JsonNode> {
        return try {
            // The call, its success check and the ApiResult it builds match
            // ambulanceLoginWithMobileNumber; only the endpoint differs.
            val response = ApiProxy.api.forgotPassword(params)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.code(), message = response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun resendUserOtp(params: RequestParams): ApiResult<JsonNode> {
        return try {
            // The resend endpoint takes the caller's params unchanged; its result mapping is the
            // same as in the other methods.
            val response = ApiProxy.api.resendPilotEmtOtp(params)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.code(), message = response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun resendVehicleOtp(params: RequestParams): ApiResult<JsonNode> {
        return try {
            val response = ApiProxy.api.resendVehicleOtp(params)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.code(), message = response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun userOtp(params: RequestParams): ApiResult<JsonNode> {
        return try {
            val response = ApiProxy.api.requestPilotEmtOtp(params)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.code(), message = response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun validateUser(params: RequestParams): ApiResult<JsonNode> {
        return try {
            // The result is typed as JsonNode, so callers must read fields from the raw node.
            val response = ApiProxy.api.validateUser(params)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.code(), message = response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun validateUserOtp(params: RequestParams): ApiResult<JsonNode> {
        return try {
            // Sets the shared RetrofitObject.extraHeaders to null before the request is made.
            // Because this is global state, it stays cleared after this method returns, whether
            // the check succeeds, fails or throws.
            RetrofitObject.extraHeaders = null
            val response = ApiProxy.api.checkPilotEmtOtp(params)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.code(), message = response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Same flow as the others, but the data is typed as DriverParamedicModel rather than JsonElement.
     */
    suspend fun verifyVehicleOtp(params: RequestParams): ApiResult<DriverParamedicModel> {
        return try {
            // The same mapping applies, but the data is deserialized as DriverParamedicModel, so a
            // body without data gives a null model rather than an empty one.
            val response = ApiProxy.api.checkVehicleOtp(params)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.code(), message = response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun verifyVehicleNumber(type: Int, vehicleNumber: String): ApiResult<VehicleInfo> {
        return try {
            // Builds its own params instead of taking them from the caller. For example, type 2
            // and vehicleNumber "AB12" send {type: 2, vehicleNumber: "AB12"}. Because this is
            // inside the try, a failure while building them also becomes an ApiError.
            val params = RequestParams()
            params.put("type", type)
            params.put("vehicleNumber", vehicleNumber)

            // The lookup goes through the getVehicleOtp endpoint, and its data is read as
            // VehicleInfo.
            val response = ApiProxy.api.getVehicleOtp(params)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(code = response.code(), message = response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }
}

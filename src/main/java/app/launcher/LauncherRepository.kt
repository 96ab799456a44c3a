/*
 * Wraps two launcher API calls so that each returns an ApiResult instead of throwing. Both methods
 * follow the same three-way pattern: a successful response, an HTTP failure, or a caught
 * exception.
 */
package app.launcher

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.DeviceInfo

class LauncherRepository {
    suspend fun getCanSendLatLong(): ApiResult<JsonNode> {
        return try {
            val response = ApiProxy.api.checkLatLngApiHit()
            if (response.isSuccessful()) {
                // A successful response can still carry an error, so data and error may both be
                // set.
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                // An HTTP failure carries only the status code and message, with no data.
                ApiResult(
                    error = ApiError(code = response.code(), message = response.message())
                )
            }
        } catch (e: Exception) {
            // Any exception from the call becomes an error result holding its message and the
            // exception.
            ApiResult(
                error = ApiError(message = e.message, exception = e)
            )
        }
    }

    suspend fun setDeviceInfo(request: RequestParams): ApiResult<DeviceInfo> {
        return try {
            val response = ApiProxy.api.getDeviceInfo(request)
            if (response.isSuccessful()) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    error = ApiError(code = response.code(), message = response.message())
                )
            }
        } catch (e: Exception) {
            ApiResult(
                error = ApiError(message = e.message, exception = e)
            )
        }

    }

}

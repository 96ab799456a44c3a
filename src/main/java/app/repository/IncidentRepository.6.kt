package app.repository

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import api2.BaseServerResponse
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.DriverParametersSyncStatus
import app.model.ServerModel

// Suspend calls that fetch lookup lists, patient availability, incident status,
// odometer and complaint details from the API and wrap each result in an ApiResult.
object IncidentRepository {
    /**
     * Returns the blood group list; every function in this object follows the same shape of call,
     * unwrap the body, or fall back to an error.
     */
    suspend fun getBloodGroupList(params: RequestParams): ApiResult<List<ServerModel>>{
        return try {
            val response = ApiProxy.api.getBloodGroups(params)
            if (response.c()) {
                // Both casts run inside the try, so a body that is not a BaseServerResponse, or
                // data of another type, is caught below and returned as an error. List element
                // types are erased, so ServerModel itself is not checked here.
                val data = (response.b as BaseServerResponse<*>?)?.data as List<ServerModel>?
                val error = (response.b as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                // Data and error are read separately: a body holding both gives a result with both
                // set, and a null body gives neither.
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.a(), response.d())
                )
            }
        } catch (e : Exception) {
            // Exceptions do not reach the caller; each becomes an error result carrying its
            // message and the exception itself.
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun sendPatientAvalability(params: RequestParams): ApiResult<JsonNode>{
        return try {
            val response = ApiProxy.api.checkPatientAvailable(params)
            if (response.c()) {
                // Here data must be a JsonNode; any other type fails the cast and is returned as
                // an error by the catch.
                val data = (response.b as BaseServerResponse<*>?)?.data as JsonNode?
                val error = (response.b as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.a(), response.d())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Takes no params, unlike most calls here, but unwraps the response the same way.
     */
    suspend fun getCGSList(): ApiResult<List<ServerModel>>{
        return try {
            val response = ApiProxy.api.getGcs()
            if (response.c()) {
                val data = (response.b as BaseServerResponse<*>?)?.data as List<ServerModel>?
                val error = (response.b as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.a(), response.d())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun updateIncidentStatus(params: RequestParams): ApiResult<DriverParametersSyncStatus>{
        return try {
            val response = ApiProxy.api.getDriverParameters(params)
            if (response.c()) {
                // Data must be a DriverParametersSyncStatus; any other type is returned as an
                // error by the catch.
                val data = (response.b as BaseServerResponse<*>?)?.data as DriverParametersSyncStatus?
                val error = (response.b as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.a(), response.d())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun getCaseTypeForOnSceneCall(params: RequestParams): ApiResult<List<ServerModel>>{
        return try {
            val response = ApiProxy.api.getCaseTypes(params)
            if (response.c()) {
                val data = (response.b as BaseServerResponse<*>?)?.data as List<ServerModel>?
                val error = (response.b as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.a(), response.d())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun updateOdometer(params: RequestParams): ApiResult<JsonNode>{
        return try {
            val response = ApiProxy.api.updateOdometer(params)
            if (response.c()) {
                val data = (response.b as BaseServerResponse<*>?)?.data as JsonNode?
                val error = (response.b as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.a(), response.d())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun getComplaintOdometerDetails(params: RequestParams): ApiResult<JsonNode> {
        return try {
            val response = ApiProxy.api.getEquipmentBreakdownOdometers(params)
            if (response.c()) {
                val data = (response.b as BaseServerResponse<*>?)?.data as JsonNode?
                val error = (response.b as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.a(), response.d())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    suspend fun getConsciousnessList(): ApiResult<List<ServerModel>> {
        return try {
            val response = ApiProxy.api.getLocations()
            if (response.c()) {
                val data = (response.b as BaseServerResponse<*>?)?.data as List<ServerModel>?
                val error = (response.b as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.a(), response.d())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

}

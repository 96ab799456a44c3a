package app.repository

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.AmbulanceStockDetails
import app.model.ServerModel

// Wraps the incident-related server calls and turns each response, HTTP failure or
// exception into an ApiResult.
class IncidentRepository {

    /**
     * Every method below follows this same mapping of body, HTTP failure and exception into an
     * ApiResult.
     */
    suspend fun sendMedicineDetails(requestParams: RequestParams): ApiResult<JsonNode> =
        try {
            val response = ApiProxy.api.getPatientMedicine(requestParams)
            if (response.isSuccessful) {
                // A 2xx reply can still carry an error view model, so data and error may both be
                // set; with no body, both stay null and the caller gets an empty result.
                val body = response.body
                ApiResult(
                    data = body?.getData(),
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                // A non-2xx reply keeps only the HTTP status code and reason phrase; its error
                // body is never read.
                ApiResult(
                    data = null,
                    error = ApiError(code = response.code(), message = response.message())
                )
            }
        } catch (e: Exception) {
            // Network and parsing failures land here, and so does coroutine cancellation, since
            // CancellationException is an Exception; the error then has no code and its message
            // may be null.
            ApiResult(data = null, error = ApiError(message = e.message, throwable = e))
        }

    /**
     * The stock list is null both when the body is missing and when the server sends none, so
     * check error before reading it.
     */
    suspend fun geEquipmentList(requestParams: RequestParams): ApiResult<List<AmbulanceStockDetails>> =
        try {
            val response = ApiProxy.api.getEquipmentListCount(requestParams)
            if (response.isSuccessful) {
                val body = response.body
                ApiResult(
                    data = body?.getData(),
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    data = null,
                    error = ApiError(code = response.code(), message = response.message())
                )
            }
        } catch (e: Exception) {
            ApiResult(data = null, error = ApiError(message = e.message, throwable = e))
        }

    suspend fun sendNonUnitConsumableDetails(requestParams: RequestParams): ApiResult<JsonNode> =
        try {
            val response = ApiProxy.api.addConsumableNonUnit(requestParams)
            if (response.isSuccessful) {
                val body = response.body
                ApiResult(
                    data = body?.getData(),
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    data = null,
                    error = ApiError(code = response.code(), message = response.message())
                )
            }
        } catch (e: Exception) {
            ApiResult(data = null, error = ApiError(message = e.message, throwable = e))
        }

    suspend fun getAmbulanceChargesForHospital(requestParams: RequestParams): ApiResult<JsonNode> =
        try {
            val response = ApiProxy.api.getPvtHospitalAmount(requestParams)
            if (response.isSuccessful) {
                val body = response.body
                ApiResult(
                    data = body?.getData(),
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    data = null,
                    error = ApiError(code = response.code(), message = response.message())
                )
            }
        } catch (e: Exception) {
            ApiResult(data = null, error = ApiError(message = e.message, throwable = e))
        }

    suspend fun sendNonUnitMedicineDetails(requestParams: RequestParams): ApiResult<JsonNode> =
        try {
            val response = ApiProxy.api.addMedicineNonUnit(requestParams)
            if (response.isSuccessful) {
                val body = response.body
                ApiResult(
                    data = body?.getData(),
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    data = null,
                    error = ApiError(code = response.code(), message = response.message())
                )
            }
        } catch (e: Exception) {
            ApiResult(data = null, error = ApiError(message = e.message, throwable = e))
        }

    /**
     * This is the only call that takes no request parameters; the remark list comes back the same
     * way as the others.
     */
    suspend fun getAtSceneRemarkList(): ApiResult<List<ServerModel>> =
        try {
            val response = ApiProxy.api.getAtSceneResponseRemarks()
            if (response.isSuccessful) {
                val body = response.body
                ApiResult(
                    data = body?.getData(),
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    data = null,
                    error = ApiError(code = response.code(), message = response.message())
                )
            }
        } catch (e: Exception) {
            ApiResult(data = null, error = ApiError(message = e.message, throwable = e))
        }

    /**
     * The submit reply is passed on as a raw JsonNode, so callers read its fields themselves.
     */
    suspend fun sendOngoingAssessment(requestParams: RequestParams): ApiResult<JsonNode> =
        try {
            val response = ApiProxy.api.submitOngoingAssessment(requestParams)
            if (response.isSuccessful) {
                val body = response.body
                ApiResult(
                    data = body?.getData(),
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    data = null,
                    error = ApiError(code = response.code(), message = response.message())
                )
            }
        } catch (e: Exception) {
            ApiResult(data = null, error = ApiError(message = e.message, throwable = e))
        }

}

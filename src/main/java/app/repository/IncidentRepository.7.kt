package app.repository

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import app.domain.RequestParams
import app.model.DidNumber
import app.model.DriverParametersModel
import app.model.HandoverAssessmentDetails
import app.model.HandoverIssue
import app.model.HospitalListModel
import app.model.ServerModel
import app.model.StockListModel

// Suspend functions that fetch consumable, DID number, district, driver parameter,
// handover and hospital data from the API and wrap each result in an ApiResult.
class IncidentRepository {

    /**
     * None of these methods throws on a failed call. Every Exception becomes an ApiResult, and the
     * same three-way mapping below repeats in each method, so callers must check error even when
     * value is non-null.
     */
    suspend fun getConsumableList(requestParams: RequestParams): ApiResult<StockListModel> {
        return try {
            val response = ApiProxy.api.editPatientConsumable(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply can still carry a server-side error. value and error are filled
                // independently, so both may be set at once, and both are null when the body is
                // empty.
                ApiResult(
                    value = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                // On a non-2xx status only the HTTP code and message are kept. The body is not
                // read, so value stays null.
                ApiResult(error = ApiError(response.code(),response.message() ))
            }
        } catch (e: Exception) {
            // Code 0 marks a failure that produced no HTTP status, such as a network or parsing
            // exception. The exception is kept so its cause is not lost.
            ApiResult(error = ApiError(0, e.message, e))
        }
    }
    suspend fun getDIDNum(): ApiResult<DidNumber> {
        return try {
            val response = ApiProxy.api.getDidNumbers()
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    value = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(response.code(),response.message() ))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(0, e.message, e))
        }
    }
    suspend fun getDistrictList(requestParams: RequestParams): ApiResult<List<ServerModel>> {
        return try {
            val response = ApiProxy.api.getDistricts(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    value = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(response.code(),response.message() ))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(0, e.message, e))
        }
    }

    suspend fun getDriverParametersIncidentsTime(requestParams: RequestParams): ApiResult<DriverParametersModel> {
        return try {
            val response = ApiProxy.api.getAllDriverParameters(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    value = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(response.code(),response.message() ))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(0, e.message, e))
        }
    }
    suspend fun getHandoverCondition(requestParams: RequestParams): ApiResult<HandoverAssessmentDetails> {
        return try {
            val response = ApiProxy.api.editPatientHandoverCondition(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    value = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(response.code(),response.message() ))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(0, e.message, e))
        }
    }
    suspend fun getHandoverIssueDetails(requestParams: RequestParams): ApiResult<HandoverIssue> {
        return try {
            val response = ApiProxy.api.editPatientHandoverIssue(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    value = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(response.code(),response.message() ))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(0, e.message, e))
        }
    }
    /**
     * Unlike most calls here, this one sends no RequestParams, so the list cannot be narrowed by
     * the caller.
     */
    suspend fun getHandoverList(): ApiResult<List<ServerModel>> {
        return try {
            val response = ApiProxy.api.getPatientHandoverIssueList()
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    value = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(response.code(),response.message() ))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(0, e.message, e))
        }
    }
    suspend fun getHospitalList(requestParams: RequestParams): ApiResult<HospitalListModel> {
        return try {
            val response = ApiProxy.api.getStateDistrictHospitalList(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    value = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(response.code(),response.message() ))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(0, e.message, e))
        }
    }
}

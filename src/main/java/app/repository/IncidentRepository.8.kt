package app.repository

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.IncidentDetails
import app.model.InitialAssessmentDetails
import app.model.ServerModel

// Incident-fetching calls of the incident repository. Each function calls the API service
// and maps the response body or the error into an ApiResult.
class IncidentRepository {

    /**
     * Turns one API call into an ApiResult instead of throwing; every function below follows the
     * same three outcomes.
     */
    suspend fun getIncidentDetails(requestParams: RequestParams): ApiResult<IncidentDetails?> {
        return try {
            val response = ApiProxy.api.getAssignIncidentCallDetails(requestParams)
            if (response.c()) {
                val body = response.b
                // If b is null, both data and error stay null, so a null error does not prove that
                // data is present. A body carrying both data and an errorViewModel yields a result
                // with both set.
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                // When c() is false the body is never read; the error is built only from a() and
                // d().
                ApiResult(
                    error = ApiError(response.a(), response.d())
                )
            }
        } catch (e: Exception) {
            // Any Exception from the call or from building the result ends up here. message may be
            // null, so cause keeps the original exception.
            ApiResult(error = ApiError(message = e.message, cause = e))
        }
    }

    /**
     * Same mapping as getIncidentDetails, but data stays a raw JsonNode for the caller to
     * interpret.
     */
    suspend fun getIncidentDetailsValidate(requestParams: RequestParams): ApiResult<JsonNode?> {
        return try {
            val response = ApiProxy.api.checkAllInfo(requestParams)
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.a(), response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, cause = e))
        }
    }

    suspend fun getInitialAssessment(requestParams: RequestParams): ApiResult<InitialAssessmentDetails?> {
        return try {
            val response = ApiProxy.api.getInitialAssessment(requestParams)
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.a(), response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, cause = e))
        }
    }

    /**
     * Takes no request parameters; a successful result can still hold a null list when b or its
     * data is null.
     */
    suspend fun getInjuryMatrix(): ApiResult<List<ServerModel>?> {
        return try {
            val response = ApiProxy.api.getInjuryMatrix()
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.a(), response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, cause = e))
        }
    }

    suspend fun getInterventionsList(): ApiResult<List<ServerModel>?> {
        return try {
            val response = ApiProxy.api.getInterventions()
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.a(), response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, cause = e))
        }
    }

    suspend fun getIsReportDataAdded(requestParams: RequestParams): ApiResult<ServerModel?> {
        return try {
            val response = ApiProxy.api.getReportData(requestParams)
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.a(), response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, cause = e))
        }
    }

    /**
     * data stays a raw JsonNode from getAtSceneTimeDiffOnClosePg; this function does not read or
     * convert it.
     */
    suspend fun getMaxAllowedOnSceneTime(requestParams: RequestParams): ApiResult<JsonNode?> {
        return try {
            val response = ApiProxy.api.getAtSceneTimeDiffOnClosePg(requestParams)
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.a(), response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, cause = e))
        }
    }

    suspend fun getMedicalAdviceGivenByList(): ApiResult<List<ServerModel>?> {
        return try {
            val response = ApiProxy.api.getMedicalAdviceGivenBy()
            if (response.c()) {
                val body = response.b
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.a(), response.d()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, cause = e))
        }
    }

}

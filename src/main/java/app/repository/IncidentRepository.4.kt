package app.repository

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams

// Repository that sends incident data to the API and wraps each response in an ApiResult.
class IncidentRepository {

    // =========================
    // COMPLETE INCIDENT CLOSURE
    // =========================
    suspend fun sendClosureDetails(
        requestParams: RequestParams
    ): ApiResult<JsonNode> {

        // Every outcome is returned as an ApiResult, so callers branch on its fields rather than
        // catching exceptions.
        return try {
            val response = ApiProxy.apiInterface.completeClosure(requestParams)

            // isSuccessful is true only for 2xx status codes.
            if (response.isSuccessful) {
                // A 2xx response can still carry an errorViewModel, so data and error may both be
                // set. Callers need to check error even on success. If the body is null, both
                // fields are null.
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                // For a non-2xx status the body is not read, so only the status code and HTTP
                // reason phrase are reported.
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message()
                    )
                )
            }
        } catch (e: Exception) {
            // Any Exception from the call, such as a network failure, becomes an error result with
            // no status code instead of being thrown. e.message may be null, so the throwable is
            // kept for the cause.
            ApiResult(
                error = ApiError(
                    message = e.message,
                    throwable = e
                )
            )
        }
    }

    // =========================
    // SEND CONSUMABLES
    // =========================
    suspend fun sendConsumableDetails(
        requestParams: RequestParams,
    ): ApiResult<JsonNode> {

        // This uses the same mapping as sendClosureDetails: a 2xx body may carry both data and an
        // error, other statuses give code and message, and exceptions become error results.
        return try {
            val response = ApiProxy.apiInterface.submitPatientConsumable(requestParams)

            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message()
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(
                error = ApiError(
                    message = e.message,
                    throwable = e
                )
            )
        }
    }

    // =========================
    // HANDOVER CONDITION
    // =========================
    suspend fun sendHandoverCondition(
        requestParams: RequestParams,
    ): ApiResult<JsonNode> {

        // This uses the same result mapping as sendClosureDetails, including a possible error
        // inside a 2xx body.
        return try {
            val response = ApiProxy.apiInterface.submitPatientHandoverCondition(requestParams)

            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message()
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(
                error = ApiError(
                    message = e.message,
                    throwable = e
                )
            )
        }
    }

    // =========================
    // HANDOVER DETAILS
    // =========================
    suspend fun sendHandoverDetails(
        requestParams: RequestParams,
    ): ApiResult<JsonNode> {

        // This uses the same result mapping as sendClosureDetails, including a possible error
        // inside a 2xx body.
        return try {
            val response = ApiProxy.apiInterface.submitPatientHandoverIssue(requestParams)

            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message()
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(
                error = ApiError(
                    message = e.message,
                    throwable = e
                )
            )
        }
    }

    // =========================
    // ADD PATIENT
    // =========================
    suspend fun addPatientDetails(
        requestParams: RequestParams,
    ): ApiResult<JsonNode> {

        // This uses the same result mapping as sendClosureDetails, including a possible error
        // inside a 2xx body.
        return try {
            val response = ApiProxy.apiInterface.addPatient(requestParams)

            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message()
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(
                error = ApiError(
                    message = e.message,
                    throwable = e
                )
            )
        }
    }

    // =========================
    // INITIAL ASSESSMENT
    // =========================
    suspend fun sendInitialAssessment(
        requestParams: RequestParams,
    ): ApiResult<JsonNode> {

        // This uses the same result mapping as sendClosureDetails, including a possible error
        // inside a 2xx body.
        return try {
            val response = ApiProxy.apiInterface.submitInitialAssessment(requestParams)

            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message()
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(
                error = ApiError(
                    message = e.message,
                    throwable = e
                )
            )
        }
    }

    // =========================
    // SELECT HOSPITAL
    // =========================
    suspend fun callSelectHospital(requestParams: RequestParams): ApiResult<JsonNode> {

        // This uses the same result mapping as sendClosureDetails, including a possible error
        // inside a 2xx body.
        return try {
            val response = ApiProxy.apiInterface.addOtherHospital(requestParams)

            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message()
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(
                error = ApiError(
                    message = e.message,
                    throwable = e
                )
            )
        }
    }
}

package app.repository

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.OngoingAssessmentDetailsModel
import app.model.PatientDetails
import app.model.ServerModel

// Suspend calls that fetch odometer, ongoing assessment, patient and list data from the API.
class IncidentRepository {

    /**
     * Wraps the call so no exception from it reaches the caller; every outcome comes back as an
     * ApiResult holding data, an error, both, or neither.
     */
    suspend fun getOdometerDifferance(params: RequestParams): ApiResult<JsonNode> {
        return try {
            val response = ApiProxy.api.getOdometerDifference(params)
            if (response.isSuccessful) {
                // A successful response can still carry an error view model next to its data, so
                // both fields are filled from the same body; if the body is null, both stay null.
                ApiResult(
                    data = response.body()?.getData(),
                    error = response.body()?.getErrorViewModel()?.let {
                        ApiError(it)
                    }
                )
            } else {
                // On an unsuccessful status the body is not read; only the status code and message
                // are kept.
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (exception: Exception) {
            // Any Exception raised while calling or reading the response ends up here, with the
            // exception kept as the cause so its stack trace is not lost.
            ApiResult(error = ApiError(message = exception.message, cause = exception))
        }
    }

    /**
     * Uses the same success, error and exception mapping as getOdometerDifferance.
     */
    suspend fun getOngoingAssessment(params: RequestParams): ApiResult<OngoingAssessmentDetailsModel> {
        return try {
            val response = ApiProxy.api.editOngoingAssessment(params)
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.getData(),
                    error = response.body()?.getErrorViewModel()?.let {
                        ApiError(it)
                    }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (exception: Exception) {
            ApiResult(error = ApiError(message = exception.message, cause = exception))
        }
    }

    suspend fun getPatientDetails(params: RequestParams): ApiResult<PatientDetails> {
        return try {
            val response = ApiProxy.api.getPatientDetails(params)
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.getData(),
                    error = response.body()?.getErrorViewModel()?.let {
                        ApiError(it)
                    }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (exception: Exception) {
            ApiResult(error = ApiError(message = exception.message, cause = exception))
        }
    }

    /**
     * A null data field is not the same as an empty list: null means the body or its data was
     * absent, so check error before treating the result as having no patients.
     */
    suspend fun getPatientList(params: RequestParams): ApiResult<List<PatientDetails>> {
        return try {
            val response = ApiProxy.api.getPatientList(params)
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.getData(),
                    error = response.body()?.getErrorViewModel()?.let {
                        ApiError(it)
                    }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (exception: Exception) {
            ApiResult(error = ApiError(message = exception.message, cause = exception))
        }
    }

    /**
     * Takes no request parameters; the result is mapped exactly as in the methods above.
     */
    suspend fun getPatientNotAvailableReasonList(): ApiResult<List<ServerModel>> {
        return try {
            val response = ApiProxy.api.getPatientAvailableReasons()
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.getData(),
                    error = response.body()?.getErrorViewModel()?.let {
                        ApiError(it)
                    }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (exception: Exception) {
            ApiResult(error = ApiError(message = exception.message, cause = exception))
        }
    }

    suspend fun getPatientStatusList(): ApiResult<List<ServerModel>> {
        return try {
            val response = ApiProxy.api.getPatientStatus()
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.getData(),
                    error = response.body()?.getErrorViewModel()?.let {
                        ApiError(it)
                    }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (exception: Exception) {
            ApiResult(error = ApiError(message = exception.message, cause = exception))
        }
    }

    suspend fun getPaymentMethodList(): ApiResult<List<ServerModel>> {
        return try {
            val response = ApiProxy.api.getPrivateHospitalPaymentModes()
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.getData(),
                    error = response.body()?.getErrorViewModel()?.let {
                        ApiError(it)
                    }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (exception: Exception) {
            ApiResult(error = ApiError(message = exception.message, cause = exception))
        }
    }

    suspend fun getProviderImpressionList(params: RequestParams): ApiResult<List<ServerModel>> {
        return try {
            val response = ApiProxy.api.getProviderImpressions(params)
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.getData(),
                    error = response.body()?.getErrorViewModel()?.let {
                        ApiError(it)
                    }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (exception: Exception) {
            ApiResult(error = ApiError(message = exception.message, cause = exception))
        }
    }
}

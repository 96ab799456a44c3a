package app.repository

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.ObviousDeathModel
import app.model.ServerModel
import app.model.StockListModel

/**
 * Each method wraps one ApiProxy.api call in the same result shape. The caller gets body data with
 * any server error, an HTTP status error, or an error built from a caught exception.
 */
class IncidentRepository {

    /**
     * Unlike the other calls here, this one takes no RequestParams.
     */
    suspend fun getMedicalHistoryList(): ApiResult<List<ServerModel>?> {
        return try {
            val response = ApiProxy.api.getMedicalHistory();
            if (response.isSuccessful) {
                // A successful status does not mean the call worked. The body can carry both data
                // and a server error model, so callers should check both fields. A missing body
                // leaves both of them null.
                ApiResult(
                    data = response.body()?.data,
                    errorViewModel = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                // For a failed status the body is not read. Only the status code and the status
                // message reach the caller.
                ApiResult(
                    errorViewModel = ApiError(
                        it = response.code(),
                        errorMessage = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception thrown while calling or reading the response is caught and returned as
            // a result, so this method never throws an Exception. The message can be null, so the
            // throwable is kept as well.
            ApiResult(errorViewModel = ApiError(errorMessage = e.message, throwable = e))
        }
    }

    suspend fun getMedicineList(r: RequestParams): ApiResult<StockListModel?> {
        return try {
            val response = ApiProxy.api.editPatientMedicine(r);
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    errorViewModel = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                ApiResult(
                    errorViewModel = ApiError(
                        it = response.code(),
                        errorMessage = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(errorViewModel = ApiError(errorMessage = e.message, throwable = e))
        }
    }

    suspend fun getNoReasonList(r: RequestParams): ApiResult<List<ServerModel>?> {
        return try {
            val response = ApiProxy.api.getPatientReasons(r);
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    errorViewModel = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                ApiResult(
                    errorViewModel = ApiError(
                        it = response.code(),
                        errorMessage = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(errorViewModel = ApiError(errorMessage = e.message, throwable = e))
        }
    }

    suspend fun getNonUnitConsumableList(r: RequestParams): ApiResult<StockListModel?> {
        return try {
            val response = ApiProxy.api.getConsumableNonUnit(r);
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    errorViewModel = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                ApiResult(
                    errorViewModel = ApiError(
                        it = response.code(),
                        errorMessage = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(errorViewModel = ApiError(errorMessage = e.message, throwable = e))
        }
    }

    suspend fun getNonUnitMedicineList(r: RequestParams): ApiResult<StockListModel?> {
        return try {
            val response = ApiProxy.api.getMedicineNonUnit(r);
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    errorViewModel = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                ApiResult(
                    errorViewModel = ApiError(
                        it = response.code(),
                        errorMessage = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(errorViewModel = ApiError(errorMessage = e.message, throwable = e))
        }
    }

    suspend fun getObviousDeathResponseList(r: RequestParams): ApiResult<List<ObviousDeathModel>?> {
        return try {
            val response = ApiProxy.api.getObviousDeathList(r);
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    errorViewModel = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                ApiResult(
                    errorViewModel = ApiError(
                        it = response.code(),
                        errorMessage = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(errorViewModel = ApiError(errorMessage = e.message, throwable = e))
        }
    }

    /**
     * The odometer details come back as a JsonNode rather than a typed model, so callers read its
     * fields themselves.
     */
    suspend fun getOdometerDetails(r: RequestParams): ApiResult<JsonNode?> {
        return try {
            val response = ApiProxy.api.getPreviousOdometer(r);
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    errorViewModel = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                ApiResult(
                    errorViewModel = ApiError(
                        it = response.code(),
                        errorMessage = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(errorViewModel = ApiError(errorMessage = e.message, throwable = e))
        }
    }
}

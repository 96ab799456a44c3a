package app.repository

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import app.model.PaymentMode
import app.model.HospitalSelectedModel
import app.domain.JsonNode
import app.domain.RequestParams
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

// Repository calls that load pupil, response sound, selected hospital, sign and symptom,
// and skin type lists, plus the incident upload and the accepted-call send. Each call
// returns an ApiResult that carries the data or the error.
class IncidentRepository {

    /**
     * A 2xx reply can still carry an errorViewModel, so the result may hold both data and an
     * error, and callers must check apiError. An empty 2xx body gives neither data nor error. A
     * non-2xx reply keeps only the HTTP code and message. Any thrown exception, such as a network
     * failure, becomes an ApiError holding the throwable. The other list and lookup calls below
     * follow the same rules.
     */
    suspend fun getPupilsList(): ApiResult<List<PaymentMode>?> = try {
        val response = ApiProxy.apiService.getPupils()
        if (response.isSuccessful) {
            ApiResult(
                data      = response.body()?.data,
                apiError  = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            ApiResult(
                apiError = ApiError(code = response.code(), message = response.message())
            )
        }
    } catch (e: Exception) {
        ApiResult(apiError = ApiError(message = e.message, throwable = e))
    }

    suspend fun getRisporetorySound(): ApiResult<List<PaymentMode>?> = try {
        val response = ApiProxy.apiService.getResponseSoundList()
        if (response.isSuccessful) {
            ApiResult(
                data      = response.body()?.data,
                apiError  = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            ApiResult(
                apiError = ApiError(code = response.code(), message = response.message())
            )
        }
    } catch (e: Exception) {
        ApiResult(apiError = ApiError(message = e.message, throwable = e))
    }

    suspend fun getSelectedHospital(params: RequestParams): ApiResult<HospitalSelectedModel?> = try {
        val response = ApiProxy.apiService.getHospitalDetails(params)
        if (response.isSuccessful) {
            ApiResult(
                data      = response.body()?.data,
                apiError  = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            ApiResult(
                apiError = ApiError(code = response.code(), message = response.message())
            )
        }
    } catch (e: Exception) {
        ApiResult(apiError = ApiError(message = e.message, throwable = e))
    }

    suspend fun getSignAndSymptomsList(params: RequestParams): ApiResult<List<PaymentMode>?> = try {
        val response = ApiProxy.apiService.getChiefComplaints(params)
        if (response.isSuccessful) {
            ApiResult(
                data      = response.body()?.data,
                apiError  = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            ApiResult(
                apiError = ApiError(code = response.code(), message = response.message())
            )
        }
    } catch (e: Exception) {
        ApiResult(apiError = ApiError(message = e.message, throwable = e))
    }

    suspend fun getSkinType(): ApiResult<List<PaymentMode>?> = try {
        val response = ApiProxy.apiService.getSkinList()
        if (response.isSuccessful) {
            ApiResult(
                data      = response.body()?.data,
                apiError  = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            ApiResult(
                apiError = ApiError(code = response.code(), message = response.message())
            )
        }
    } catch (e: Exception) {
        ApiResult(apiError = ApiError(message = e.message, throwable = e))
    }

    suspend fun uploadIncident(
        incidentId: Int,
        imagePaths: ArrayList<String>,
        videoPath: String?,
        locationDetails: String,
        markAddress: String
    ): ApiResult<Any?> = try {

        // Holds whether the last image in the list exists
        var imageAvailable = "false"

        // Prepare image parts
        val imageParts = imagePaths.mapIndexed { _, path ->
            val f = File(path)
            if (f.exists()) {
                val part = MultipartBody.Part.createFormData(
                    "uploadedimages[]",
                    f.name ?: "",
                    f.asRequestBody("image/*".toMediaTypeOrNull())
                )
                imageAvailable = "true"
                part
            } else {
                // A missing file yields null here and is dropped before sending, but it still
                // resets the flag. For paths [a exists, b missing], one image part is sent with
                // imageAvailable "false". An empty list leaves the flag "false".
                imageAvailable = "false"
                null
            }
        }
        val videoAvailable = "false"
        // This stays "false" when videoPath is null or names no existing file. It is set to "true"
        // only once the video part is built.
        var tempVideoAvailable=videoAvailable
        // Prepare video part
        val videoPart = videoPath?.let { path ->
            File(path).takeIf { it.exists() }?.let { file ->
                val part = MultipartBody.Part.createFormData(
                    "video",
                    file.name ?: "",
                    file.asRequestBody("application/zip".toMediaTypeOrNull())
                )
                tempVideoAvailable="true"
                part
            }
        }

        // Combine image and video parts
        val multipartToSend = mutableListOf<MultipartBody.Part>()
        // Image parts go first, in list order, followed by the single video part if there is one.
        multipartToSend.addAll(imageParts.filterNotNull())
        videoPart?.let { multipartToSend.add(it) }

        // Prepare other parts
        val incidentIdRb = incidentId.toString().toRequestBody(null)
        val markAddressRb = markAddress.toRequestBody(null)
        val locationDetailsRb = locationDetails.toRequestBody(null)
        val imageAvailableRb = imageAvailable.toRequestBody(null)
        val videoAvailableRb = tempVideoAvailable.toRequestBody(null)

        val response = ApiProxy.apiService.submitReport(
            incidentId = incidentIdRb,
            files = multipartToSend,
            markAddress = markAddressRb,
            locationDetails = locationDetailsRb,
            imageAvailable = imageAvailableRb,
            videoAvailable = videoAvailableRb
        )

        // The upload never returns data, so callers can tell success only from a null apiError.
        if (response.isSuccessful) {
            ApiResult(
                data = null,
                apiError = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            ApiResult(
                apiError = ApiError(code = response.code(), message = response.message())
            )
        }

    } catch (e: Exception) {
        ApiResult(apiError = ApiError(message = e.message, throwable = e))
    }


    /**
     * This uses the same handling as the list calls, and data is the reply's JsonNode.
     */
    suspend fun sendAcceptedCall(params:RequestParams): ApiResult<JsonNode?> = try {
        val response = ApiProxy.apiService.acceptIncidentId(params)
        if (response.isSuccessful) {
            ApiResult(
                data = response.body()?.data,
                apiError = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            ApiResult(
                apiError = ApiError(code = response.code(), message = response.message())
            )
        }
    } catch (e: Exception) {
        ApiResult(
            apiError = ApiError(message = e.message, throwable = e)
        )
    }
}

/*
 * Wraps the server calls behind the shared ApiProxy.api service and turns each answer into an
 * ApiResult, so callers receive data or an error value instead of a thrown exception. Nearly every
 * method follows one path. It makes one call and, on an HTTP success, copies the body's data plus
 * an ApiError built from the body's errorViewModel when one is present. On an HTTP failure it
 * builds an ApiError from the status code and reason phrase, and on any thrown Exception it builds
 * one from the message and the exception. The class holds no state, so the calls share nothing and
 * need no particular order. uploadIncident alone builds a multipart request from local image and
 * video files.
 */
package app.repository

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import api2.BaseServerResponse
import app.domain.JsonNode
import app.handover.GetDataSource
import app.domain.RequestParams
import app.model.AmbulanceStockDetails
import app.model.DidNumber
import app.model.DriverParametersModel
import app.model.DriverParametersSyncStatus
import app.model.HandoverAssessmentDetails
import app.model.HandoverIssue
import app.model.HospitalListModel
import app.model.HospitalSelectedModel
import app.model.IncidentDetails
import app.model.InitialAssessmentDetails
import app.model.ObviousDeathModel
import app.model.OngoingAssessmentDetailsModel
import app.model.PatientDetails
import app.model.ServerModel
import app.model.StockListModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Has no fields and no constructor arguments, so separate instances behave the same and nothing
 * carries over from one call to the next.
 */
class IncidentRepository {

    /**
     * Takes no parameters. On HTTP success the result can hold data and an error at the same time,
     * because the server may report an errorViewModel inside a 2xx body. A missing body leaves
     * both fields null, so callers must check both fields rather than assume one is always set.
     */
    suspend fun getMedicalHistoryList(): ApiResult<List<ServerModel>> {
        return try {
            // The coroutine suspends here until the response arrives; anything the call throws
            // skips the rest of the try and lands in the catch.
            val response = ApiProxy.api.getMedicalHistory();
            // isSuccessful is true only for status codes 200 through 299, so a 401, 404 or 500
            // takes the else branch even if the server sent a body.
            if (response.isSuccessful) {
                // data and error are read from the same body; when the body is null both stay
                // null.
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                // Only the status code and reason phrase are kept; the error body of a non-2xx
                // response is not read here, so for a 400 the caller sees code 400 and the phrase,
                // nothing more.
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            // Catches every Exception thrown by the call, including coroutine cancellation, which
            // is returned as an error result here instead of propagating. The result has no status
            // code, only the message and the exception itself.
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Passes r to editPatientMedicine untouched and returns its StockListModel through the same
     * three-way mapping as getMedicalHistoryList.
     */
    suspend fun getMedicineList(r: RequestParams): ApiResult<StockListModel> {
        return try {
            // The request body is exactly the RequestParams the caller built; nothing is added or
            // checked before sending.
            val response = ApiProxy.api.editPatientMedicine(r);
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                // A non-2xx status yields an error with no data, whatever the body held.
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            // An exception thrown while calling or reading the response ends up here with the
            // message kept for display.
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Sends r to getPatientReasons and returns the list as delivered; an empty list from the
     * server comes back as an empty list, not as an error.
     */
    suspend fun getNoReasonList(r: RequestParams): ApiResult<List<ServerModel>> {
        return try {
            // The parameters reach the server exactly as the caller built them.
            val response = ApiProxy.api.getPatientReasons(r);
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Fetches the non-unit consumable stock for the given parameters from getConsumableNonUnit;
     * result shape and error handling match getNonUnitMedicineList below.
     */
    suspend fun getNonUnitConsumableList(r: RequestParams): ApiResult<StockListModel> {
        return try {
            // One network round trip per call; nothing is cached between calls.
            val response = ApiProxy.api.getConsumableNonUnit(r);
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Fetches the non-unit medicine stock through getMedicineNonUnit with r as its only input.
     */
    suspend fun getNonUnitMedicineList(r: RequestParams): ApiResult<StockListModel> {
        return try {
            // The StockListModel inside the body is passed on as it stands.
            val response = ApiProxy.api.getMedicineNonUnit(r);
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Returns a list of ObviousDeathModel rather than the generic ServerModel used by most lookup
     * lists here.
     */
    suspend fun getObviousDeathResponseList(r: RequestParams): ApiResult<List<ObviousDeathModel>> {
        return try {
            // Any failure while calling or parsing is reported through the catch below instead of
            // thrown.
            val response = ApiProxy.api.getObviousDeathList(r);
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Returns the previous odometer data as an untyped JsonNode, so callers read the fields they
     * need by name.
     */
    suspend fun getOdometerDetails(r: RequestParams): ApiResult<JsonNode> {
        return try {
            // The whole data node is passed through; no field is checked or extracted here.
            val response = ApiProxy.api.getPreviousOdometer(r);
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(model = it) },

                    )
            } else {
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message(),
                    )
                )
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    // Suspend calls that fetch odometer, ongoing assessment, patient and list data from the API.

    suspend fun getOdometerDifferance(params: RequestParams): ApiResult<JsonNode> {
        // Same mapping as the methods above, written with getter calls (getData,
        // getErrorViewModel) that read the same body values as the property form.
        return try {
            // The params object is passed to getOdometerDifference unchanged.
            val response = ApiProxy.api.getOdometerDifference(params)
            if (response.isSuccessful) {
                ApiResult(
                    data = response.body()?.getData(),
                    error = response.body()?.getErrorViewModel()?.let {
                        // The single-argument ApiError form wraps the server's error model, just
                        // as the named model = it form does above.
                        ApiError(it)
                    }
                )
            } else {
                // Positional code and message, the same pair the named form passes in the methods
                // above.
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (exception: Exception) {
            // Catches every Exception, cancellation included, so this method never throws to its
            // caller.
            ApiResult(error = ApiError(message = exception.message, exception = exception))
        }
    }

    /**
     * Loads saved ongoing-assessment details for editing, typed as OngoingAssessmentDetailsModel.
     */
    suspend fun getOngoingAssessment(params: RequestParams): ApiResult<OngoingAssessmentDetailsModel> {
        return try {
            // Calls editOngoingAssessment; the data coming back is typed as the details model.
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
            ApiResult(error = ApiError(message = exception.message, exception = exception))
        }
    }

    /**
     * Returns one PatientDetails for the given params; a missing body gives a result with both
     * data and error null.
     */
    suspend fun getPatientDetails(params: RequestParams): ApiResult<PatientDetails> {
        return try {
            // params decides which patient the server returns; this method does not inspect it.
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
            ApiResult(error = ApiError(message = exception.message, exception = exception))
        }
    }

    /**
     * Returns a list of PatientDetails, the same type getPatientDetails returns singly.
     */
    suspend fun getPatientList(params: RequestParams): ApiResult<List<PatientDetails>> {
        return try {
            // The list is taken from the body as it is; order and filtering are up to the server.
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
            ApiResult(error = ApiError(message = exception.message, exception = exception))
        }
    }

    /**
     * Parameterless lookup of reasons a patient was not available.
     */
    suspend fun getPatientNotAvailableReasonList(): ApiResult<List<ServerModel>> {
        return try {
            // Calls getPatientAvailableReasons with no arguments, so every call fetches the same
            // full list.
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
            ApiResult(error = ApiError(message = exception.message, exception = exception))
        }
    }

    /**
     * Parameterless lookup list; the ServerModel items go straight to the caller.
     */
    suspend fun getPatientStatusList(): ApiResult<List<ServerModel>> {
        return try {
            // A fresh request on every call; no result is remembered between calls.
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
            ApiResult(error = ApiError(message = exception.message, exception = exception))
        }
    }

    /**
     * Loads the payment methods list by calling getPrivateHospitalPaymentModes, with no request
     * parameters.
     */
    suspend fun getPaymentMethodList(): ApiResult<List<ServerModel>> {
        return try {
            // Nothing is sent with this request; a non-2xx status yields only code and reason
            // phrase.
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
            ApiResult(error = ApiError(message = exception.message, exception = exception))
        }
    }

    /**
     * Fetches provider impressions for the given params; the data is returned as a list of
     * ServerModel.
     */
    suspend fun getProviderImpressionList(params: RequestParams): ApiResult<List<ServerModel>> {
        return try {
            // The params pass through unchanged to getProviderImpressions.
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
            ApiResult(error = ApiError(message = exception.message, exception = exception))
        }
    }

    // Repository calls that load pupil, response sound, selected hospital, sign and symptom,
    // and skin type lists, plus the incident upload and the accepted-call send. Each call
    // returns an ApiResult that carries the data or the error.

    suspend fun getPupilsList(): ApiResult<List<ServerModel>> = try {
        // Expression-bodied try: the value of the last expression in whichever branch runs becomes
        // the function's result.
        val response = ApiProxy.api.getPupils()
        // Only a status in the 2xx range reaches the body; other statuses go to the else branch.
        if (response.isSuccessful) {
            ApiResult(
                data      = response.body()?.data,
                error  = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            // Named code and message, the same values as the positional form used earlier in the
            // class.
            ApiResult(
                error = ApiError(code = response.code(), message = response.message())
            )
        }
    } catch (e: Exception) {
        // The catch value is the function's result too; no exception escapes.
        ApiResult(error = ApiError(message = e.message, exception = e))
    }

    /**
     * Calls getResponseSoundList with no parameters and returns its list of ServerModel.
     */
    suspend fun getRisporetorySound(): ApiResult<List<ServerModel>> = try {
        // One request per call, nothing cached.
        val response = ApiProxy.api.getResponseSoundList()
        if (response.isSuccessful) {
            ApiResult(
                data      = response.body()?.data,
                error  = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            ApiResult(
                error = ApiError(code = response.code(), message = response.message())
            )
        }
    } catch (e: Exception) {
        ApiResult(error = ApiError(message = e.message, exception = e))
    }

    /**
     * Returns a single HospitalSelectedModel for the hospital the params identify, via
     * getHospitalDetails.
     */
    suspend fun getSelectedHospital(params: RequestParams): ApiResult<HospitalSelectedModel> = try {
        // params pass through untouched; this method does not validate them.
        val response = ApiProxy.api.getHospitalDetails(params)
        if (response.isSuccessful) {
            ApiResult(
                data      = response.body()?.data,
                error  = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            ApiResult(
                error = ApiError(code = response.code(), message = response.message())
            )
        }
    } catch (e: Exception) {
        ApiResult(error = ApiError(message = e.message, exception = e))
    }

    /**
     * Fetches the sign and symptom list from getChiefComplaints, filtered by whatever the params
     * carry.
     */
    suspend fun getSignAndSymptomsList(params: RequestParams): ApiResult<List<ServerModel>> = try {
        // The server decides the contents; an empty list is returned as data, not as an error.
        val response = ApiProxy.api.getChiefComplaints(params)
        if (response.isSuccessful) {
            ApiResult(
                data      = response.body()?.data,
                error  = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            ApiResult(
                error = ApiError(code = response.code(), message = response.message())
            )
        }
    } catch (e: Exception) {
        ApiResult(error = ApiError(message = e.message, exception = e))
    }

    /**
     * Parameterless lookup calling getSkinList.
     */
    suspend fun getSkinType(): ApiResult<List<ServerModel>> = try {
        // Same success, HTTP-failure and exception mapping as getPupilsList.
        val response = ApiProxy.api.getSkinList()
        if (response.isSuccessful) {
            ApiResult(
                data      = response.body()?.data,
                error  = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            ApiResult(
                error = ApiError(code = response.code(), message = response.message())
            )
        }
    } catch (e: Exception) {
        ApiResult(error = ApiError(message = e.message, exception = e))
    }

    /**
     * Sends a multipart report: one part per existing image path, at most one video part, plus
     * text parts for incident id, patient id, note and two "true"/"false" flags. Paths that do not
     * exist are skipped without error. On HTTP success data is always null, so success means error
     * == null. Example: paths ["/a.jpg", "/b.jpg"] with only /a.jpg on disk, and videoPath null,
     * send one image part, imageAvailable "true" and videoAvailable "false".
     */
    suspend fun uploadIncident(
        patientId: Int,
        imagePaths: ArrayList<String>,
        videoPath: String?,
        note: String,
        incidentId: String
    ): ApiResult<Any> = try {

        // Holds whether any image in the list exists
        var imageAvailable = "false"

        // Prepare image parts
        val imageParts = imagePaths.mapIndexed { _, path ->
            val f = File(path)
            // Existence is checked when the parts are built; the file's bytes are read only when
            // the request body is written during the call, so a file removed in between makes the
            // call throw into the catch.
            if (f.exists()) {
                // Every image uses the same form field name, so several images arrive as repeated
                // fields under that one name, each carrying its own file name.
                val part = MultipartBody.Part.createFormData(
                    "uploadedimages[]",
                    f.name ?: "",
                    f.asRequestBody("image/*".toMediaTypeOrNull())
                )
                imageAvailable = "true"
                part
            } else {
                // A missing file yields null here and is dropped before sending; the flag is
                // settled once every path has been checked. An empty list leaves the flag "false".
                imageAvailable = "false"
                // The null keeps this path's slot in the mapped list until filterNotNull removes
                // it.
                null
            }
        }
        // Recomputed over the whole list. For [part, null] the in-loop flag ends as "false", but
        // any() finds the part and sets "true"; for an empty list any() is false, so "false".
        imageAvailable = if (imageParts.any { it != null }) "true" else "false"
        // Fixed starting value; only its copy below can change.
        val videoAvailable = "false"
        // Starts as "false" and becomes "true" only when the video file exists, so a null path or
        // a missing file both send "false".
        var tempVideoAvailable=videoAvailable
        // Prepare video part
        val videoPart = videoPath?.let { path ->
            File(path).takeIf { it.exists() }?.let { file ->
                val part = MultipartBody.Part.createFormData(
                    "video",
                    file.name ?: "",
                    file.asRequestBody("application/zip".toMediaTypeOrNull())
                )
                // Set inside the let chain, so it runs only after the file passed the exists check
                // and its part was built.
                tempVideoAvailable="true"
                part
            }
        }

        // Combine image and video parts
        val multipartToSend = mutableListOf<MultipartBody.Part>()
        // Drops the null slots so only parts for files that exist are sent; the image order of the
        // input list is kept.
        multipartToSend.addAll(imageParts.filterNotNull())
        // The video, if any, goes after all images in the files list.
        videoPart?.let { multipartToSend.add(it) }

        // Prepare other parts
        val incidentIdRb = incidentId.toString().toRequestBody(null)
        // Converted to its decimal text, e.g. 42 becomes "42".
        val patientIdRb = patientId.toString().toRequestBody(null)
        // Sent without a content type, as plain UTF-8 text, like the other text parts.
        val noteRb = note.toRequestBody(null)
        // The flag goes as the literal text "true" or "false".
        val imageAvailableRb = imageAvailable.toRequestBody(null)
        // Uses the copied flag, which reflects whether the video part was actually built.
        val videoAvailableRb = tempVideoAvailable.toRequestBody(null)

        // Named arguments keep each part matched to its parameter; files may be an empty list when
        // no image or video exists.
        val response = ApiProxy.api.submitReport(
            incidentId = incidentIdRb,
            files = multipartToSend,
            patientId = patientIdRb,
            note = noteRb,
            imageAvailable = imageAvailableRb,
            videoAvailable = videoAvailableRb
        )

        // Any body data is ignored; only an errorViewModel in a 2xx body turns into an error.
        if (response.isSuccessful) {
            // data is explicitly null here, so callers cannot read anything from a successful
            // upload beyond the absence of an error.
            ApiResult(
                data = null,
                error = response.body()?.errorViewModel?.let { ApiError(it) }
            )
        } else {
            ApiResult(
                error = ApiError(code = response.code(), message = response.message())
            )
        }

    } catch (e: Exception) {
        ApiResult(error = ApiError(message = e.message, exception = e))
    }


    /**
     * Sends the accepted call's params to acceptIncidentId and returns the server's reply as a
     * JsonNode.
     */
    suspend fun sendAcceptedCall(params:RequestParams): ApiResult<JsonNode> = try {
        // The reply node is handed back as it stands; its fields are not checked here.
        val response = ApiProxy.api.acceptIncidentId(params)
        if (response.isSuccessful) {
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
        // Any thrown Exception, including cancellation, becomes an error result with no status
        // code.
        ApiResult(
            error = ApiError(message = e.message, exception = e)
        )
    }

    // Repository that sends incident data to the API and wraps each response in an ApiResult.

    // =========================
    // COMPLETE INCIDENT CLOSURE
    // =========================
    suspend fun sendClosureDetails(
        requestParams: RequestParams
    ): ApiResult<JsonNode> {

        return try {
            // The params go to completeClosure unchanged; the JsonNode reply is returned unread.
            val response = ApiProxy.api.completeClosure(requestParams)

            if (response.isSuccessful) {
                // A 2xx body can still carry an errorViewModel, in which case the caller gets both
                // fields set.
                ApiResult(
                    data = response.body()?.data,
                    error = response.body()?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                // HTTP failure keeps only the code and reason phrase.
                ApiResult(
                    error = ApiError(
                        code = response.code(),
                        message = response.message()
                    )
                )
            }
        } catch (e: Exception) {
            // The result carries the exception for callers that want to log or inspect it.
            ApiResult(
                error = ApiError(
                    message = e.message,
                    exception = e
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

        return try {
            // Posts the consumables in requestParams through submitPatientConsumable.
            val response = ApiProxy.api.submitPatientConsumable(requestParams)

            // The success and error mapping is the same as in sendClosureDetails.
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
                    exception = e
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

        return try {
            // Submits the handover condition; the reply is passed back as raw JSON.
            val response = ApiProxy.api.submitPatientHandoverCondition(requestParams)

            // Only 2xx statuses reach the body branch.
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
                    exception = e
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

        return try {
            // The handover issue endpoint receives the same params object without changes.
            val response = ApiProxy.api.submitPatientHandoverIssue(requestParams)

            // A body-level error wins no priority over data; both are copied when present.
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
                    exception = e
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

        return try {
            // Creates a patient record from the params; any id the server returns stays inside the
            // JsonNode for the caller to read.
            val response = ApiProxy.api.addPatient(requestParams)

            // HTTP success does not guarantee the record was created; callers also check the error
            // field.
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
                    exception = e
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

        return try {
            // Submits the initial assessment; the result type is raw JsonNode like the other send
            // methods.
            val response = ApiProxy.api.submitInitialAssessment(requestParams)

            // Same three-way mapping as the other submit calls.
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
                    exception = e
                )
            )
        }
    }

    // =========================
    // SELECT HOSPITAL
    // =========================
    suspend fun callSelectHospital(requestParams: RequestParams): ApiResult<JsonNode> {

        return try {
            // Sends the params to addOtherHospital and returns its JSON reply.
            val response = ApiProxy.api.addOtherHospital(requestParams)

            // Both data and error may be set on a 2xx reply.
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
                    exception = e
                )
            )
        }
    }

    // Wraps the incident-related server calls and turns each response, HTTP failure or
    // exception into an ApiResult.

    suspend fun sendMedicineDetails(requestParams: RequestParams): ApiResult<JsonNode> =
        try {
            // The call made here is getPatientMedicine, even though this method is the sending
            // counterpart of getMedicineList.
            val response = ApiProxy.api.getPatientMedicine(requestParams)
            if (response.isSuccessful) {
                // The body is read once and reused, so data and error come from the same object.
                val body = response.body()
                ApiResult(
                    data = body?.getData(),
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                // On a non-2xx status data is set to null explicitly, alongside the status error.
                ApiResult(
                    data = null,
                    error = ApiError(code = response.code(), message = response.message())
                )
            }
        } catch (e: Exception) {
            // data is null; the error holds the message and the exception.
            ApiResult(data = null, error = ApiError(message = e.message, exception = e))
        }

    /**
     * Returns the equipment list as AmbulanceStockDetails items fetched via getEquipmentListCount.
     */
    suspend fun geEquipmentList(requestParams: RequestParams): ApiResult<List<AmbulanceStockDetails>> =
        try {
            // params pass through unchanged; the list comes back in server order.
            val response = ApiProxy.api.getEquipmentListCount(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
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
            ApiResult(data = null, error = ApiError(message = e.message, exception = e))
        }

    /**
     * Posts non-unit consumables through addConsumableNonUnit, the sending side of
     * getNonUnitConsumableList.
     */
    suspend fun sendNonUnitConsumableDetails(requestParams: RequestParams): ApiResult<JsonNode> =
        try {
            // The reply is raw JSON; nothing in it is read here.
            val response = ApiProxy.api.addConsumableNonUnit(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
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
            ApiResult(data = null, error = ApiError(message = e.message, exception = e))
        }

    /**
     * Fetches the ambulance charge for a private hospital through getPvtHospitalAmount; the amount
     * stays inside the returned JsonNode.
     */
    suspend fun getAmbulanceChargesForHospital(requestParams: RequestParams): ApiResult<JsonNode> =
        try {
            // No arithmetic happens here; callers read the figure from the node.
            val response = ApiProxy.api.getPvtHospitalAmount(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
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
            ApiResult(data = null, error = ApiError(message = e.message, exception = e))
        }

    /**
     * Posts non-unit medicines through addMedicineNonUnit.
     */
    suspend fun sendNonUnitMedicineDetails(requestParams: RequestParams): ApiResult<JsonNode> =
        try {
            // Same body-once mapping as sendMedicineDetails.
            val response = ApiProxy.api.addMedicineNonUnit(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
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
            ApiResult(data = null, error = ApiError(message = e.message, exception = e))
        }

    /**
     * Parameterless lookup of the at-scene response remarks.
     */
    suspend fun getAtSceneRemarkList(): ApiResult<List<ServerModel>> =
        try {
            // One request each call; no caching.
            val response = ApiProxy.api.getAtSceneResponseRemarks()
            if (response.isSuccessful) {
                val body = response.body()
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
            ApiResult(data = null, error = ApiError(message = e.message, exception = e))
        }

    /**
     * Submits the ongoing assessment, the sending side of getOngoingAssessment.
     */
    suspend fun sendOngoingAssessment(requestParams: RequestParams): ApiResult<JsonNode> =
        try {
            // Reply returned as raw JSON, with the same mapping as the other send methods.
            val response = ApiProxy.api.submitOngoingAssessment(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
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
            ApiResult(data = null, error = ApiError(message = e.message, exception = e))
        }

    // Suspend calls that fetch lookup lists, patient availability, incident status,
    // odometer and complaint details from the API and wrap each result in an ApiResult.
    suspend fun getBloodGroupList(params: RequestParams): ApiResult<List<ServerModel>>{
        // Reads the body through a cast to BaseServerResponse<*>? and then casts its data. If the
        // body is some other type, the cast throws ClassCastException, which the catch turns into
        // an error result.
        return try {
            // params pass through to getBloodGroups unchanged.
            val response = ApiProxy.api.getBloodGroups(params)
            if (response.isSuccessful) {
                // The cast to List<ServerModel>? checks only that data is a List; the element type
                // is not checked at runtime here, so a mismatch would surface only where an
                // element is used as a ServerModel.
                val data = (response.body() as BaseServerResponse<*>?)?.data as List<ServerModel>?
                val error = (response.body() as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                // data is passed positionally as the first argument, error by name.
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.code(), response.message())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Sends the patient availability check through checkPatientAvailable and returns the reply as
     * JsonNode.
     */
    suspend fun sendPatientAvalability(params: RequestParams): ApiResult<JsonNode>{
        return try {
            // The same params object is passed through.
            val response = ApiProxy.api.checkPatientAvailable(params)
            if (response.isSuccessful) {
                // A cast to JsonNode? is checked at runtime; a non-null data of another type
                // throws ClassCastException into the catch.
                val data = (response.body() as BaseServerResponse<*>?)?.data as JsonNode?
                val error = (response.body() as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.code(), response.message())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Parameterless lookup calling getGcs; the same cast-based reading as getBloodGroupList
     * applies.
     */
    suspend fun getCGSList(): ApiResult<List<ServerModel>>{
        return try {
            val response = ApiProxy.api.getGcs()
            if (response.isSuccessful) {
                // As in getBloodGroupList, only the List type is checked here, not its elements.
                val data = (response.body() as BaseServerResponse<*>?)?.data as List<ServerModel>?
                val error = (response.body() as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.code(), response.message())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Calls getDriverParameters and expects the data to be a DriverParametersSyncStatus.
     */
    suspend fun updateIncidentStatus(params: RequestParams): ApiResult<DriverParametersSyncStatus>{
        return try {
            // The params are sent to getDriverParameters unchanged.
            val response = ApiProxy.api.getDriverParameters(params)
            if (response.isSuccessful) {
                // If data is non-null but of another type, the checked cast throws and the catch
                // returns an error result.
                val data = (response.body() as BaseServerResponse<*>?)?.data as DriverParametersSyncStatus?
                val error = (response.body() as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.code(), response.message())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Fetches case types for the given params via getCaseTypes.
     */
    suspend fun getCaseTypeForOnSceneCall(params: RequestParams): ApiResult<List<ServerModel>>{
        return try {
            // The cast-based body reading below matches getBloodGroupList.
            val response = ApiProxy.api.getCaseTypes(params)
            if (response.isSuccessful) {
                val data = (response.body() as BaseServerResponse<*>?)?.data as List<ServerModel>?
                val error = (response.body() as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.code(), response.message())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Sends the odometer update and returns the JSON reply.
     */
    suspend fun updateOdometer(params: RequestParams): ApiResult<JsonNode>{
        return try {
            // Only 2xx replies are read; others return status code and phrase.
            val response = ApiProxy.api.updateOdometer(params)
            if (response.isSuccessful) {
                val data = (response.body() as BaseServerResponse<*>?)?.data as JsonNode?
                val error = (response.body() as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.code(), response.message())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Fetches odometer readings from getEquipmentBreakdownOdometers as a raw JsonNode.
     */
    suspend fun getComplaintOdometerDetails(params: RequestParams): ApiResult<JsonNode> {
        return try {
            // params pass through unchanged.
            val response = ApiProxy.api.getEquipmentBreakdownOdometers(params)
            if (response.isSuccessful) {
                val data = (response.body() as BaseServerResponse<*>?)?.data as JsonNode?
                val error = (response.body() as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.code(), response.message())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Calls getLocations, with no parameters, and treats the items as ServerModel.
     */
    suspend fun getConsciousnessList(): ApiResult<List<ServerModel>> {
        return try {
            // The list type is checked when the data is cast, the element type only where an item
            // is used.
            val response = ApiProxy.api.getLocations()
            if (response.isSuccessful) {
                val data = (response.body() as BaseServerResponse<*>?)?.data as List<ServerModel>?
                val error = (response.body() as BaseServerResponse<*>?)?.errorViewModel?.let { ApiError(it) }
                ApiResult(data, error = error)
            } else {
                ApiResult(
                    error = ApiError(response.code(), response.message())
                )
            }
        } catch (e : Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    // Suspend functions that fetch consumable, DID number, district, driver parameter,
    // handover and hospital data from the API and wrap each result in an ApiResult.

    suspend fun getConsumableList(requestParams: RequestParams): ApiResult<StockListModel> {
        // Loads saved consumables for editing from editPatientConsumable, typed as StockListModel.
        return try {
            // params pass through untouched.
            val response = ApiProxy.api.editPatientConsumable(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                // Status code and reason phrase only; the error body is not read.
                ApiResult(error = ApiError(response.code(),response.message() ))
            }
        } catch (e: Exception) {
            // Unlike the methods above, passes 0 first, in the slot that holds the status code in
            // the else branch, so an exception shows code 0 here.
            ApiResult(error = ApiError(0, e.message, e))
        }
    }
    /**
     * Parameterless; returns one DidNumber object from getDidNumbers.
     */
    suspend fun getDIDNum(): ApiResult<DidNumber> {
        return try {
            // One request per call; the value is not kept.
            val response = ApiProxy.api.getDidNumbers()
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                // A non-2xx status gives an error with no data.
                ApiResult(error = ApiError(response.code(),response.message() ))
            }
        } catch (e: Exception) {
            // Exceptions report code 0, which cannot be an HTTP status, so callers can tell them
            // apart from HTTP failures.
            ApiResult(error = ApiError(0, e.message, e))
        }
    }
    /**
     * Returns the district list for the params, such as a chosen state, in whatever order the
     * server sends.
     */
    suspend fun getDistrictList(requestParams: RequestParams): ApiResult<List<ServerModel>> {
        return try {
            // The params go through unchanged.
            val response = ApiProxy.api.getDistricts(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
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
     * Returns the DriverParametersModel from getAllDriverParameters; the result type differs from
     * updateIncidentStatus, which returns a sync status.
     */
    suspend fun getDriverParametersIncidentsTime(requestParams: RequestParams): ApiResult<DriverParametersModel> {
        return try {
            // params go through unchanged.
            val response = ApiProxy.api.getAllDriverParameters(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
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
     * Loads the saved handover condition for editing, typed as HandoverAssessmentDetails.
     */
    suspend fun getHandoverCondition(requestParams: RequestParams): ApiResult<HandoverAssessmentDetails> {
        return try {
            // Reads from editPatientHandoverCondition, the read-back counterpart of the submit
            // call sendHandoverCondition uses.
            val response = ApiProxy.api.editPatientHandoverCondition(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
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
     * Loads the saved handover issue, typed as HandoverIssue, from editPatientHandoverIssue.
     */
    suspend fun getHandoverIssueDetails(requestParams: RequestParams): ApiResult<HandoverIssue> {
        return try {
            // params pass through unchanged.
            val response = ApiProxy.api.editPatientHandoverIssue(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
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
     * Parameterless lookup of the handover issue list.
     */
    suspend fun getHandoverList(): ApiResult<List<ServerModel>> {
        return try {
            // A fresh request each call.
            val response = ApiProxy.api.getPatientHandoverIssueList()
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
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
     * Returns the hospital list for the state and district in the params as one HospitalListModel.
     */
    suspend fun getHospitalList(requestParams: RequestParams): ApiResult<HospitalListModel> {
        return try {
            // params go through unchanged.
            val response = ApiProxy.api.getStateDistrictHospitalList(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.let { ApiError(it) }
                )
            } else {
                ApiResult(error = ApiError(response.code(),response.message() ))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(0, e.message, e))
        }
    }

    // Incident-fetching calls of the incident repository. Each function calls the API service
    // and maps the response body or the error into an ApiResult.

    suspend fun getIncidentDetails(requestParams: RequestParams): ApiResult<IncidentDetails> {
        // Loads the assigned incident's details. run with this builds the same ApiError as the let
        // with it form used elsewhere.
        return try {
            // params pass through to getAssignIncidentCallDetails unchanged.
            val response = ApiProxy.api.getAssignIncidentCallDetails(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                // Non-2xx: status code and phrase, no data.
                ApiResult(
                    error = ApiError(response.code(), response.message())
                )
            }
        } catch (e: Exception) {
            // Exceptions give an error with message and exception but no code.
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Calls checkAllInfo and returns its raw JSON reply.
     */
    suspend fun getIncidentDetailsValidate(requestParams: RequestParams): ApiResult<JsonNode> {
        return try {
            // The reply node is not read here; callers decide what its contents mean.
            val response = ApiProxy.api.checkAllInfo(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Loads a stored initial assessment, the read-back side of sendInitialAssessment.
     */
    suspend fun getInitialAssessment(requestParams: RequestParams): ApiResult<InitialAssessmentDetails> {
        return try {
            // params pass through unchanged.
            val response = ApiProxy.api.getInitialAssessment(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Parameterless lookup of the injury matrix as a ServerModel list.
     */
    suspend fun getInjuryMatrix(): ApiResult<List<ServerModel>> {
        return try {
            // A fresh request each call.
            val response = ApiProxy.api.getInjuryMatrix()
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Parameterless lookup of interventions.
     */
    suspend fun getInterventionsList(): ApiResult<List<ServerModel>> {
        return try {
            // Same mapping as getInjuryMatrix.
            val response = ApiProxy.api.getInterventions()
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Returns a single ServerModel from getReportData; its fields are not checked here.
     */
    suspend fun getIsReportDataAdded(requestParams: RequestParams): ApiResult<ServerModel> {
        return try {
            // params go through unchanged.
            val response = ApiProxy.api.getReportData(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Calls getAtSceneTimeDiffOnClosePg; the allowed time comes back inside a JsonNode that
     * callers must read themselves.
     */
    suspend fun getMaxAllowedOnSceneTime(requestParams: RequestParams): ApiResult<JsonNode> {
        return try {
            // No value is extracted or compared here.
            val response = ApiProxy.api.getAtSceneTimeDiffOnClosePg(requestParams)
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    /**
     * Parameterless lookup of who gave the medical advice.
     */
    suspend fun getMedicalAdviceGivenByList(): ApiResult<List<ServerModel>> {
        return try {
            // Same run-based error mapping as the other methods in this group.
            val response = ApiProxy.api.getMedicalAdviceGivenBy()
            if (response.isSuccessful) {
                val body = response.body()
                ApiResult(
                    data = body?.data,
                    error = body?.errorViewModel?.run { ApiError(this) }
                )
            } else {
                ApiResult(error = ApiError(response.code(), response.message()))
            }
        } catch (e: Exception) {
            ApiResult(error = ApiError(message = e.message, exception = e))
        }
    }

    // The handover screen's "start from" options; the source is sent as its name.
    suspend fun getStartFromBase(source: GetDataSource): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getStartFromBase(body(null, "source" to source)) }

    /**
     * Same request shape as getStartFromBase, with the source under the "source" key, but sent to
     * getStartFromOptions.
     */
    suspend fun getStartFromOptions(source: GetDataSource): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getStartFromOptions(body(null, "source" to source)) }
}

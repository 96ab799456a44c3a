/*
 * Wraps every ApiService call the fleet screens make and hands back an ApiResult instead of
 * throwing. Each method either forwards the caller's RequestParams or filter object, or builds the
 * body itself: body() for JSON, or form() plus files() for multipart. Which helper a method uses
 * therefore decides the keys and session fields sent. body() puts the saved vehicle number and
 * login type first only when it gets a context, and tree() turns any object into the JSON gson
 * writes for it. apiResult() then turns the Retrofit response, a failed status or an exception
 * into the result.
 */
package app.repository

import android.app.Activity
import android.content.Context
import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import api2.BaseServerResponse
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.AccidentalDetails
import app.model.IncidentDetails
import app.model.AmbulanceEquipmentRequestDetails
import app.model.AttendanceDetails
import app.model.AmbulanceStock
import app.model.AmbulanceStockDetails
import app.model.AmbulanceStockRequestDetailsModel
import app.model.BreakdownAmbulanceModel
import app.model.BreakdownMaintenanceDetailsModel
import app.model.BreakdownPartModel
import app.model.ComplaintAndReplacement
import app.model.ComplaintDetailsModel
import app.model.DocumentModel
import app.model.FuelRequest
import app.model.IdNamePair
import app.model.Inventory
import app.model.LeaveModel
import app.model.MaintenanceRequest
import app.model.ObdeMexMaintenanceDetails
import app.model.OffRoadStatusModel
import app.model.OffroadMaintenanceDetailsModel
import app.model.OxygenRequestModel
import app.model.PreventiveMaintenanceDetails
import app.model.ServerModel
import app.model.TrainingDemoDetails
import app.model.VisitorDetails
import com.brisazo.ambulanceapp.business.networking.RetrofitObject
import com.google.gson.JsonElement
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Maps one ApiService call to an ApiResult the way the other repositories do: a successful status
 * gives the body's data and its server error (both can be set), a failed status gives its code and
 * message, and an exception becomes an error that carries it. Nothing is thrown.
 */
internal suspend fun <T> apiResult(call: suspend () -> Response<BaseServerResponse<T>>): ApiResult<T> = try {
    // The call runs inside the try, so a network or parsing exception thrown by it ends in the
    // catch below rather than reaching the caller.
    val response = call()
    // Retrofit counts codes 200 to 299 as successful; redirects and error codes take the else
    // branch.
    if (response.isSuccessful) {
        // Example: a 200 whose body has both data and an errorViewModel gives both. A 200 with no
        // body gives neither data nor error, so the caller gets a result that carries nothing.
        ApiResult(data = response.body()?.data, error = response.body()?.errorViewModel?.let { ApiError(it) })
    } else {
        // Example: a 500 gives an error with code 500 and the status message. No data is set, and
        // the error body is not read.
        ApiResult(error = ApiError(code = response.code(), message = response.message()))
    }
} catch (e: Exception) {
    // The message is whatever the exception holds and may be null. The exception itself is kept so
    // callers can inspect its type.
    ApiResult(error = ApiError(message = e.message, exception = e))
}

/**
 * A request body of the given values (each written as gson writes it: lists and models as JSON).
 * With a context, the session's vehicle number and login type from "generalPref" go first, as the
 * screens send them.
 */
internal fun body(context: Context?, vararg values: Pair<String, Any?>): RequestParams = RequestParams().apply {
    // With a null context this block is skipped and the body holds only the given values. Example:
    // body(null, "requestId" to 7) sends just requestId as the number 7.
    context?.getSharedPreferences("generalPref", Activity.MODE_PRIVATE)?.let {
        // A missing saved vehicle number is sent as an empty string.
        put("vehicleNumber", it.getString("vehicleNumber", ""))
        // The saved login type goes out under the key "type"; a missing one is sent as -1.
        put("type", it.getInt("loginType", -1))
    }
    // Each value passes through tree, so a null becomes JSON null with its key still present, and
    // lists and models become nested JSON. These keys are put after the session keys. A method
    // that passes its own "vehicleNumber", such as approveRejectRequest, relies on how
    // RequestParams.put handles a repeated key.
    values.forEach { (key, value) -> put(key, tree(value)) }
}

/** Any value as the JSON gson writes for it. */
internal fun tree(value: Any?): JsonNode = JsonNode(RetrofitObject.gson.toJsonTree(value))

/** The same values as multipart form fields: strings as they are, anything else as its JSON. */
internal fun form(context: Context?, vararg values: Pair<String, Any?>): Map<String, RequestBody> =
    body(context, *values).json.entrySet().associate { (key, value) ->
        key to (if (value.isJsonPrimitive) value.asString else value.toString()).toRequestBody()
    }

/** One file part named [name] for each path that names an existing file. */
internal fun files(name: String, paths: List<String?>?): List<MultipartBody.Part> =
    paths.orEmpty().filterNotNull().map { File(it) }.filter { it.exists() }
        .map { MultipartBody.Part.createFormData(name, it.name, it.asRequestBody()) }

/**
 * The calls of the fleet, maintenance, stock, fuel, oxygen, leave, attendance, visitor, training,
 * document and feedback screens. Each sends its caller's body (or builds one from the arguments)
 * to the ApiService call of the same name.
 */
class CommonRepository {

    // Lookup lists
    suspend fun getAccidentalTypeList(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getAccidentalTypeList() }
    /**
     * Like the one above, these lookups send no body at all, so nothing from the session reaches
     * the server. Each answer comes back as a list of ServerModel.
     */
    suspend fun getBreakdownTypeList(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getBreakdownTypeList() }
    suspend fun getCylinderTypeList(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getCylinderTypeList() }
    suspend fun getOxygenStationList(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getOxygenStationList() }
    suspend fun getPaymentModeList(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getPaymentModeList() }
    suspend fun getTyreTypeList(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getTyreTypeList() }
    suspend fun getStandardRemarkForComplaint(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getStandardRemarkForComplaint() }
    suspend fun getStateList(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getStateList() }
    suspend fun getShiftType(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getShiftType() }
    suspend fun getBririTro(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getBririTro() }
    suspend fun getStandardRemark(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getStandardRemark() }
    suspend fun getSendRemarkList(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getSendRemarkList() }
    /**
     * Takes no arguments and returns a lookup list, the same shape as getSendRemarkList.
     */
    suspend fun sendRemarkList(): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.sendRemarkList() }
    /**
     * The only lookup here answered as IdNamePair rather than ServerModel.
     */
    suspend fun getQualityCheckList(): ApiResult<List<IdNamePair>> = apiResult { ApiProxy.api.getQualityCheckList() }
    /**
     * From here the lookups forward the caller's RequestParams as built. body() is not applied, so
     * any vehicle number or login type has to be in the params already.
     */
    suspend fun getAmbulanceStatusList(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getAmbulanceStatusList(request) }
    suspend fun getBreakdownDistrictList(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getBreakdownDistrictList(request) }
    suspend fun getBreakdownEquipmentList(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getBreakdownEquipmentList(request) }
    suspend fun getBreakdownEquipmentTypeList(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getBreakdownEquipmentTypeList(request) }
    suspend fun getBreakdownServiceCenterList(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getBreakdownServiceCenterList(request) }
    suspend fun getBreakdownSeverityList(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getBreakdownSeverityList(request) }
    suspend fun getBreakdownShiftType(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getBreakdownShiftType(request) }
    suspend fun getEmtList(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getEmtList(request) }
    suspend fun getPilotList(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getPilotList(request) }
    suspend fun getProblemObserved(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getProblemObserved(request) }
    suspend fun getFuelStationList(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getFuelStationList(request) }
    suspend fun getInformedToList(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getInformedToList(request) }
    suspend fun getDistrictManagerList(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getDistrictManagerList(request) }
    suspend fun getStandardRemarkListWithTypeForAll(request: RequestParams): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getStandardRemarkListWithTypeForAll(request) }
    /**
     * Answered as BreakdownAmbulanceModel rather than ServerModel, unlike the lookups above.
     */
    suspend fun getDistrictWiseBririTro(request: RequestParams): ApiResult<List<BreakdownAmbulanceModel>> = apiResult { ApiProxy.api.getDistrictWiseBririTro(request) }
    /**
     * Returns the parts used on a breakdown, from the caller's params.
     */
    suspend fun getBreakdownPartUsedList(requestParams: RequestParams): ApiResult<List<BreakdownPartModel>> = apiResult { ApiProxy.api.getBreakdownPartUsedList(requestParams) }

    // Lists and details of requests
    suspend fun getAmbulanceWiseCallList(filter: Any): ApiResult<List<IncidentDetails>> = apiResult { ApiProxy.api.getAmbulanceWiseCallList(tree(filter)) }
    /**
     * Like getAmbulanceWiseCallList above, the filter object is sent as gson's JSON of it, at the
     * top level, with no session keys added.
     */
    suspend fun getComplaintAndReplacementRequestList(filter: Any): ApiResult<List<ComplaintAndReplacement>> = apiResult { ApiProxy.api.getComplaintAndReplacementRequestList(tree(filter)) }
    /**
     * Details come back as one ComplaintDetailsModel for the caller's params.
     */
    suspend fun getComplaintAndReplacementDetails(request: RequestParams): ApiResult<ComplaintDetailsModel> = apiResult { ApiProxy.api.getComplaintAndReplacementDetails(request) }
    /**
     * The argument is typed Any and goes through tree, so the body is whatever JSON gson writes
     * for the object passed.
     */
    suspend fun getAmbulanceOffRoadStatus(request: Any): ApiResult<OffRoadStatusModel> = apiResult { ApiProxy.api.getAmbulanceOffRoadStatus(tree(request)) }
    suspend fun getDocumentListWithStatus(request: RequestParams): ApiResult<List<DocumentModel>> = apiResult { ApiProxy.api.getDocumentListWithStatus(request) }
    /**
     * Dispatched equipment answers with one AmbulanceEquipmentRequestDetails and dispatched stock
     * with one AmbulanceStockRequestDetailsModel, not with lists.
     */
    suspend fun getDispatchedEquipment(request: RequestParams): ApiResult<AmbulanceEquipmentRequestDetails> = apiResult { ApiProxy.api.getDispatchedEquipment(request) }
    suspend fun getDispatchedStock(request: RequestParams): ApiResult<AmbulanceStockRequestDetailsModel> = apiResult { ApiProxy.api.getDispatchedStock(request) }
    suspend fun getEquipmentDetails(request: RequestParams): ApiResult<AmbulanceEquipmentRequestDetails> = apiResult { ApiProxy.api.getEquipmentDetails(request) }
    /**
     * A separate endpoint from getEquipmentDetails with the same answer type; the caller's params
     * decide which request is loaded.
     */
    suspend fun getEquipmentDetailsForApproveAndDispatch(request: RequestParams): ApiResult<AmbulanceEquipmentRequestDetails> = apiResult { ApiProxy.api.getEquipmentDetailsForApproveAndDispatch(request) }
    /**
     * Unlike the other equipment calls here, this is answered as a list of AmbulanceStockDetails.
     */
    suspend fun getEquipmentList(request: RequestParams): ApiResult<List<AmbulanceStockDetails>> = apiResult { ApiProxy.api.getEquipmentList(request) }
    suspend fun getEquipmentRequestList(filter: Any): ApiResult<List<AmbulanceStock>> = apiResult { ApiProxy.api.getEquipmentRequestList(tree(filter)) }
    suspend fun getStockDetails(request: RequestParams): ApiResult<AmbulanceStockRequestDetailsModel> = apiResult { ApiProxy.api.getStockDetails(request) }
    /**
     * Same answer type as getStockDetails, from its own endpoint.
     */
    suspend fun getStockForApproveAndDispatch(request: RequestParams): ApiResult<AmbulanceStockRequestDetailsModel> = apiResult { ApiProxy.api.getStockForApproveAndDispatch(request) }
    /**
     * getMelveRenList takes prepared params, while getMelveRenRequestList below sends a filter
     * object through tree; both answer with TrainingDemoDetails.
     */
    suspend fun getMelveRenList(request: RequestParams): ApiResult<List<TrainingDemoDetails>> = apiResult { ApiProxy.api.getMelveRenList(request) }
    suspend fun getMelveRenRequestList(filter: Any): ApiResult<List<TrainingDemoDetails>> = apiResult { ApiProxy.api.getMelveRenRequestList(tree(filter)) }
    /**
     * The same split as above: prepared params for the list, and a tree-serialized filter for the
     * request list.
     */
    suspend fun getVisitorsList(request: RequestParams): ApiResult<List<VisitorDetails>> = apiResult { ApiProxy.api.getVisitorsList(request) }
    suspend fun getVisitorsRequestList(filter: Any): ApiResult<List<VisitorDetails>> = apiResult { ApiProxy.api.getVisitorsRequestList(tree(filter)) }
    /**
     * The fuel, oxygen and stock request lists each send the filter object as its gson JSON.
     */
    suspend fun getFuelRequestList(filter: Any): ApiResult<List<FuelRequest>> = apiResult { ApiProxy.api.getFuelRequestList(tree(filter)) }
    suspend fun getOxygenRequestList(filter: Any): ApiResult<List<OxygenRequestModel>> = apiResult { ApiProxy.api.getOxygenRequestList(tree(filter)) }
    suspend fun getStockRequestList(filter: Any): ApiResult<List<AmbulanceStock>> = apiResult { ApiProxy.api.getStockRequestList(tree(filter)) }
    /**
     * The detail calls build their body without a context, so it holds only the id. Example:
     * requestId 12 sends {"requestId":12}.
     */
    suspend fun getFuelRequestDetails(requestId: Int): ApiResult<FuelRequest> = apiResult { ApiProxy.api.getFuelRequestDetails(body(null, "requestId" to requestId)) }
    /**
     * The oxygen, visitor and training details follow the same id-only body.
     */
    suspend fun getOxygenRequestDetails(requestId: Int): ApiResult<OxygenRequestModel> = apiResult { ApiProxy.api.getOxygenRequestDetails(body(null, "requestId" to requestId)) }
    suspend fun getVisitorsTrainingRequestDetails(requestId: Int): ApiResult<VisitorDetails> = apiResult { ApiProxy.api.getVisitorsTrainingRequestDetails(body(null, "requestId" to requestId)) }
    suspend fun getTrainingRequestDetails(requestId: Int): ApiResult<TrainingDemoDetails> = apiResult { ApiProxy.api.getTrainingRequestDetails(body(null, "requestId" to requestId)) }
    /**
     * The id is nullable; a null id still sends the key "id" with JSON null rather than leaving it
     * out.
     */
    suspend fun getAccidentalMaintenanceRequestDetails(id: Int?): ApiResult<AccidentalDetails> = apiResult { ApiProxy.api.getAccidentalMaintenanceRequestDetails(body(null, "id" to id)) }
    /**
     * The other maintenance detail calls send the same id-only body, each answered with its own
     * details model.
     */
    suspend fun getBreakdownMaintenanceRequestDetails(id: Int?): ApiResult<BreakdownMaintenanceDetailsModel> = apiResult { ApiProxy.api.getBreakdownMaintenanceRequestDetails(body(null, "id" to id)) }
    suspend fun getObdeMexMaintenanceRequestDetails(id: Int?): ApiResult<ObdeMexMaintenanceDetails> = apiResult { ApiProxy.api.getObdeMexMaintenanceRequestDetails(body(null, "id" to id)) }
    suspend fun getOffRoadMaintenanceRequestDetails(id: Int?): ApiResult<OffroadMaintenanceDetailsModel> = apiResult { ApiProxy.api.getOffRoadMaintenanceRequestDetails(body(null, "id" to id)) }
    suspend fun getPreventiveMaintenanceRequestDetails(id: Int?): ApiResult<PreventiveMaintenanceDetails> = apiResult { ApiProxy.api.getPreventiveMaintenanceRequestDetails(body(null, "id" to id)) }
    /**
     * No session keys are added, so the caller supplies the vehicle number; a null one is sent as
     * JSON null beside the page number.
     */
    suspend fun getInventoryList(page: Int, vehicleNumber: String?): ApiResult<List<Inventory>> = apiResult { ApiProxy.api.getInventoryList(body(null, "page" to page, "vehicleNumber" to vehicleNumber)) }
    /**
     * The filter is nested under the key "filter", next to the session's vehicle number and "type"
     * when a context is given. RequestsLoader and MaintenanceRequestListViewModel both pass their
     * MaintenanceFilter and the application context here.
     */
    suspend fun getMaintenanceRequestList(filter: Any?, context: Context?): ApiResult<List<MaintenanceRequest>> = apiResult { ApiProxy.api.getMaintenanceRequestList(body(context, "filter" to filter)) }
    /**
     * offRoadStatus is typed Any and written as gson's JSON of it, together with the id and the
     * session keys.
     */
    suspend fun getMaintenanceReRequestDetails(offRoadStatus: Any?, id: Int, context: Context?): ApiResult<MaintenanceRequest> =
        apiResult { ApiProxy.api.getMaintenanceReRequestDetails(body(context, "offRoadStatus" to offRoadStatus, "id" to id)) }
    /**
     * leaveType and userType go as numbers beside the session keys when a context is given.
     */
    suspend fun getLeaveList(userType: Int, leaveType: Int, context: Context?): ApiResult<List<LeaveModel>> =
        apiResult { ApiProxy.api.getLeaveList(body(context, "userType" to userType, "leaveType" to leaveType)) }

    // Odometer and vehicle
    suspend fun getGpsOdometerForFuelFilling(request: RequestParams): ApiResult<JsonElement> = apiResult { ApiProxy.api.getGpsOdometerForFuelFilling(request) }
    /**
     * These odometer answers are raw JSON: JsonElement for the fuel-filling pair and JsonNode for
     * getOdometerWithTypeForAll. Callers read the fields themselves.
     */
    suspend fun getOdometerForFuelFilling(request: RequestParams): ApiResult<JsonElement> = apiResult { ApiProxy.api.getOdometerForFuelFilling(request) }
    suspend fun getOdometerWithTypeForAll(request: RequestParams): ApiResult<JsonNode> = apiResult { ApiProxy.api.getOdometerWithTypeForAll(request) }
    /**
     * Sends only the session keys; with a null context the body is empty.
     */
    suspend fun getWorksShopNameList(context: Context?): ApiResult<List<ServerModel>> = apiResult { ApiProxy.api.getWorksShopNameList(body(context)) }
    /**
     * The vehicle asked about goes under "ambulance", separate from the session's "vehicleNumber",
     * so the two can name different vehicles.
     */
    suspend fun getAmbulanceAttendees(context: Context?, vehicleNumber: String?): ApiResult<AttendanceDetails> =
        apiResult { ApiProxy.api.getAmbulanceAttendees(body(context, "ambulance" to vehicleNumber)) }
    suspend fun getAmbulanceWiseOdometer(context: Context?, vehicleNumber: String?): ApiResult<JsonNode> =
        apiResult { ApiProxy.api.getAmbulanceWiseOdometer(body(context, "ambulance" to vehicleNumber)) }
    /**
     * The userType number is the only value added to the session keys.
     */
    suspend fun getAttendanceData(userType: Int, context: Context?): ApiResult<JsonNode> = apiResult { ApiProxy.api.getAttendanceData(body(context, "userType" to userType)) }
    /**
     * Latitude, longitude and speed go out as JSON numbers, and dateTime goes out as the string
     * given, or as JSON null.
     */
    suspend fun sendLatLong(latitude: Double, longitude: Double, speed: Double, dateTime: String?, context: Context?): ApiResult<JsonNode> =
        apiResult { ApiProxy.api.sendLatLong(body(context, "latitude" to latitude, "longitude" to longitude, "speed" to speed, "dateTime" to dateTime)) }

    /** The start-of-shift checklist (EquipmentChecklistBottomSheet). */
    suspend fun sendEquipmentsChecked(params: RequestParams): ApiResult<JsonNode> = apiResult { ApiProxy.api.sendEquipmentsChecked(params) }

    // Sends
    suspend fun runSendStockDispatched(request: RequestParams): ApiResult<JsonNode> = apiResult { ApiProxy.api.runSendStockDispatched(request) }
    /**
     * The sends below forward the caller's params unchanged, so the caller builds every key,
     * session values included.
     */
    suspend fun sendEquipmentDispatched(request: RequestParams): ApiResult<JsonElement> = apiResult { ApiProxy.api.sendEquipmentDispatched(request) }
    suspend fun sendEquipmentReceived(request: RequestParams): ApiResult<JsonElement> = apiResult { ApiProxy.api.sendEquipmentReceived(request) }
    /**
     * Return types differ: some sends answer with JsonElement and others with JsonNode, so callers
     * read the raw result accordingly.
     */
    suspend fun sendEquipmentRequest(request: RequestParams): ApiResult<JsonNode> = apiResult { ApiProxy.api.sendEquipmentRequest(request) }
    suspend fun sendOxygenFillingRequest(request: RequestParams): ApiResult<JsonNode> = apiResult { ApiProxy.api.sendOxygenFillingRequest(request) }
    suspend fun sendStockApprovalRequest(request: RequestParams): ApiResult<JsonNode> = apiResult { ApiProxy.api.sendStockApprovalRequest(request) }
    suspend fun sendEquipmentApprovalRequest(request: RequestParams): ApiResult<JsonNode> = apiResult { ApiProxy.api.sendEquipmentApprovalRequest(request) }
    suspend fun sendStockReceived(request: RequestParams): ApiResult<JsonNode> = apiResult { ApiProxy.api.sendStockReceived(request) }
    suspend fun sendStockRequest(request: RequestParams): ApiResult<JsonElement> = apiResult { ApiProxy.api.sendStockRequest(request) }
    /**
     * The updates also forward the caller's params as built.
     */
    suspend fun updateFuelFillingRequest(request: RequestParams): ApiResult<JsonNode> = apiResult { ApiProxy.api.updateFuelFillingRequest(request) }
    suspend fun updateOxygenFillingRequest(request: RequestParams): ApiResult<JsonNode> = apiResult { ApiProxy.api.updateOxygenFillingRequest(request) }
    /**
     * No context is passed, so only userType and leaveId are sent.
     */
    suspend fun cancelLeaveList(userType: Int, leaveId: Int): ApiResult<JsonNode> = apiResult { ApiProxy.api.cancelLeaveList(body(null, "userType" to userType, "leaveId" to leaveId)) }
    /**
     * Also built without session keys; a null remark is sent as JSON null.
     */
    suspend fun updateLeaveStatus(status: Int, leaveType: Int, remark: String?, leaveId: Int): ApiResult<JsonElement> =
        apiResult { ApiProxy.api.updateLeaveStatus(body(null, "status" to status, "leaveType" to leaveType, "remark" to remark, "leaveId" to leaveId)) }
    /**
     * The dates are sent as the strings given; nothing here checks their format.
     */
    suspend fun sendAddEditLeaveRequest(leaveId: Int, fromDate: String?, toDate: String?, reason: String?, leaveType: Int, context: Context?): ApiResult<JsonNode> =
        apiResult { ApiProxy.api.sendAddEditLeaveRequest(body(context, "leaveId" to leaveId, "fromDate" to fromDate, "toDate" to toDate, "reason" to reason, "leaveType" to leaveType)) }
    /**
     * checkInId is typed Any and written as gson's JSON of it. A null status or dateTime still
     * sends its key with JSON null.
     */
    suspend fun sendAttendanceDate(checkInId: Any?, userType: Int, context: Context?, status: Int?, dateTime: String?): ApiResult<JsonNode> =
        apiResult { ApiProxy.api.sendAttendanceDate(body(context, "checkInId" to checkInId, "userType" to userType, "status" to status, "dateTime" to dateTime)) }
    /**
     * rating is a Double, so a rating of 4 goes out as 4.0.
     */
    suspend fun sendFeedback(comment: String?, rating: Double, context: Context?): ApiResult<JsonElement> =
        apiResult { ApiProxy.api.sendFeedback(body(context, "comment" to comment, "rating" to rating)) }
    /**
     * context defaults to null, so unless a caller passes one the body has no session "type".
     * requestType is written as gson's JSON of the value given.
     */
    suspend fun approveRejectRequest(requestType: OffRoadStatusModel.ServerStatus?, id: Int?, vehicleNumber: String?, remark: String?, status: Int, context: Context? = null): ApiResult<JsonElement> =
        apiResult { ApiProxy.api.approveRejectRequest(body(context, "requestType" to requestType, "id" to id, "vehicleNumber" to vehicleNumber, "remark" to remark, "status" to status)) }
    /**
     * Built without a context. serviceInterval is a Double, and serviceSlot is whatever JSON gson
     * writes for it.
     */
    suspend fun sendAcceptRejectMaintenanceRequest(requestType: Any?, requestId: Any?, vehicleNumber: String?, description: String?, status: Int, serviceSlot: Any?, serviceInterval: Double): ApiResult<JsonNode> =
        apiResult { ApiProxy.api.sendAcceptRejectMaintenanceRequest(body(null, "requestType" to requestType, "requestId" to requestId, "vehicleNumber" to vehicleNumber, "description" to description, "status" to status, "serviceSlot" to serviceSlot, "serviceInterval" to serviceInterval)) }
    /**
     * selectedRemark goes out under the key "standardRemark".
     */
    suspend fun submitMaintenanceUpdate(requestType: Any?, mode: Any?, remark: String?, selectedRemark: Any?, currentOdometer: Any?, context: Context?): ApiResult<JsonElement> =
        apiResult { ApiProxy.api.submitMaintenanceUpdate(body(context, "requestType" to requestType, "mode" to mode, "remark" to remark, "standardRemark" to selectedRemark, "currentOdometer" to currentOdometer)) }
    /**
     * Multipart: form turns each value into a text field, strings as they are and anything else as
     * its JSON, so a null id becomes the text null. files drops null paths and paths with no file
     * on disk, so a missing file is left out without an error.
     */
    suspend fun updateMaintenanceRequest(requestType: OffRoadStatusModel.ServerStatus?, id: Int?, vehicleNumber: String?, status: Any?, filePaths: List<String?>?, context: Context?): ApiResult<JsonElement> =
        apiResult { ApiProxy.api.updateMaintenanceRequest(form(context, "requestType" to requestType, "id" to id, "vehicleNumber" to vehicleNumber, "status" to status), files("files[]", filePaths)) }
    /**
     * The same multipart shape; each existing photo becomes one part named files[].
     */
    suspend fun addMaintenanceRerequest(offRoadStatus: Any?, id: Int, remarks: String?, photoPaths: List<String?>?, context: Context?): ApiResult<JsonElement> =
        apiResult { ApiProxy.api.addMaintenanceRerequest(form(context, "offRoadStatus" to offRoadStatus, "id" to id, "remarks" to remarks), files("files[]", photoPaths)) }
    /**
     * The one path is wrapped in a list, so a null or missing file sends the two fields with no
     * document part.
     */
    suspend fun uploadDocument(filePath: String?, context: Context?, documentType: Int, documentId: Int): ApiResult<JsonNode> =
        apiResult { ApiProxy.api.uploadDocument(form(context, "documentType" to documentType, "documentId" to documentId), files("document", listOf(filePath))) }

    // Request forms
    suspend fun addOffroadMaintenanceRequest(requestDate: String?, vehicleNumber: String?, paymentModeList: Any?, paymentMode: Any?, amount: Double, selectedPaymentModes: Any?, attachments: List<String?>?, remarks: String?, context: Context?): ApiResult<JsonNode> =
        apiResult { ApiProxy.api.addOffroadMaintenanceRequest(form(context, "requestDate" to requestDate, "vehicleNumber" to vehicleNumber, "paymentModeList" to paymentModeList, "paymentMode" to paymentMode, "amount" to amount, "selectedPaymentModes" to selectedPaymentModes, "remarks" to remarks), files("files[]", attachments)) }
    /**
     * A JSON body, not multipart. The vehicle number goes under "vehicleNo", beside the session's
     * "vehicleNumber".
     */
    suspend fun addPreventiveMaintenanceRequest(dueDate: String?, vehicleNumber: String?, districts: Any?, standardRemark: Any?, selectedVehicle: Any?, managers: Any?, errors: Any?, districtName: Any?, amount: Double, remark: String?, location: Any?, context: Context?): ApiResult<JsonNode> =
        apiResult { ApiProxy.api.addPreventiveMaintenanceRequest(body(context, "dueDate" to dueDate, "vehicleNo" to vehicleNumber, "districts" to districts, "standardRemark" to standardRemark, "selectedVehicle" to selectedVehicle, "managers" to managers, "errors" to errors, "districtName" to districtName, "amount" to amount, "remark" to remark, "location" to location)) }
    /**
     * Also a JSON body with no files; list and model arguments such as tyreNoList are nested as
     * JSON.
     */
    suspend fun addObdeMexMaintenanceRequest(date: String?, description: String?, location: Any?, driverName: String?, driverContact: String?, notes: String?, distance: Double, districtManagers: Any?, standardRemark: Any?, tyreType: Any?, informedTo: Any?, tyreNoList: Any?, context: Context?): ApiResult<JsonElement> =
        apiResult { ApiProxy.api.addObdeMexMaintenanceRequest(body(context, "date" to date, "description" to description, "location" to location, "driverName" to driverName, "driverContact" to driverContact, "notes" to notes, "distance" to distance, "districtManagers" to districtManagers, "standardRemark" to standardRemark, "tyreType" to tyreType, "informedTo" to informedTo, "tyreNoList" to tyreNoList)) }
    /**
     * Multipart, so every list or model goes as its JSON text in one form field and numbers go as
     * their text. Example: a breakdownKmReading of 1500.0 is sent as the field text "1500.0".
     * filePaths is kept out of the fields and sent only as files[] parts.
     */
    suspend fun addBreakdownMaintenanceRequest(expectedDate: String?, maintenanceLocation: Any?, breakdownKmReading: Double, breakdownTypeList: Any?, maintenanceType: Any?, breakdownType: Any?, workshop: Any?, remark: String?, standardRemarkList: Any?, filePaths: List<String?>?, otherRemark: String?, vehicleUtilizer: Any?, context: Context?): ApiResult<JsonElement> =
        apiResult { ApiProxy.api.addBreakdownMaintenanceRequest(form(context, "expectedDate" to expectedDate, "maintenanceLocation" to maintenanceLocation, "breakdownKmReading" to breakdownKmReading, "breakdownTypeList" to breakdownTypeList, "maintenanceType" to maintenanceType, "breakdownType" to breakdownType, "workshop" to workshop, "remark" to remark, "standardRemarkList" to standardRemarkList, "otherRemark" to otherRemark, "vehicleUtilizer" to vehicleUtilizer), files("files[]", filePaths)) }
    /**
     * attachmentNames travels as a form field of its own, while the files themselves go as files[]
     * parts. kmText and kmReading are sent as the strings given.
     */
    suspend fun addAccidentalMaintenanceRequest(fromDate: String?, expectedDate: String?, kmText: String?, kmReading: String?, distance: Double, districtManagers: Any?, standardRemark: Any?, workshop: Any?, accidentalType: Any?, otherRemark: String?, informedTo: Any?, filePaths: List<String?>?, attachmentNames: Any?, description: String?, address: String?, contactNumber: String?, location: Any?, driverName: String?, remarks: String?, context: Context?): ApiResult<JsonNode> =
        apiResult { ApiProxy.api.addAccidentalMaintenanceRequest(form(context, "fromDate" to fromDate, "expectedDate" to expectedDate, "kmText" to kmText, "kmReading" to kmReading, "distance" to distance, "districtManagers" to districtManagers, "standardRemark" to standardRemark, "workshop" to workshop, "accidentalType" to accidentalType, "otherRemark" to otherRemark, "informedTo" to informedTo, "attachmentNames" to attachmentNames, "description" to description, "address" to address, "contactNumber" to contactNumber, "location" to location, "driverName" to driverName, "remarks" to remarks), files("files[]", filePaths)) }
    suspend fun addComplaintRequest(
        endDate: String?, returnDate: String?, endDateOverride: String?, previousCount: Any?, selectedIndex: Any?, selectedCount: Any?, equipmentName: Any?,
        pilotId: Int, serviceCenterCode: Any?, equipmentNameSelected: Any?, equipmentType: Any?, companyId: Int, sfrdlId: Int, description: String?,
        shiftTypeId: Int, vehicleId: Int, problemObserved: Any?, serviceCenter: Any?, gpsLocation: Any?, vehicleRegistrationId: Any?, remark: String?,
        distance: Double, remarkItem: Any?, emtItem: Any?, remarkValues: Any?, searchValue: Int, context: Context?
    ): ApiResult<JsonElement> = apiResult {
        // Every argument is sent under its own name in one JSON body with the session keys;
        // nullable values still send their keys as JSON null.
        ApiProxy.api.addComplaintRequest(body(context, "endDate" to endDate, "returnDate" to returnDate, "endDateOverride" to endDateOverride, "previousCount" to previousCount,
            "selectedIndex" to selectedIndex, "selectedCount" to selectedCount, "equipmentName" to equipmentName, "pilotId" to pilotId, "serviceCenterCode" to serviceCenterCode,
            "equipmentNameSelected" to equipmentNameSelected, "equipmentType" to equipmentType, "companyId" to companyId, "sfrdlId" to sfrdlId, "description" to description,
            "shiftTypeId" to shiftTypeId, "vehicleId" to vehicleId, "problemObserved" to problemObserved, "serviceCenter" to serviceCenter, "gpsLocation" to gpsLocation,
            "vehicleRegistrationId" to vehicleRegistrationId, "remark" to remark, "distance" to distance, "remarkItem" to remarkItem, "emtItem" to emtItem,
            "remarkValues" to remarkValues, "searchValue" to searchValue))
    }
    suspend fun sendTelriRixRequest(
        remarks: String?, vendorCost: Double, vendorRemarks: String?, engineerCost: Double, engineerRemarks: String?, address: String?, setPendingReason: Int, closeBy: Int,
        newEquipmentPartList: Any?, repairedEquipmentPartList: Any?, enggRepPartList: Any?, otherPendingReason: Any?, selectedAssetId: Any?, selectedDepotId: Any?
    ): ApiResult<JsonNode> = apiResult {
        // Built without a context, so there are no session keys. selectedAssetId and
        // selectedDepotId go out as "assetId" and "depotId".
        ApiProxy.api.sendTelriRixRequest(body(null, "remarks" to remarks, "vendorCost" to vendorCost, "vendorRemarks" to vendorRemarks, "engineerCost" to engineerCost,
            "engineerRemarks" to engineerRemarks, "address" to address, "setPendingReason" to setPendingReason, "closeBy" to closeBy, "newEquipmentPartList" to newEquipmentPartList,
            "repairedEquipmentPartList" to repairedEquipmentPartList, "enggRepPartList" to enggRepPartList, "otherPendingReason" to otherPendingReason,
            "assetId" to selectedAssetId, "depotId" to selectedDepotId))
    }
    suspend fun sendVisitorsAddDetails(
        visitedId: Int, visitorName: String?, visitedTo: String?, company: String?, vehicleNumber: String?, remarks: String?, email: String?, phoneNumber: String?,
        purpose: String?, visitDate: String?, visitors: Any?, record: Any?, name: String?, context: Context?
    ): ApiResult<JsonNode> = apiResult {
        // The visitor's vehicle goes under "visitorVehicleNumber", so it does not collide with the
        // session's "vehicleNumber".
        ApiProxy.api.sendVisitorsAddDetails(body(context, "visitedId" to visitedId, "visitorName" to visitorName, "visitedTo" to visitedTo, "company" to company,
            "visitorVehicleNumber" to vehicleNumber, "remarks" to remarks, "email" to email, "phoneNumber" to phoneNumber, "purpose" to purpose, "visitDate" to visitDate,
            "visitors" to visitors, "record" to record, "name" to name))
    }
    suspend fun sendTrainingDemoAddDetails(
        trainingId: Int, trainees: Any?, options: Any?, purpose: String?, place: String?, currentOdometer: Int, previousOdometer: Int, date: String?,
        districts: Any?, remark: Any?, filter: Any?, context: Context?
    ): ApiResult<JsonElement> = apiResult {
        // The odometer readings go as whole numbers; filter and the other Any arguments are nested
        // as gson's JSON of them.
        ApiProxy.api.sendTrainingDemoAddDetails(body(context, "trainingId" to trainingId, "trainees" to trainees, "options" to options, "purpose" to purpose, "place" to place,
            "currentOdometer" to currentOdometer, "previousOdometer" to previousOdometer, "date" to date, "districts" to districts, "remark" to remark, "filter" to filter))
    }
    suspend fun sendFuelFillingRequest(
        invoiceNumber: String?, fillingDetails: Any?, pricePerLitre: Double, litres: Double, totalCost: Double, stationId: Any?, otherVendor: String?, subType: String?,
        otherNote: String?, minOdometer: Int, lastOdometer: Int, odometerReading: Int, remarkType: String?, otherRemark: String?, otherFuelType: String?, stationName: String?,
        pricePerLitreText: String?, distance: Int, mileage: Double, date: String?, vehicleIndex: Int, vehicleNumber: String?, stations: Any?, context: Context?,
        pendingLitres: Double, vehicleId: Int, categoryId: Int
    ): ApiResult<JsonElement> = apiResult {
        // The vehicle number argument goes under "fuelVehicleNumber", apart from the session's
        // "vehicleNumber". pricePerLitre is sent as a number and pricePerLitreText as the string
        // given.
        ApiProxy.api.sendFuelFillingRequest(body(context, "invoiceNumber" to invoiceNumber, "fillingDetails" to fillingDetails, "pricePerLitre" to pricePerLitre, "litres" to litres,
            "totalCost" to totalCost, "stationId" to stationId, "otherVendor" to otherVendor, "subType" to subType, "otherNote" to otherNote, "minOdometer" to minOdometer,
            "lastOdometer" to lastOdometer, "odometerReading" to odometerReading, "remarkType" to remarkType, "otherRemark" to otherRemark, "otherFuelType" to otherFuelType,
            "stationName" to stationName, "pricePerLitreText" to pricePerLitreText, "distance" to distance, "mileage" to mileage, "date" to date, "vehicleIndex" to vehicleIndex,
            "fuelVehicleNumber" to vehicleNumber, "stations" to stations, "pendingLitres" to pendingLitres, "vehicleId" to vehicleId, "categoryId" to categoryId))
    }
}

/*
 * Declares the backend endpoints as a Retrofit interface. Retrofit builds the implementation at
 * runtime, so each method's annotations, parameter types and declared data type are the whole
 * contract with the server. Every call except downloadFile is a suspend function returning
 * Response. An HTTP error status therefore comes back as a Response for the caller to inspect,
 * while network and body-conversion failures are thrown from the call. Requests go out as
 * RequestParams for login and incident work, as JsonNode for the fleet and stock calls, or as
 * multipart parts for uploads. downloadFile streams its body through a plain Call, which the
 * caller must run and then close.
 */
package api

import api2.BaseServerResponse
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.AccidentalDetails
import app.model.TellaRioModel
import app.model.AmbulanceEquipmentRequestDetails
import app.model.AttendanceDetails
import app.model.AmbulanceStock
import app.model.AmbulanceStockDetails
import app.model.AmbulanceStockRequestDetailsModel
import app.model.BreakdownAmbulanceModel
import app.model.BreakdownMaintenanceDetailsModel
import app.model.BreakdownPartModel
import app.model.CompIncidentInfo
import app.model.ComplaintAndReplacement
import app.model.ComplaintDetailsModel
import app.model.DashboardFeatureModel
import app.model.DeviceInfo
import app.model.DidNumber
import app.model.DocumentModel
import app.model.DriverParamedicModel
import app.model.DriverParametersModel
import app.model.DriverParametersSyncStatus
import app.model.FuelRequest
import app.model.HandoverAssessmentDetails
import app.model.HandoverIssue
import app.model.HospitalListModel
import app.model.HospitalSelectedModel
import app.model.IdNamePair
import app.model.IncidentDetails
import app.model.InitialAssessmentDetails
import app.model.Inventory
import app.model.LeaveModel
import app.model.MaintenanceRequest
import app.model.ObdeMexMaintenanceDetails
import app.model.ObviousDeathModel
import app.model.OffRoadStatusModel
import app.model.OffroadMaintenanceDetailsModel
import app.model.OngoingAssessmentDetailsModel
import app.model.OxygenRequestModel
import app.model.PatientDetails
import app.model.PreventiveMaintenanceDetails
import app.model.PrivateAmbLoginResponse
import app.model.RoleModel
import app.model.ServerModel
import app.model.StockListModel
import app.model.TrainingDemoDetails
import app.model.VehicleInfo
import app.model.VisitorDetails
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The backend's calls. Each is a POST to the path of its own name under RetrofitObject's base URL,
 * with the caller's JSON body (none for the calls without one), answered by a BaseServerResponse
 * whose data has the type given here. submitReport is a multipart upload; downloadFile fetches a
 * file by its full URL.
 */
interface ApiService {

    // Login
    @POST("driverLogin") suspend fun driverLogin(@Body params: RequestParams): Response<BaseServerResponse<PrivateAmbLoginResponse>>
    /**
     * These reset, OTP and validation calls declare JsonNode as their data type, so their replies
     * are not bound to a model class. Of the login calls, only driverLogin, checkVehicleOtp,
     * getVehicleOtp and getRequestForLoginRole declare model types.
     */
    @POST("forgotPassword") suspend fun forgotPassword(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("resendPilotEmtOtp") suspend fun resendPilotEmtOtp(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("resendVehicleOtp") suspend fun resendVehicleOtp(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("requestPilotEmtOtp") suspend fun requestPilotEmtOtp(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("validateUser") suspend fun validateUser(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("checkPilotEmtOtp") suspend fun checkPilotEmtOtp(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    /**
     * A successful OTP check is parsed into DriverParamedicModel. If the server sends data of
     * another shape, such as an array where an object is expected, conversion fails and the
     * suspend call throws instead of returning a Response.
     */
    @POST("checkVehicleOtp") suspend fun checkVehicleOtp(@Body params: RequestParams): Response<BaseServerResponse<DriverParamedicModel>>
    @POST("getVehicleOtp") suspend fun getVehicleOtp(@Body params: RequestParams): Response<BaseServerResponse<VehicleInfo>>
    /**
     * There is no body parameter, yet Retrofit still sends the POST, with an empty body. The
     * list's element type is nullable, so a null entry in the returned array reaches the caller as
     * null and has to be skipped before a role is read.
     */
    @POST("getRequestForLoginRole") suspend fun getRequestForLoginRole(): Response<BaseServerResponse<List<RoleModel?>>>

    // Launcher
    @POST("checkLatLngApiHit") suspend fun checkLatLngApiHit(): Response<BaseServerResponse<JsonNode>>
    /**
     * getDeviceInfo posts RequestParams and binds its data to DeviceInfo. checkLatLngApiHit, just
     * above, posts with no body and declares only JsonNode.
     */
    @POST("getDeviceInfo") suspend fun getDeviceInfo(@Body params: RequestParams): Response<BaseServerResponse<DeviceInfo>>

    // Files
    @Streaming @GET fun downloadFile(@Url url: String): Call<ResponseBody>

    // Incident
    @POST("getOdometerDifference") suspend fun getOdometerDifference(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    /**
     * The edit call answers with a whole OngoingAssessmentDetailsModel, whereas
     * submitOngoingAssessment further down answers only with JsonNode. Both post RequestParams;
     * they differ only in the shape of the reply.
     */
    @POST("editOngoingAssessment") suspend fun editOngoingAssessment(@Body params: RequestParams): Response<BaseServerResponse<OngoingAssessmentDetailsModel>>
    /**
     * A single patient comes back as one PatientDetails object, and getPatientList returns the
     * same model inside a list. A change to PatientDetails therefore affects how both replies are
     * parsed.
     */
    @POST("getPatientDetails") suspend fun getPatientDetails(@Body params: RequestParams): Response<BaseServerResponse<PatientDetails>>
    @POST("getPatientList") suspend fun getPatientList(@Body params: RequestParams): Response<BaseServerResponse<List<PatientDetails>>>
    /**
     * The lookups without a body all bind to List<ServerModel>, one model shared by many of the
     * list sources in this interface. A change to ServerModel's fields changes how every one of
     * these replies is parsed.
     */
    @POST("getPatientAvailableReasons") suspend fun getPatientAvailableReasons(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getPatientStatus") suspend fun getPatientStatus(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getPrivateHospitalPaymentModes") suspend fun getPrivateHospitalPaymentModes(): Response<BaseServerResponse<List<ServerModel>>>
    /**
     * Unlike the body-less lookups around it, this call posts RequestParams, so the list it
     * returns depends on what the caller puts in the request. getChiefComplaints, getBloodGroups,
     * getCaseTypes, getDistricts and getPatientReasons work the same way.
     */
    @POST("getProviderImpressions") suspend fun getProviderImpressions(@Body params: RequestParams): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getPupils") suspend fun getPupils(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getResponseSoundList") suspend fun getResponseSoundList(): Response<BaseServerResponse<List<ServerModel>>>
    /**
     * Binds to HospitalSelectedModel, a different model from the HospitalListModel that
     * getStateDistrictHospitalList returns.
     */
    @POST("getHospitalDetails") suspend fun getHospitalDetails(@Body params: RequestParams): Response<BaseServerResponse<HospitalSelectedModel>>
    @POST("getChiefComplaints") suspend fun getChiefComplaints(@Body params: RequestParams): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getSkinList") suspend fun getSkinList(): Response<BaseServerResponse<List<ServerModel>>>
    /**
     * Parts go into the body in parameter order: incidentId, then the files, then patientId, note
     * and the two availability flags. Each named RequestBody becomes a form-data part under its
     * annotation name, so the flags must be turned into text bodies by the caller. The files list
     * takes no name because each MultipartBody.Part already carries its own. An empty list adds no
     * parts, and the five named parts still make the body valid.
     */
    @Multipart @POST("submitReport") suspend fun submitReport(
        @Part("incidentId") incidentId: RequestBody,
        @Part files: List<MultipartBody.Part>,
        @Part("patientId") patientId: RequestBody,
        @Part("note") note: RequestBody,
        @Part("imageAvailable") imageAvailable: RequestBody,
        @Part("videoAvailable") videoAvailable: RequestBody
    ): Response<BaseServerResponse<JsonNode>>
    /**
     * acceptIncidentId and the submit and add calls after it send RequestParams and declare
     * JsonNode data. Their success is therefore read from the Response status and the
     * BaseServerResponse wrapper, not from a typed record.
     */
    @POST("acceptIncidentId") suspend fun acceptIncidentId(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("completeClosure") suspend fun completeClosure(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("submitPatientConsumable") suspend fun submitPatientConsumable(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("submitPatientHandoverCondition") suspend fun submitPatientHandoverCondition(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("submitPatientHandoverIssue") suspend fun submitPatientHandoverIssue(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("addPatient") suspend fun addPatient(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("submitInitialAssessment") suspend fun submitInitialAssessment(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("addOtherHospital") suspend fun addOtherHospital(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getPatientMedicine") suspend fun getPatientMedicine(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    /**
     * This call posts RequestParams but returns the same List<AmbulanceStockDetails> as
     * getEquipmentList, which posts a JsonNode, so one model serves both replies.
     */
    @POST("getEquipmentListCount") suspend fun getEquipmentListCount(@Body params: RequestParams): Response<BaseServerResponse<List<AmbulanceStockDetails>>>
    @POST("addConsumableNonUnit") suspend fun addConsumableNonUnit(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getPvtHospitalAmount") suspend fun getPvtHospitalAmount(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("addMedicineNonUnit") suspend fun addMedicineNonUnit(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getAtSceneResponseRemarks") suspend fun getAtSceneResponseRemarks(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("submitOngoingAssessment") suspend fun submitOngoingAssessment(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getBloodGroups") suspend fun getBloodGroups(@Body params: RequestParams): Response<BaseServerResponse<List<ServerModel>>>
    @POST("checkPatientAvailable") suspend fun checkPatientAvailable(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getGcs") suspend fun getGcs(): Response<BaseServerResponse<List<ServerModel>>>
    /**
     * The single-parameter fetch binds to DriverParametersSyncStatus, while getAllDriverParameters
     * binds to DriverParametersModel. The two calls are not interchangeable even though both post
     * RequestParams.
     */
    @POST("getDriverParameters") suspend fun getDriverParameters(@Body params: RequestParams): Response<BaseServerResponse<DriverParametersSyncStatus>>
    @POST("getCaseTypes") suspend fun getCaseTypes(@Body params: RequestParams): Response<BaseServerResponse<List<ServerModel>>>
    @POST("updateOdometer") suspend fun updateOdometer(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getEquipmentBreakdownOdometers") suspend fun getEquipmentBreakdownOdometers(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getLocations") suspend fun getLocations(): Response<BaseServerResponse<List<ServerModel>>>
    /**
     * The two edit calls and the two NonUnit fetches for consumables and medicine all bind to
     * StockListModel. That one model has to fit all four replies.
     */
    @POST("editPatientConsumable") suspend fun editPatientConsumable(@Body params: RequestParams): Response<BaseServerResponse<StockListModel>>
    /**
     * The data is a single DidNumber object, not a list. A JSON array here would fail conversion
     * and throw.
     */
    @POST("getDidNumbers") suspend fun getDidNumbers(): Response<BaseServerResponse<DidNumber>>
    @POST("getDistricts") suspend fun getDistricts(@Body params: RequestParams): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getAllDriverParameters") suspend fun getAllDriverParameters(@Body params: RequestParams): Response<BaseServerResponse<DriverParametersModel>>
    @POST("editPatientHandoverCondition") suspend fun editPatientHandoverCondition(@Body params: RequestParams): Response<BaseServerResponse<HandoverAssessmentDetails>>
    @POST("editPatientHandoverIssue") suspend fun editPatientHandoverIssue(@Body params: RequestParams): Response<BaseServerResponse<HandoverIssue>>
    @POST("getPatientHandoverIssueList") suspend fun getPatientHandoverIssueList(): Response<BaseServerResponse<List<ServerModel>>>
    /**
     * The state, district and hospital data comes back as one HospitalListModel object rather than
     * as a list.
     */
    @POST("getStateDistrictHospitalList") suspend fun getStateDistrictHospitalList(@Body params: RequestParams): Response<BaseServerResponse<HospitalListModel>>
    /**
     * A single assigned call is an IncidentDetails object, the same model that
     * getAmbulanceWiseCallList and getAssignedCallList return in lists.
     */
    @POST("getAssignIncidentCallDetails") suspend fun getAssignIncidentCallDetails(@Body params: RequestParams): Response<BaseServerResponse<IncidentDetails>>
    @POST("checkAllInfo") suspend fun checkAllInfo(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getInitialAssessment") suspend fun getInitialAssessment(@Body params: RequestParams): Response<BaseServerResponse<InitialAssessmentDetails>>
    @POST("getInjuryMatrix") suspend fun getInjuryMatrix(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getInterventions") suspend fun getInterventions(): Response<BaseServerResponse<List<ServerModel>>>
    /**
     * The report comes back as one ServerModel object, the same type the lookup lists hold as
     * their entries.
     */
    @POST("getReportData") suspend fun getReportData(@Body params: RequestParams): Response<BaseServerResponse<ServerModel>>
    @POST("getAtSceneTimeDiffOnClosePg") suspend fun getAtSceneTimeDiffOnClosePg(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getMedicalAdviceGivenBy") suspend fun getMedicalAdviceGivenBy(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getMedicalHistory") suspend fun getMedicalHistory(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("editPatientMedicine") suspend fun editPatientMedicine(@Body params: RequestParams): Response<BaseServerResponse<StockListModel>>
    @POST("getPatientReasons") suspend fun getPatientReasons(@Body params: RequestParams): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getConsumableNonUnit") suspend fun getConsumableNonUnit(@Body params: RequestParams): Response<BaseServerResponse<StockListModel>>
    @POST("getMedicineNonUnit") suspend fun getMedicineNonUnit(@Body params: RequestParams): Response<BaseServerResponse<StockListModel>>
    /**
     * Returns ObviousDeathModel entries rather than the ServerModel used by most lists in this
     * section.
     */
    @POST("getObviousDeathList") suspend fun getObviousDeathList(@Body params: RequestParams): Response<BaseServerResponse<List<ObviousDeathModel>>>
    /**
     * Like getOdometerDifference, updateOdometer and getEquipmentBreakdownOdometers, this call
     * declares JsonNode, so none of the incident-side odometer calls binds to a model.
     */
    @POST("getPreviousOdometer") suspend fun getPreviousOdometer(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>

    // Fleet, maintenance, stock, leave, attendance, visitors, training, documents, dashboard
    @POST("getAccidentalTypeList") suspend fun getAccidentalTypeList(): Response<BaseServerResponse<List<ServerModel>>>
    /**
     * The fleet-side lookups without a body likewise bind to ServerModel lists.
     * getQualityCheckList is the exception and uses IdNamePair.
     */
    @POST("getBreakdownTypeList") suspend fun getBreakdownTypeList(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getCylinderTypeList") suspend fun getCylinderTypeList(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getOxygenStationList") suspend fun getOxygenStationList(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getPaymentModeList") suspend fun getPaymentModeList(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getTyreTypeList") suspend fun getTyreTypeList(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getStandardRemarkForComplaint") suspend fun getStandardRemarkForComplaint(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getStateList") suspend fun getStateList(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getShiftType") suspend fun getShiftType(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getBririTro") suspend fun getBririTro(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getStandardRemark") suspend fun getStandardRemark(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getSendRemarkList") suspend fun getSendRemarkList(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("sendRemarkList") suspend fun sendRemarkList(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getQualityCheckList") suspend fun getQualityCheckList(): Response<BaseServerResponse<List<IdNamePair>>>
    /**
     * From here on, the body is a JsonNode rather than RequestParams. These filtered lookups
     * return ServerModel lists that depend on what the caller puts in that body.
     */
    @POST("getAmbulanceStatusList") suspend fun getAmbulanceStatusList(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getBreakdownDistrictList") suspend fun getBreakdownDistrictList(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getBreakdownEquipmentList") suspend fun getBreakdownEquipmentList(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getBreakdownEquipmentTypeList") suspend fun getBreakdownEquipmentTypeList(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getBreakdownServiceCenterList") suspend fun getBreakdownServiceCenterList(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getBreakdownSeverityList") suspend fun getBreakdownSeverityList(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getBreakdownShiftType") suspend fun getBreakdownShiftType(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getEmtList") suspend fun getEmtList(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getPilotList") suspend fun getPilotList(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getProblemObserved") suspend fun getProblemObserved(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getFuelStationList") suspend fun getFuelStationList(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getInformedToList") suspend fun getInformedToList(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getDistrictManagerList") suspend fun getDistrictManagerList(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getStandardRemarkListWithTypeForAll") suspend fun getStandardRemarkListWithTypeForAll(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    /**
     * getDistrictWiseBririTro returns BreakdownAmbulanceModel entries, while the plain getBririTro
     * lookup earlier returns ServerModel, so the two replies are not interchangeable.
     */
    @POST("getDistrictWiseBririTro") suspend fun getDistrictWiseBririTro(@Body params: JsonNode): Response<BaseServerResponse<List<BreakdownAmbulanceModel>>>
    @POST("getBreakdownPartUsedList") suspend fun getBreakdownPartUsedList(@Body params: JsonNode): Response<BaseServerResponse<List<BreakdownPartModel>>>
    /**
     * getAmbulanceWiseCallList and getAssignedCallList both return IncidentDetails, the model that
     * getAssignIncidentCallDetails returns for a single call.
     */
    @POST("getAmbulanceWiseCallList") suspend fun getAmbulanceWiseCallList(@Body params: JsonNode): Response<BaseServerResponse<List<IncidentDetails>>>
    /**
     * The complaint list returns ComplaintAndReplacement items, while the details call returns a
     * separate ComplaintDetailsModel, so a list entry is not the full record.
     */
    @POST("getComplaintAndReplacementRequestList") suspend fun getComplaintAndReplacementRequestList(@Body params: JsonNode): Response<BaseServerResponse<List<ComplaintAndReplacement>>>
    @POST("getComplaintAndReplacementDetails") suspend fun getComplaintAndReplacementDetails(@Body params: JsonNode): Response<BaseServerResponse<ComplaintDetailsModel>>
    @POST("getAmbulanceOffRoadStatus") suspend fun getAmbulanceOffRoadStatus(@Body params: JsonNode): Response<BaseServerResponse<OffRoadStatusModel>>
    @POST("getDocumentListWithStatus") suspend fun getDocumentListWithStatus(@Body params: JsonNode): Response<BaseServerResponse<List<DocumentModel>>>
    /**
     * Three equipment calls bind to AmbulanceEquipmentRequestDetails: the dispatched, details and
     * approve-and-dispatch fetches. Three stock calls bind to AmbulanceStockRequestDetailsModel,
     * so each family shares one details model across its calls.
     */
    @POST("getDispatchedEquipment") suspend fun getDispatchedEquipment(@Body params: JsonNode): Response<BaseServerResponse<AmbulanceEquipmentRequestDetails>>
    @POST("getDispatchedStock") suspend fun getDispatchedStock(@Body params: JsonNode): Response<BaseServerResponse<AmbulanceStockRequestDetailsModel>>
    @POST("getEquipmentDetails") suspend fun getEquipmentDetails(@Body params: JsonNode): Response<BaseServerResponse<AmbulanceEquipmentRequestDetails>>
    @POST("getEquipmentDetailsForApproveAndDispatch") suspend fun getEquipmentDetailsForApproveAndDispatch(@Body params: JsonNode): Response<BaseServerResponse<AmbulanceEquipmentRequestDetails>>
    /**
     * getEquipmentList returns AmbulanceStockDetails items, the same type getEquipmentListCount
     * returns. getEquipmentRequestList and getStockRequestList share AmbulanceStock instead.
     */
    @POST("getEquipmentList") suspend fun getEquipmentList(@Body params: JsonNode): Response<BaseServerResponse<List<AmbulanceStockDetails>>>
    @POST("getEquipmentRequestList") suspend fun getEquipmentRequestList(@Body params: JsonNode): Response<BaseServerResponse<List<AmbulanceStock>>>
    @POST("getStockDetails") suspend fun getStockDetails(@Body params: JsonNode): Response<BaseServerResponse<AmbulanceStockRequestDetailsModel>>
    @POST("getStockForApproveAndDispatch") suspend fun getStockForApproveAndDispatch(@Body params: JsonNode): Response<BaseServerResponse<AmbulanceStockRequestDetailsModel>>
    /**
     * Both MelveRen lists return TrainingDemoDetails, which getTrainingRequestDetails returns
     * singly. The visitor lists and getVisitorsTrainingRequestDetails likewise share
     * VisitorDetails.
     */
    @POST("getMelveRenList") suspend fun getMelveRenList(@Body params: JsonNode): Response<BaseServerResponse<List<TrainingDemoDetails>>>
    @POST("getMelveRenRequestList") suspend fun getMelveRenRequestList(@Body params: JsonNode): Response<BaseServerResponse<List<TrainingDemoDetails>>>
    @POST("getVisitorsList") suspend fun getVisitorsList(@Body params: JsonNode): Response<BaseServerResponse<List<VisitorDetails>>>
    @POST("getVisitorsRequestList") suspend fun getVisitorsRequestList(@Body params: JsonNode): Response<BaseServerResponse<List<VisitorDetails>>>
    /**
     * Fuel requests use FuelRequest for both the list and the details call, and oxygen requests
     * use OxygenRequestModel for both.
     */
    @POST("getFuelRequestList") suspend fun getFuelRequestList(@Body params: JsonNode): Response<BaseServerResponse<List<FuelRequest>>>
    @POST("getOxygenRequestList") suspend fun getOxygenRequestList(@Body params: JsonNode): Response<BaseServerResponse<List<OxygenRequestModel>>>
    @POST("getOxygenRequestDetails") suspend fun getOxygenRequestDetails(@Body params: JsonNode): Response<BaseServerResponse<OxygenRequestModel>>
    @POST("getStockRequestList") suspend fun getStockRequestList(@Body params: JsonNode): Response<BaseServerResponse<List<AmbulanceStock>>>
    @POST("getFuelRequestDetails") suspend fun getFuelRequestDetails(@Body params: JsonNode): Response<BaseServerResponse<FuelRequest>>
    @POST("getVisitorsTrainingRequestDetails") suspend fun getVisitorsTrainingRequestDetails(@Body params: JsonNode): Response<BaseServerResponse<VisitorDetails>>
    @POST("getTrainingRequestDetails") suspend fun getTrainingRequestDetails(@Body params: JsonNode): Response<BaseServerResponse<TrainingDemoDetails>>
    /**
     * Each maintenance type has its own details model: accidental, breakdown, ObdeMex, offroad and
     * preventive. getMaintenanceRequestList and getMaintenanceReRequestDetails share
     * MaintenanceRequest instead.
     */
    @POST("getAccidentalMaintenanceRequestDetails") suspend fun getAccidentalMaintenanceRequestDetails(@Body params: JsonNode): Response<BaseServerResponse<AccidentalDetails>>
    @POST("getBreakdownMaintenanceRequestDetails") suspend fun getBreakdownMaintenanceRequestDetails(@Body params: JsonNode): Response<BaseServerResponse<BreakdownMaintenanceDetailsModel>>
    @POST("getObdeMexMaintenanceRequestDetails") suspend fun getObdeMexMaintenanceRequestDetails(@Body params: JsonNode): Response<BaseServerResponse<ObdeMexMaintenanceDetails>>
    @POST("getOffRoadMaintenanceRequestDetails") suspend fun getOffRoadMaintenanceRequestDetails(@Body params: JsonNode): Response<BaseServerResponse<OffroadMaintenanceDetailsModel>>
    @POST("getPreventiveMaintenanceRequestDetails") suspend fun getPreventiveMaintenanceRequestDetails(@Body params: JsonNode): Response<BaseServerResponse<PreventiveMaintenanceDetails>>
    @POST("getInventoryList") suspend fun getInventoryList(@Body params: JsonNode): Response<BaseServerResponse<List<Inventory>>>
    @POST("getMaintenanceRequestList") suspend fun getMaintenanceRequestList(@Body params: JsonNode): Response<BaseServerResponse<List<MaintenanceRequest>>>
    @POST("getMaintenanceReRequestDetails") suspend fun getMaintenanceReRequestDetails(@Body params: JsonNode): Response<BaseServerResponse<MaintenanceRequest>>
    @POST("getLeaveList") suspend fun getLeaveList(@Body params: JsonNode): Response<BaseServerResponse<List<LeaveModel>>>
    /**
     * JsonElement is Gson's tree type, so the data may be an object, an array, a primitive or
     * JsonNull. The caller has to check which kind it holds before reading from it.
     */
    @POST("getGpsOdometerForFuelFilling") suspend fun getGpsOdometerForFuelFilling(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    @POST("getOdometerForFuelFilling") suspend fun getOdometerForFuelFilling(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    @POST("getOdometerWithTypeForAll") suspend fun getOdometerWithTypeForAll(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("getWorksShopNameList") suspend fun getWorksShopNameList(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getAmbulanceAttendees") suspend fun getAmbulanceAttendees(@Body params: JsonNode): Response<BaseServerResponse<AttendanceDetails>>
    @POST("getAmbulanceWiseOdometer") suspend fun getAmbulanceWiseOdometer(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("getAttendanceData") suspend fun getAttendanceData(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("sendLatLong") suspend fun sendLatLong(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    /**
     * Stock and equipment move through request, approval, dispatch and receipt calls. These
     * declare their data as JsonNode or JsonElement call by call; for example,
     * runSendStockDispatched declares JsonNode while sendEquipmentDispatched declares JsonElement.
     * The reader of each reply must therefore use the matching tree type.
     */
    @POST("runSendStockDispatched") suspend fun runSendStockDispatched(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("sendEquipmentDispatched") suspend fun sendEquipmentDispatched(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    @POST("sendEquipmentReceived") suspend fun sendEquipmentReceived(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    @POST("sendEquipmentRequest") suspend fun sendEquipmentRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("sendOxygenFillingRequest") suspend fun sendOxygenFillingRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("sendStockApprovalRequest") suspend fun sendStockApprovalRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("sendEquipmentApprovalRequest") suspend fun sendEquipmentApprovalRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("sendStockReceived") suspend fun sendStockReceived(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("sendStockRequest") suspend fun sendStockRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    @POST("updateFuelFillingRequest") suspend fun updateFuelFillingRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("updateOxygenFillingRequest") suspend fun updateOxygenFillingRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    /**
     * Leave calls mix reply types: getLeaveList binds to LeaveModel, cancelLeaveList and
     * sendAddEditLeaveRequest declare JsonNode, and updateLeaveStatus declares JsonElement.
     */
    @POST("cancelLeaveList") suspend fun cancelLeaveList(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("updateLeaveStatus") suspend fun updateLeaveStatus(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    @POST("sendAddEditLeaveRequest") suspend fun sendAddEditLeaveRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("sendAttendanceDate") suspend fun sendAttendanceDate(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("sendFeedback") suspend fun sendFeedback(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    /**
     * The approve or reject decision declares JsonElement data, so its reply is read as a Gson
     * tree.
     */
    @POST("approveRejectRequest") suspend fun approveRejectRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    @POST("sendAcceptRejectMaintenanceRequest") suspend fun sendAcceptRejectMaintenanceRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("submitMaintenanceUpdate") suspend fun submitMaintenanceUpdate(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    /**
     * Kotlin would otherwise compile the map's value type as a wildcard, because RequestBody is
     * not final, and Retrofit rejects wildcard parameter types when it builds the method.
     * MultipartBody.Part is final, so its list needs no annotation. Each map entry becomes a
     * form-data part named by its key.
     */
    @Multipart @POST("updateMaintenanceRequest") suspend fun updateMaintenanceRequest(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<MultipartBody.Part>): Response<BaseServerResponse<JsonElement>>
    /**
     * The map's entries go into the body first, in the map's iteration order, and the file parts
     * follow. If both the map and the list are empty, OkHttp refuses to build a multipart body
     * with no parts and the call fails.
     */
    @Multipart @POST("addMaintenanceRerequest") suspend fun addMaintenanceRerequest(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<MultipartBody.Part>): Response<BaseServerResponse<JsonElement>>
    @Multipart @POST("uploadDocument") suspend fun uploadDocument(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<MultipartBody.Part>): Response<BaseServerResponse<JsonNode>>
    @Multipart @POST("addOffroadMaintenanceRequest") suspend fun addOffroadMaintenanceRequest(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<MultipartBody.Part>): Response<BaseServerResponse<JsonNode>>
    /**
     * Preventive and ObdeMex requests are plain JSON posts, unlike the offroad, breakdown and
     * accidental requests beside them, which are sent multipart with files.
     */
    @POST("addPreventiveMaintenanceRequest") suspend fun addPreventiveMaintenanceRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("addObdeMexMaintenanceRequest") suspend fun addObdeMexMaintenanceRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    @Multipart @POST("addBreakdownMaintenanceRequest") suspend fun addBreakdownMaintenanceRequest(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<MultipartBody.Part>): Response<BaseServerResponse<JsonElement>>
    @Multipart @POST("addAccidentalMaintenanceRequest") suspend fun addAccidentalMaintenanceRequest(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<MultipartBody.Part>): Response<BaseServerResponse<JsonNode>>
    @POST("addComplaintRequest") suspend fun addComplaintRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    @POST("sendTelriRixRequest") suspend fun sendTelriRixRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("sendVisitorsAddDetails") suspend fun sendVisitorsAddDetails(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>
    @POST("sendTrainingDemoAddDetails") suspend fun sendTrainingDemoAddDetails(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    @POST("sendFuelFillingRequest") suspend fun sendFuelFillingRequest(@Body params: JsonNode): Response<BaseServerResponse<JsonElement>>
    /**
     * The assigned call list returns IncidentDetails entries, the same model used for a single
     * assigned call.
     */
    @POST("getAssignedCallList") suspend fun getAssignedCallList(@Body params: JsonNode): Response<BaseServerResponse<List<IncidentDetails>>>
    /**
     * Dashboard features come back as one DashboardFeatureModel object. getWelreTec likewise
     * returns a single CompIncidentInfo.
     */
    @POST("getDashboardFeature") suspend fun getDashboardFeature(@Body params: JsonNode): Response<BaseServerResponse<DashboardFeatureModel>>
    @POST("getWelreTec") suspend fun getWelreTec(@Body params: JsonNode): Response<BaseServerResponse<CompIncidentInfo>>
    @Multipart @POST("callUploadPCRForm") suspend fun callUploadPCRForm(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<MultipartBody.Part>): Response<BaseServerResponse<JsonElement>>
    /**
     * Login and logout odometer details go as multipart, not as JSON like updateOdometer, so any
     * file travels as a part next to the text fields in the map.
     */
    @Multipart @POST("sendLoginOdometerDetails") suspend fun sendLoginOdometerDetails(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<MultipartBody.Part>): Response<BaseServerResponse<JsonElement>>
    @Multipart @POST("logoutWithOdometerDetails") suspend fun logoutWithOdometerDetails(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<MultipartBody.Part>): Response<BaseServerResponse<JsonElement>>
    /**
     * Returns TellaRioModel entries. sendEquipmentsChecked below posts JsonNode and declares only
     * JsonNode back.
     */
    @POST("getTellaRio") suspend fun getTellaRio(@Body params: JsonNode): Response<BaseServerResponse<List<TellaRioModel>>>
    @POST("sendEquipmentsChecked") suspend fun sendEquipmentsChecked(@Body params: JsonNode): Response<BaseServerResponse<JsonNode>>

    // Fleet, maintenance, stock, leave, attendance, visitors, training, documents, dashboard
    @POST("getStartFromBase") suspend fun getStartFromBase(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
    /**
     * getStartFromBase and getStartFromOptions both post a JsonNode and return ServerModel lists,
     * the same shape as the other lookups.
     */
    @POST("getStartFromOptions") suspend fun getStartFromOptions(@Body params: JsonNode): Response<BaseServerResponse<List<ServerModel>>>
}

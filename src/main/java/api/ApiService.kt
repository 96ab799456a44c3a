package api

import api2.BaseServerResponse
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.AmbulanceStockDetails
import app.model.DeviceInfo
import app.model.DidNumber
import app.model.DriverParamedicModel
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
import app.model.PrivateAmbLoginResponse
import app.model.RoleModel
import app.model.ServerModel
import app.model.StockListModel
import app.model.VehicleInfo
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
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The backend's calls. Each is a POST to the path of its own name under RetrofitObject's base URL,
 * with the caller's JSON body (none for the calls without one), answered by a BaseServerResponse
 * whose data has the type given here. submitReport is a multipart upload; downloadFile fetches a
 * file by its full URL.
 */
interface ApiService {

    // Login (the bodies are gson JsonObjects built by LoginRepository's callers)
    @POST("driverLogin") suspend fun driverLogin(@Body params: JsonObject): Response<BaseServerResponse<PrivateAmbLoginResponse>>
    @POST("forgotPassword") suspend fun forgotPassword(@Body params: JsonObject): Response<BaseServerResponse<JsonElement>>
    @POST("resendPilotEmtOtp") suspend fun resendPilotEmtOtp(@Body params: JsonObject): Response<BaseServerResponse<JsonElement>>
    @POST("resendVehicleOtp") suspend fun resendVehicleOtp(@Body params: JsonObject): Response<BaseServerResponse<JsonElement>>
    @POST("requestPilotEmtOtp") suspend fun requestPilotEmtOtp(@Body params: JsonObject): Response<BaseServerResponse<JsonElement>>
    @POST("validateUser") suspend fun validateUser(@Body params: JsonObject): Response<BaseServerResponse<JsonElement>>
    @POST("checkPilotEmtOtp") suspend fun checkPilotEmtOtp(@Body params: JsonObject): Response<BaseServerResponse<JsonElement>>
    @POST("checkVehicleOtp") suspend fun checkVehicleOtp(@Body params: JsonObject): Response<BaseServerResponse<DriverParamedicModel>>
    @POST("getVehicleOtp") suspend fun getVehicleOtp(@Body params: JsonObject): Response<BaseServerResponse<VehicleInfo>>
    @POST("getRequestForLoginRole") suspend fun getRequestForLoginRole(): Response<BaseServerResponse<List<RoleModel?>>>

    // Launcher
    @POST("checkLatLngApiHit") suspend fun checkLatLngApiHit(): Response<BaseServerResponse<JsonNode>>
    @POST("getDeviceInfo") suspend fun getDeviceInfo(@Body params: RequestParams): Response<BaseServerResponse<DeviceInfo>>

    // Files
    @Streaming @GET fun downloadFile(@Url url: String): Call<ResponseBody>

    // Incident
    @POST("getOdometerDifference") suspend fun getOdometerDifference(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("editOngoingAssessment") suspend fun editOngoingAssessment(@Body params: RequestParams): Response<BaseServerResponse<OngoingAssessmentDetailsModel>>
    @POST("getPatientDetails") suspend fun getPatientDetails(@Body params: RequestParams): Response<BaseServerResponse<PatientDetails>>
    @POST("getPatientList") suspend fun getPatientList(@Body params: RequestParams): Response<BaseServerResponse<List<PatientDetails>>>
    @POST("getPatientAvailableReasons") suspend fun getPatientAvailableReasons(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getPatientStatus") suspend fun getPatientStatus(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getPrivateHospitalPaymentModes") suspend fun getPrivateHospitalPaymentModes(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getProviderImpressions") suspend fun getProviderImpressions(@Body params: RequestParams): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getPupils") suspend fun getPupils(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getResponseSoundList") suspend fun getResponseSoundList(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getHospitalDetails") suspend fun getHospitalDetails(@Body params: RequestParams): Response<BaseServerResponse<HospitalSelectedModel>>
    @POST("getChiefComplaints") suspend fun getChiefComplaints(@Body params: RequestParams): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getSkinList") suspend fun getSkinList(): Response<BaseServerResponse<List<ServerModel>>>
    @Multipart @POST("submitReport") suspend fun submitReport(
        @Part("incidentId") incidentId: RequestBody,
        @Part files: List<MultipartBody.Part>,
        @Part("markAddress") markAddress: RequestBody,
        @Part("locationDetails") locationDetails: RequestBody,
        @Part("imageAvailable") imageAvailable: RequestBody,
        @Part("videoAvailable") videoAvailable: RequestBody
    ): Response<BaseServerResponse<JsonNode>>
    @POST("acceptIncidentId") suspend fun acceptIncidentId(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("completeClosure") suspend fun completeClosure(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("submitPatientConsumable") suspend fun submitPatientConsumable(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("submitPatientHandoverCondition") suspend fun submitPatientHandoverCondition(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("submitPatientHandoverIssue") suspend fun submitPatientHandoverIssue(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("addPatient") suspend fun addPatient(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("submitInitialAssessment") suspend fun submitInitialAssessment(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("addOtherHospital") suspend fun addOtherHospital(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getPatientMedicine") suspend fun getPatientMedicine(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getEquipmentListCount") suspend fun getEquipmentListCount(@Body params: RequestParams): Response<BaseServerResponse<List<AmbulanceStockDetails>>>
    @POST("addConsumableNonUnit") suspend fun addConsumableNonUnit(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getPvtHospitalAmount") suspend fun getPvtHospitalAmount(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("addMedicineNonUnit") suspend fun addMedicineNonUnit(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getAtSceneResponseRemarks") suspend fun getAtSceneResponseRemarks(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("submitOngoingAssessment") suspend fun submitOngoingAssessment(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getBloodGroups") suspend fun getBloodGroups(@Body params: RequestParams): Response<BaseServerResponse<List<ServerModel>>>
    @POST("checkPatientAvailable") suspend fun checkPatientAvailable(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getGcs") suspend fun getGcs(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getDriverParameters") suspend fun getDriverParameters(@Body params: RequestParams): Response<BaseServerResponse<DriverParametersSyncStatus>>
    @POST("getCaseTypes") suspend fun getCaseTypes(@Body params: RequestParams): Response<BaseServerResponse<List<ServerModel>>>
    @POST("updateOdometer") suspend fun updateOdometer(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getEquipmentBreakdownOdometers") suspend fun getEquipmentBreakdownOdometers(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getLocations") suspend fun getLocations(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("editPatientConsumable") suspend fun editPatientConsumable(@Body params: RequestParams): Response<BaseServerResponse<StockListModel>>
    @POST("getDidNumbers") suspend fun getDidNumbers(): Response<BaseServerResponse<DidNumber>>
    @POST("getDistricts") suspend fun getDistricts(@Body params: RequestParams): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getAllDriverParameters") suspend fun getAllDriverParameters(@Body params: RequestParams): Response<BaseServerResponse<DriverParametersModel>>
    @POST("editPatientHandoverCondition") suspend fun editPatientHandoverCondition(@Body params: RequestParams): Response<BaseServerResponse<HandoverAssessmentDetails>>
    @POST("editPatientHandoverIssue") suspend fun editPatientHandoverIssue(@Body params: RequestParams): Response<BaseServerResponse<HandoverIssue>>
    @POST("getPatientHandoverIssueList") suspend fun getPatientHandoverIssueList(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getStateDistrictHospitalList") suspend fun getStateDistrictHospitalList(@Body params: RequestParams): Response<BaseServerResponse<HospitalListModel>>
    @POST("getAssignIncidentCallDetails") suspend fun getAssignIncidentCallDetails(@Body params: RequestParams): Response<BaseServerResponse<IncidentDetails>>
    @POST("checkAllInfo") suspend fun checkAllInfo(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getInitialAssessment") suspend fun getInitialAssessment(@Body params: RequestParams): Response<BaseServerResponse<InitialAssessmentDetails>>
    @POST("getInjuryMatrix") suspend fun getInjuryMatrix(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getInterventions") suspend fun getInterventions(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getReportData") suspend fun getReportData(@Body params: RequestParams): Response<BaseServerResponse<ServerModel>>
    @POST("getAtSceneTimeDiffOnClosePg") suspend fun getAtSceneTimeDiffOnClosePg(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
    @POST("getMedicalAdviceGivenBy") suspend fun getMedicalAdviceGivenBy(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getMedicalHistory") suspend fun getMedicalHistory(): Response<BaseServerResponse<List<ServerModel>>>
    @POST("editPatientMedicine") suspend fun editPatientMedicine(@Body params: RequestParams): Response<BaseServerResponse<StockListModel>>
    @POST("getPatientReasons") suspend fun getPatientReasons(@Body params: RequestParams): Response<BaseServerResponse<List<ServerModel>>>
    @POST("getConsumableNonUnit") suspend fun getConsumableNonUnit(@Body params: RequestParams): Response<BaseServerResponse<StockListModel>>
    @POST("getMedicineNonUnit") suspend fun getMedicineNonUnit(@Body params: RequestParams): Response<BaseServerResponse<StockListModel>>
    @POST("getObviousDeathList") suspend fun getObviousDeathList(@Body params: RequestParams): Response<BaseServerResponse<List<ObviousDeathModel>>>
    @POST("getPreviousOdometer") suspend fun getPreviousOdometer(@Body params: RequestParams): Response<BaseServerResponse<JsonNode>>
}

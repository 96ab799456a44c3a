/*
 * Each method forwards its arguments to the matching ApiProxy.api call inside apiResult, which
 * hands back that call's outcome as an ApiResult of the declared type, so callers never handle the
 * raw response. The plain calls pass a caller-built RequestParams body through unchanged. The
 * three upload calls instead build a form from a context and named fields, and attach exactly one
 * photo file as the part named image.
 */
package app.dashboard

import android.content.Context
import api.ApiProxy
import api2.ApiResult
import app.domain.JsonNode
import app.domain.RequestParams
import app.model.CompIncidentInfo
import app.model.DashboardFeatureModel
import app.model.IncidentDetails
import app.model.TellaRioModel
import app.repository.apiResult
import app.repository.files
import app.repository.form
import com.google.gson.JsonElement

/**
 * The dashboard's calls: assigned incidents, features, completed calls, the PCR form photo, and
 * the odometer reading sent at login and logout. Results map as in the other repositories.
 */
class DashboardRepository {

    suspend fun getAssignedCallList(params: RequestParams): ApiResult<List<IncidentDetails>> = apiResult { ApiProxy.api.getAssignedCallList(params) }

    suspend fun getDashboardFeature(params: RequestParams): ApiResult<DashboardFeatureModel> = apiResult { ApiProxy.api.getDashboardFeature(params) }

    suspend fun getWelreTec(params: RequestParams): ApiResult<CompIncidentInfo> = apiResult { ApiProxy.api.getWelreTec(params) }

    /**
     * The previous odometer reading has no model class, so it is returned as a bare JsonNode.
     */
    suspend fun getOdometerDetails(params: RequestParams): ApiResult<JsonNode> = apiResult { ApiProxy.api.getPreviousOdometer(params) }

    /** The CQ messages for the role (CQMessageListActivity). */
    suspend fun getTellaRio(params: RequestParams): ApiResult<List<TellaRioModel>> = apiResult { ApiProxy.api.getTellaRio(params) }

    suspend fun callUploadPCRForm(context: Context?, photoPath: String, incidentId: String?): ApiResult<JsonElement> =
        apiResult { ApiProxy.api.callUploadPCRForm(form(context, "incidentId" to incidentId), files("image", listOf(photoPath))) }

    /** The reading with its photo file, sent as the PCR form photo is (the path is the sheet's photo). */
    suspend fun sendLoginOdometerDetails(context: Context?, photoPath: String, odometer: Int, loginType: Any?): ApiResult<JsonElement> =
        apiResult { ApiProxy.api.sendLoginOdometerDetails(form(context, "odometer" to odometer, "loginLogoutType" to loginType), files("image", listOf(photoPath))) }

    /**
     * Logout sends the same form fields and photo part as sendLoginOdometerDetails, and only the
     * endpoint differs, so the two forms stay in step only if they are edited together.
     */
    suspend fun logoutWithOdometerDetails(context: Context?, photoPath: String, odometer: Int, loginType: Any?): ApiResult<JsonElement> =
        apiResult { ApiProxy.api.logoutWithOdometerDetails(form(context, "odometer" to odometer, "loginLogoutType" to loginType), files("image", listOf(photoPath))) }
}

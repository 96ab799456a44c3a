/*
 * Turns each value that a screen's LiveData emits into view changes on that screen. One integer
 * kind stands for each screen, and the listener is cast to the class that kind expects. Most kinds
 * take an ApiResult and follow the same pattern: the loading flag drives a progress bar or
 * disables controls, an error shows a dialog or the list's error view, and data fills views or a
 * list adapter, or stores state and opens the next screen. Kind 9 takes a Boolean and kind 17 a
 * maintenance status instead. The three maintenance approval kinds share showRequestUpdated, and
 * the detail screens share orDash for empty fields.
 */
package app.assessment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import api2.ApiResult
import app.domain.JsonNode
import app.model.BreakdownMaintenanceDetailsModel
import app.model.FuelRequest
import app.model.MaintenanceRequest
import app.model.OffRoadStatusModel
import app.model.OxygenRequestModel
import app.model.PatientDetails
import app.model.ServerModel
import app.model.VisitorDetails
import app.model.VehicleInfo
import app.model.RoleModel
import app.maintenance.offroad.UploadedImagesFragment
import app.oxygen.filling.MaintenanceRouteAction
import app.ui.DateUtils
import app.ui.ErrorBottomSheet
import app.util.Coroutines
import com.brisazo.ambulanceapp.business.networking.RetrofitObject
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.incident.patient.PatientAvailableActivity
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity
import com.brisazo.ambulanceapp.modules.login.login.BothLoginWIthMobileNumberActivity
import com.brisazo.ambulanceapp.modules.login.login.LoginActivity
import com.brisazo.ambulanceapp.modules.login.login.PrivateAmbulanceLoginActivity
import com.brisazo.ambulanceapp.modules.login.userOtp.UserOtpActivity
import com.brisazo.ambulanceapp.modules.login.vehicleOtp.OtpActivity
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.SelectOxygenFuelFillingActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.UpdateFillingStatusActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestDetailsActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenRequestListActivity
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.VisitorsListOtherActivity
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.requestDetails.VisitorsRequestDetailsAtivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import app.handover.HandoverIssueSheet
import app.incident.patient.OtherReasonSheet
import api2.ApiErrorMessagesKt

/**
 * Shared observer of the screens' results; [action] selects which screen [listener] is. Kinds 3
 * and 4 serve two screens each, told apart by the listener's class.
 */
class UiStateObserver<T>(
    val action: Int,
    val listener: Any
) : Observer<T> {

    /**
     * Each branch casts value for itself, so T is never checked as a whole. A kind that pairs with
     * the wrong listener fails with a ClassCastException on the first emission, and a kind with no
     * branch is ignored.
     */
    override fun onChanged(value: T) {
        when (action) {
            // Symptoms list. An error keeps a list that is already attached and shows the list's
            // own error view only when nothing has loaded yet.
            0 -> (listener as SymptomsBottomSheet).run {
                val result = value as ApiResult<List<ServerModel>>
                // requireView throws IllegalStateException when the sheet has no view, so
                // emissions must arrive only while the sheet is shown.
                val list = requireView().findViewById<RecyclerViewExtended>(R.id.recSymptomsList)
                if (result.loading) list.showLoading() else list.hideLoading()
                if (result.error != null) {
                    if (list.adapter == null) list.showError()
                } else {
                    // Null data with no error changes nothing except the loading state set above.
                    result.data?.let {
                        adapter?.items = it
                        adapter?.notifyDataSetChanged()
                        // The adapter is attached only after its items are set, so list.adapter
                        // stays null until the first success, which is what the error branch
                        // tests.
                        list.adapter = adapter
                    }
                }
            }

            // Handover issue list, with the same flow as kind 0. The items go through setItems, so
            // any refresh of the rows is left to the adapter.
            1 -> (listener as HandoverIssueSheet).run {
                val result = value as ApiResult<List<ServerModel>>
                val list = requireView().findViewById<RecyclerViewExtended>(R.id.recPatientContentList)
                if (result.loading) list.showLoading() else list.hideLoading()
                if (result.error != null) {
                    if (list.adapter == null) list.showError()
                } else {
                    result.data?.let {
                        adapter?.setItems(it)
                        list.adapter = adapter
                    }
                }
            }

            // Yes or no answer to whether a patient is available. Errors show a dialog and keep
            // the screen open.
            2 -> (listener as PatientAvailableActivity).run {
                val result = value as ApiResult<*>
                // Neither answer can be given twice while the request runs.
                findViewById<LinearLayout>(R.id.lytYes).isEnabled = !result.loading
                findViewById<LinearLayout>(R.id.lytNo).isEnabled = !result.loading
                if (result.error != null) {
                    ApiErrorMessagesKt.showErrorDialog(result.error!!, supportFragmentManager, this, "", "")
                } else if (result.data != null) {
                    // 0 when a patient is there, 1 when not; the details screen reads both on resume.
                    getSharedPreferences("generalPref", Context.MODE_PRIVATE).edit()
                        .putInt("isAnyPatientAvailable", if (viewModel.patientAvailability == "yes") 0 else 1)
                        .apply()
                    // The same 0 or 1 is also saved through Coroutines, so both stores agree. For
                    // example, "yes" stores 0 in each, and any other answer stores 1.
                    Coroutines.savePatientAvailability(this, if (viewModel.patientAvailability == "yes") 0 else 1)
                    // The screen closes only on returned data, so a failed request leaves both
                    // answers available again.
                    finish()
                }
            }

            // Kind 3 serves two screens. The patient list fills its adapter; any other listener
            // must be the off-road details screen.
            3 -> if (listener is PatientListActivity) {
                listener.run {
                    val result = value as ApiResult<List<PatientDetails>>
                    val list = findViewById<RecyclerViewExtended>(R.id.recPatients)
                    if (result.loading) list.showLoading() else list.hideLoading()
                    if (result.error != null) {
                        if (list.adapter == null) list.showError()
                        // Unlike kinds 0 and 1, an error here also shows a dialog, even when a
                        // list from an earlier load stays on screen.
                        ApiErrorMessagesKt.showErrorDialog(result.error!!, supportFragmentManager, this, "", "")
                    } else {
                        result.data?.let {
                            // patientCount follows the size of the latest list. Three patients set
                            // it to 3, and an empty list sets 0.
                            viewModel.patientCount = it.size
                            patientAdapter.patients = it
                            patientAdapter.notifyDataSetChanged()
                            list.adapter = patientAdapter
                        }
                    }
                }
            } else {
                (listener as OffroadMaintenanceDetailsActivity).run {
                    showRequestUpdated(this, value as ApiResult<*>)
                }
            }

            // Kind 4 serves the other-reason sheet and the preventive maintenance screen.
            4 -> if (listener is OtherReasonSheet) {
                listener.run {
                    val result = value as ApiResult<List<ServerModel>>
                    // The list is found through sheetView, not requireView.
                    val list = sheetView.findViewById<RecyclerViewExtended>(R.id.recReasonList)
                    if (result.loading) list.showLoading() else list.hideLoading()
                    if (result.error != null) {
                        if (list.adapter == null) {
                            // The error view gets the reason-list title and the general
                            // description. They are set only on a first-load failure, just before
                            // the view is shown.
                            list.setErrorText(
                                getString(R.string.patient_not_coming_reason_list_error_title),
                                getString(R.string.general_list_error_desc)
                            )
                            list.showError()
                        }
                    } else {
                        result.data?.let {
                            adapter.reasons = it
                            adapter.notifyDataSetChanged()
                            list.adapter = adapter
                        }
                    }
                }
            } else {
                (listener as PreventiveMaintenanceDetailsActivity).run {
                    showRequestUpdated(this, value as ApiResult<*>)
                }
            }

            // The value here is the form's validity as a Boolean, not an ApiResult.
            9 -> (listener as BothLoginWIthMobileNumberActivity).run {
                // The password login follows the form; the OTP button follows canContinue (BothLoginObserver 0).
                val valid = value as Boolean? ?: false
                listOf(R.id.btnLogin).forEach {
                    findViewById<Button>(it).isEnabled = valid
                    // The background changes with the enabled state, so a disabled button also
                    // looks disabled.
                    findViewById<Button>(it).background = ContextCompat.getDrawable(
                        this,
                        if (valid) R.drawable.app_general_button_gradient else R.drawable.app_general_button_disabled_gradient
                    )
                }
            }

            // Vehicle lookup on the login screen. Submit is disabled while the request runs, and
            // errors show a dialog.
            10 -> (listener as LoginActivity).run {
                val result = value as ApiResult<*>
                findViewById<Button>(R.id.btnSubmit).isEnabled = !result.loading
                if (result.error != null) {
                    ApiErrorMessagesKt.showErrorDialog(result.error!!, supportFragmentManager, this, "", "")
                } else if (result.data != null) {
                    // The vehicle is known. A government ambulance goes on with its vehicle OTP; a
                    // private one logs in by mobile number (both crew members together, or one).
                    val govt = (result.data as VehicleInfo).isGovtAmbulance
                    // The government flag is written before the next screen starts. apply writes
                    // it to disk asynchronously.
                    Coroutines.getPreferences(this).edit().putBoolean("isGovAmbulance", govt).apply()
                    // The role comes from the intent that opened this screen and is passed on
                    // under both "type" and "roleType".
                    val role = intent.getSerializableExtra("type")
                    // The government flag wins over the role: a government vehicle goes to
                    // OtpActivity whatever the role. Otherwise BOTH goes to the two-user mobile
                    // login, and any other role, including none, goes to the private login.
                    val next = when {
                        govt -> OtpActivity::class.java
                        role == RoleModel.Role.BOTH -> BothLoginWIthMobileNumberActivity::class.java
                        else -> PrivateAmbulanceLoginActivity::class.java
                    }
                    startActivity(Intent(this, next).apply {
                        putExtra("type", role)
                        putExtra("roleType", role)
                        // The value entered in viewModel.paramedicPassword is passed on as the
                        // vehicle number.
                        putExtra("vehicleNumber", viewModel.paramedicPassword)
                    })
                }
            }

            // OTP check for a single user. While loading, a progress bar stands in for the Verify
            // button, so the code cannot be sent twice.
            12 -> (listener as UserOtpActivity).run {
                val result = value as ApiResult<*>
                if (result.loading) {
                    findViewById<ProgressBar>(R.id.progressOTP).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnVerify).visibility = View.GONE
                } else {
                    findViewById<ProgressBar>(R.id.progressOTP).visibility = View.GONE
                    findViewById<Button>(R.id.btnVerify).visibility = View.VISIBLE
                }
                val error = result.error
                if (error != null) {
                    // Codes 1, 2 and 3 get fixed titles and messages. Any other code shows the
                    // generic title with the server's message, or an empty message when there is
                    // none.
                    val (title, message) = when (error.code) {
                        1 -> getString(R.string.invalid_otp_title) to getString(R.string.invalid_otp_msg)
                        2 -> getString(R.string.otp_expired_title) to getString(R.string.otp_expired_msg)
                        3 -> getString(R.string.too_many_attempts) to getString(R.string.too_many_attempts)
                        else -> getString(R.string.error_title) to (error.message ?: "")
                    }
                    ErrorBottomSheet(title, message, false, false, null, null, null, null, null, null, 2040)
                        .show(supportFragmentManager, "ErrorBSDialog")
                } else {
                    // Data that is missing or not a JSON object returns without logging in.
                    // Because run is inline, this return leaves onChanged.
                    val data = (result.data as? JsonNode)?.asJsonObject() ?: return
                    // Same order as the two-user OTP screen: the session is stored, then the
                    // dashboard becomes the root of a new task.
                    Coroutines.setLoggedIn(this, true)
                    // The session cookie is copied from the network layer's extra headers. When
                    // there are none, nothing is written to the SERVER preferences.
                    RetrofitObject.extraHeaders?.let {
                        getSharedPreferences("SERVER", Context.MODE_PRIVATE).edit()
                            .putString("COOKIE", it["cookie"]).apply()
                    }
                    // The mode is saved as its ordinal, so reordering that enum changes what
                    // values already stored mean.
                    Coroutines.saveLoginMode(this, viewModel.mode.ordinal)
                    Coroutines.saveLoginName(this, viewModel.name ?: "")
                    // A missing userName or ambBaseLoc field is saved as an empty string.
                    Coroutines.saveUserName(this, data.get("userName")?.asString() ?: "")
                    Coroutines.saveBaseLocation(this, data.get("ambBaseLoc")?.asString() ?: "")
                    startActivity(Intent(this, DashboardActivity::class.java).apply {
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the
                        // dashboard cannot return to the OTP or login screens.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                }
            }

            // Breakdown request details. The progress bar follows loading, an error shows a
            // dialog, and data fills the read-only fields.
            14 -> (listener as BreakdownMaintenanceDetailsActivity).run {
                val result = value as ApiResult<BreakdownMaintenanceDetailsModel>
                findViewById<ProgressBar>(R.id.progressDetails).visibility =
                    if (result.loading) View.VISIBLE else View.GONE
                // The return is non-local: run is inline, so the rest of onChanged is skipped
                // after an error.
                if (result.error != null) {
                    ApiErrorMessagesKt.showErrorDialog(result.error!!, supportFragmentManager, this, "", "")
                    return
                }
                // With no data yet, only the progress bar has changed.
                val data = result.data ?: return
                findViewById<TextView>(R.id.txtRequestId).text = data.requestId.toString()
                // A missing remark, or one with a null name, shows "-".
                findViewById<TextView>(R.id.txtStandardRemark).text = data.standardRemark?.name.orDash()
                findViewById<TextView>(R.id.txtBreakdownSeverity).text = data.breakdownSeverity.orDash()
                findViewById<TextView>(R.id.txtBreakdownOdometer).text = data.endOdometer.orDash()
                findViewById<TextView>(R.id.txtEstimateCost).text = data.estimateCost.orDash()
                findViewById<TextView>(R.id.txtApprovedCost).text = data.approvedCost.orDash()
                findViewById<TextView>(R.id.txtExpectedDate).text =
                    data.exOnroadDatetime?.let { DateUtils.formatSlashDate(it) }.orDash()
                findViewById<TextView>(R.id.txtRemark).text = data.remark.orDash()
                findViewById<TextView>(R.id.txtOtherRemark).text = data.otherUserRemark.orDash()
                // Both lists are joined with " , ". A null list shows an empty text, not a dash,
                // unlike the visitor details of kind 27.
                findViewById<TextView>(R.id.txtInformedTo).text = data.informedTo?.joinToString(" , ") ?: ""
                findViewById<TextView>(R.id.txtDistrictManager).text =
                    data.distManager?.joinToString(" , ") { it.name ?: "" } ?: ""
                // Every successful load replaces the image fragment, so it always shows the latest
                // request's images.
                showUploadedImages(supportFragmentManager, data.uploadedImages)
            }

            // Here the value is a MaintenanceStatus, not an ApiResult. Only OTHER shows the
            // button; any other status, and null, hides it.
            17 -> (listener as MaintenanceRequestListActivity).run {
                // A new request can be raised only while no request of this type is open.
                findViewById<Button>(R.id.btnSubmitMaintenanceRequest).visibility =
                    if (value == MaintenanceRequest.MaintenanceStatus.OTHER) View.VISIBLE else View.GONE
            }

            // OBD maintenance approve or reject answer, handled the same way as the off-road and
            // preventive screens.
            19 -> (listener as ObdeMexMaintenanceDetailsActivity).run {
                showRequestUpdated(this, value as ApiResult<*>)
            }

            // Off-road status check before oxygen filling. The entry is disabled while it runs so
            // the check cannot start twice.
            21 -> (listener as SelectOxygenFuelFillingActivity).run {
                val result = value as ApiResult<OffRoadStatusModel>
                findViewById<LinearLayout>(R.id.lytOxygenFilling).isEnabled = !result.loading
                if (result.error != null) {
                    ApiErrorMessagesKt.showErrorDialog(result.error!!, supportFragmentManager, this, "", "")
                    return
                }
                val data = result.data ?: return
                // ONLINE opens the oxygen filling screen at once. Every other status explains
                // itself in an error sheet instead.
                when (data.status) {
                    OffRoadStatusModel.ServerStatus.ONLINE ->
                        startActivity(Intent(this, OxygenFillingActivity::class.java))
                    else -> {
                        // Off the road for another reason: the sheet says why and "Update" opens
                        // the screen that puts the ambulance back on the road.
                        val title = getString(
                            if (data.status == OffRoadStatusModel.ServerStatus.BUSY) R.string.busy else R.string.stand_by
                        )
                        // The message names the maintenance or filling that holds the ambulance;
                        // for example, BREAKDOWN fills the offline text with the breakdown label.
                        // BUSY has its own text, and any unlisted status gets the plain offline
                        // message.
                        val message = when (data.status) {
                            OffRoadStatusModel.ServerStatus.TYRE_LIFE ->
                                getString(R.string.ambulance_offline_status, getString(R.string.tyre_life_maintenance))
                            OffRoadStatusModel.ServerStatus.ACCIDENTAL ->
                                getString(R.string.ambulance_offline_status, getString(R.string.accidental_maintenance))
                            OffRoadStatusModel.ServerStatus.OFF_ROAD_ON_ROAD ->
                                getString(R.string.ambulance_offline_status, getString(R.string.off_road_maintenance))
                            OffRoadStatusModel.ServerStatus.PREVENTIVE ->
                                getString(R.string.ambulance_offline_status, getString(R.string.preventive_maintenance))
                            OffRoadStatusModel.ServerStatus.BREAKDOWN ->
                                getString(R.string.ambulance_offline_status, getString(R.string.breakdown_maintenance))
                            OffRoadStatusModel.ServerStatus.STANDBY_FUEL ->
                                getString(R.string.ambulance_offline_status, getString(R.string.fuel_filling))
                            OffRoadStatusModel.ServerStatus.STANDBY_OXYGEN ->
                                getString(R.string.ambulance_offline_status, getString(R.string.oxygen_filling))
                            OffRoadStatusModel.ServerStatus.BUSY -> getString(R.string.ambulance_offline_status_busy)
                            else -> getString(R.string.ambulance_offline)
                        }
                        // The action receives the status and three intents: filling status,
                        // dashboard and maintenance request list.
                        val action = MaintenanceRouteAction(
                            data,
                            Intent(this, UpdateFillingStatusActivity::class.java),
                            this,
                            Intent(this, DashboardActivity::class.java),
                            Intent(this, MaintenanceRequestListActivity::class.java)
                        )
                        ErrorBottomSheet(title, message, false, false, null, null, "Update", action, null, null, 1656)
                            .show(supportFragmentManager, "ErrorBSDialog")
                    }
                }
            }

            // Fuel request details, with the same loading, error and no-data handling as the
            // breakdown screen in kind 14.
            22 -> (listener as FuelRequestDetailsActivity).run {
                val result = value as ApiResult<FuelRequest>
                findViewById<ProgressBar>(R.id.progressDetails).visibility =
                    if (result.loading) View.VISIBLE else View.GONE
                if (result.error != null) {
                    ApiErrorMessagesKt.showErrorDialog(result.error!!, supportFragmentManager, this, "", "")
                    return
                }
                val data = result.data ?: return
                findViewById<TextView>(R.id.txtRequestId).text = data.requestId.toString()
                findViewById<TextView>(R.id.txtStandardRemark).text = data.standardRemark?.name.orDash()
                findViewById<TextView>(R.id.txtDistrict).text = data.district.orDash()
                findViewById<TextView>(R.id.txtPreviousOdometer).text = data.previousOdometer.orDash()
                findViewById<TextView>(R.id.txtEndOdometer).text = data.endOdometer.orDash()
                findViewById<TextView>(R.id.txtStationAddress).text = data.fuelStation.orDash()
                findViewById<TextView>(R.id.txtFuelQuantity).text = data.fuelQuantity.orDash()
                findViewById<TextView>(R.id.txtFuelAmount).text = data.fuelAmount.orDash()
                findViewById<TextView>(R.id.txtPaymentMode).text = data.paymentMode.orDash()
                findViewById<TextView>(R.id.txtExpiryDate).text = data.cardExpiryDate.orDash()
                findViewById<TextView>(R.id.txtBillNumber).text = data.voucherNumber.orDash()
                // The filling date is formatted only when present; otherwise the field shows "-".
                findViewById<TextView>(R.id.txtRequestedDate).text =
                    data.fillingDate?.let { DateUtils.formatSlashDate(it) }.orDash()
            }

            // Paged oxygen request list. Unlike the other list kinds, there is no loading handling
            // here.
            23 -> (listener as OxygenRequestListActivity).run {
                val result = value as ApiResult<List<OxygenRequestModel>>
                val list = findViewById<RecyclerViewExtended>(R.id.recOxygenFuelRequest)
                if (result.error != null) {
                    // An error on an attached list shows inside the adapter and keeps the pages
                    // already loaded. A failure on the first page shows the list's error view.
                    // Both cases also show the dialog.
                    if (list.adapter != null) adapter.showError(result.error!!.message ?: "") else list.showError()
                    ApiErrorMessagesKt.showErrorDialog(result.error!!, supportFragmentManager, this, "", "")
                    return
                }
                val data = result.data ?: return
                // Pages are appended; a short or empty page ends the paging.
                adapter.requests.addAll(data)
                // The count follows the total. For example, 20 loaded rows plus a page of 7 give
                // 27, and with a page size of 20 that short page also calls showNoData.
                adapter.setItemCount(adapter.requests.size)
                if (data.size < viewModel.filter.pageSize) adapter.showNoData()
                // The adapter is attached once, on the first page; later pages only add to its
                // rows.
                if (list.adapter == null) list.adapter = adapter
                adapter.setLoaded()
            }

            // Paged visitor list, with the same flow as kind 23. The page size comes from
            // viewModel.request.
            26 -> (listener as VisitorsListOtherActivity).run {
                val result = value as ApiResult<List<VisitorDetails>>
                val list = findViewById<RecyclerViewExtended>(R.id.recVisitors)
                if (result.error != null) {
                    if (list.adapter != null) adapter.showError(result.error!!.message ?: "") else list.showError()
                    ApiErrorMessagesKt.showErrorDialog(result.error!!, supportFragmentManager, this, "", "")
                    return
                }
                val data = result.data ?: return
                adapter.visitors.addAll(data)
                adapter.setItemCount(adapter.visitors.size)
                // An empty page is also shorter than the page size, so it ends the paging without
                // adding rows.
                if (data.size < viewModel.request.pageSize) adapter.showNoData()
                if (list.adapter == null) list.adapter = adapter
                adapter.setLoaded()
            }

            // Visitor request details, with the same loading, error and no-data handling as the
            // other detail kinds.
            27 -> (listener as VisitorsRequestDetailsAtivity).run {
                val result = value as ApiResult<VisitorDetails>
                findViewById<ProgressBar>(R.id.progressDetails).visibility =
                    if (result.loading) View.VISIBLE else View.GONE
                if (result.error != null) {
                    ApiErrorMessagesKt.showErrorDialog(result.error!!, supportFragmentManager, this, "", "")
                    return
                }
                val data = result.data ?: return
                findViewById<TextView>(R.id.txtRequestId).text = data.visitedId.toString()
                findViewById<TextView>(R.id.txtVisitorName).text = data.visitorName.orDash()
                findViewById<TextView>(R.id.txtPurposOfVisit).text = data.purposeOfVisit.orDash()
                findViewById<TextView>(R.id.txtVistedDate).text =
                    data.visitedDate?.let { DateUtils.formatSlashDate(it) }.orDash()
                findViewById<TextView>(R.id.txtStandardRemark).text = data.standardRemark?.name.orDash()
                findViewById<TextView>(R.id.txtRemark).text = data.remark.orDash()
                // Unlike the breakdown screen, a null manager list shows "-" here. An empty list
                // joins to "" and also shows "-".
                findViewById<TextView>(R.id.txtDistrictManager).text =
                    data.districtManager?.joinToString(" , ") { it.name ?: "" }.orDash()
            }
        }
    }

    /**
     * An approve or reject answer on a maintenance details screen: the buttons hide while it
     * runs, and success closes the screen with a toast.
     */
    private fun showRequestUpdated(activity: androidx.appcompat.app.AppCompatActivity, result: ApiResult<*>) {
        // The progress bar and the bottom button layout always show opposite states, decided by
        // the one loading flag.
        activity.findViewById<ProgressBar>(R.id.progressDetails).visibility =
            if (result.loading) View.VISIBLE else View.GONE
        activity.findViewById<LinearLayout>(R.id.refLytBottom).visibility =
            if (result.loading) View.GONE else View.VISIBLE
        if (result.error != null) {
            // On an error the screen stays open, so the request can be answered again.
            ApiErrorMessagesKt.showErrorDialog(result.error!!, activity.supportFragmentManager, activity, "", "")
        } else if (result.data != null) {
            // The screen closes only when data came back. The toast uses fixed text, not a string
            // resource.
            Toast.makeText(activity, "Request updated successfully.", Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }

    private fun showUploadedImages(manager: androidx.fragment.app.FragmentManager, images: ArrayList<String>?) {
        val fragment = UploadedImagesFragment()
        // A null image list is passed as empty, so the fragment always receives the uploadedImages
        // key.
        fragment.arguments = Bundle().apply { putStringArrayList("uploadedImages", images ?: arrayListOf()) }
        // replace swaps out any earlier fragment in frameAddedImages. commit runs asynchronously,
        // and committing after the activity has saved its state throws IllegalStateException.
        manager.beginTransaction().replace(R.id.frameAddedImages, fragment, "UploadedImagesFrag").commit()
    }

    /**
     * Null and "" both become "-". Whitespace-only text is kept, so " " stays blank.
     */
    private fun String?.orDash(): String = if (isNullOrEmpty()) "-" else this
}

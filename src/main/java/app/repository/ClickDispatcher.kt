/*
 * Routes a click to one of many screens, picked by the numeric action id stored with the listener.
 * Each branch casts the stored target to the exact screen class it expects, so the id and target
 * must be paired correctly when the listener is created. Most branches follow one of a few
 * patterns: check a selection and either show an error or pass it back and dismiss, close the
 * screen, open the call dialog, or start another screen. One branch builds an equipment dispatch
 * request and launches it. The dispatcher keeps no state beyond the id and target.
 */
package app.repository

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import briritro.BririTroBottomSheet
import app.ui.CallDialogHelper
import app.res.IdResources
import app.attendance.AttendanceFragment
import app.attendance.CheckoutTimeBottomSheet
import app.maintenance.filling.RemarkListBottomSheet
import app.maintenance.filling.EquipmentListBottomSheet
import app.informed.InformedToBottomSheet
import app.telririx.AddEquipmentBottomSheet
import app.telririx.CompletedPartListSetter
import app.complaint.callbacks.BririTroSheet
import app.complaint.callbacks.SelectUserBottomSheet
import app.district.DistrictManagerBottomSheet
import app.domain.RequestParamList
import app.domain.RequestParams
import app.stock2.SendEquipmentDispatch
import app.util.Coroutines
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.ambulanceapp.modules.ErrorActivity
import com.brisazo.ambulanceapp.modules.bririTro.SelectAmbulanceDetailsTypeActivity
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceOdometer.AmbulanceWiseOdometerActivity
import com.brisazo.ambulanceapp.modules.attendance.AttendanceActivity
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity
import com.brisazo.ambulanceapp.modules.welreTec.CompletedIncidentsActivity
import com.brisazo.ambulanceapp.modules.consumable.ConsumableDetailsActivity
import com.brisazo.ambulanceapp.modules.tellaRio.CQMessageDetailsActivity
import com.brisazo.ambulanceapp.modules.tellaRio.CQMessageListActivity
import com.brisazo.ambulanceapp.modules.tellaRio.VideoViewActivity
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.dashboard.LocationDisclosureActivity
import com.brisazo.ambulanceapp.modules.document.DocumentListActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.approveRequest.ApproveEquipmentActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.dispatchRequest.DispatchEquipmentActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListDriverParamedicActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListViewActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EquipmentDetailsActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EquipmentRequestOtherRoleListActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.timepicker.TimePickerExtended
import androidx.lifecycle.viewModelScope
import util.ViewInflater
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens: [actionId] selects the handler,
 * [target] is the screen the handler works on.
 */
class ClickDispatcher(
    @JvmField val actionId: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    /**
     * The cast to the target's class runs on every click, so an id paired with the wrong target
     * fails with ClassCastException only when the view is clicked, not when the listener is built.
     */
    override fun onClick(view: View) {
        // Any actionId outside 0 to 28 falls through to the else branch, which expects the
        // equipment request's AddEquipmentBottomSheet (its cancel button passes 29).
        when (actionId) {
            0 -> {
                // The error screen requires a non-empty comment; when it is empty, the field shows
                // an inline error and the progress bar stays hidden.
                val activity = target as ErrorActivity
                activity.apply {

                    var isValid = true

                    // TextUtils.isEmpty is true for a zero-length string, so a comment of only
                    // spaces still passes this check.
                    if (TextUtils.isEmpty(findViewById<TextInputEditText>(IdResources.eTxtErrorMessage).text.toString())) {
                        findViewById<TextInputEditText>(IdResources.eTxtErrorMessage).error = "Please enter comment"
                        isValid = false
                    }

                    if(isValid){
                        // The progress bar is shown only after the comment check has passed.
                        findViewById<ProgressBar>(IdResources.progressExit).visibility = View.VISIBLE
                        findViewById<TextInputEditText>(IdResources.eTxtErrorMessage).text?.length
                    }
                }
            }
            1 -> {
                val activity = target as BririTroBottomSheet
                activity.apply {

                    // An id of -1 means nothing was picked; the error text is the sheet's subtitle
                    // when it has one, otherwise the general selection error string.
                    if (selectedValue.getId() == -1) {
                        requireView().findViewById<TextView>(IdResources.txtError).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(IdResources.txtError).text =
                            if (!subtitle.isNullOrEmpty()) subtitle else getString(R.string.select_general_error)
                    } else {
                        // The listener receives the selection before dismiss() runs.
                        onItemSelected?.invoke(selectedValue)
                        dismiss()
                    }
                }
            }
            2 -> {
                val activity = target as SelectAmbulanceDetailsTypeActivity
                activity.apply {
                    // Starts the odometer screen with an explicit intent and does not finish the
                    // current screen, so Back returns to it.
                    startActivity(Intent(this, AmbulanceWiseOdometerActivity::class.java))
                }
            }
            3 -> {
                val activity = target as AttendanceActivity
                activity.apply {
                    CallDialogHelper.showCallDialog(this)
                }
            }
            4 -> {
                val activity = target as AttendanceFragment
                activity.apply {
                    // Passes the literal 2 to the view model's time selection handler; the meaning
                    // of that value lies in the view model.
                    viewModel.onTimeSelected(2)
                }
            }
            5 -> {
                val activity = target as CheckoutTimeBottomSheet
                activity.apply {
                    // Picker is looked up once and then served from the view cache
                    viewModel.setEndDate(
                        ((viewCache[IdResources.pickerCheckoutTime] as View?
                            ?: view?.findViewById<View>(IdResources.pickerCheckoutTime)
                                ?.also { viewCache[IdResources.pickerCheckoutTime] = it }) as TimePickerExtended).selectedTime
                    )
                }
            }
            6 -> {
                val activity = target as RemarkListBottomSheet
                activity.apply {

                    // Same check as the sheet handled by action 1, but the fallback is chosen by
                    // whether errorMessage has any characters, and onSelected is called directly
                    // rather than through a nullable invoke.
                    if (selected.getId() == -1) {
                        requireView().findViewById<TextView>(IdResources.txtError).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(IdResources.txtError).text =
                            if (errorMessage.length > 0) errorMessage else getString(R.string.select_general_error)
                    } else {
                        onSelected(selected)
                        dismiss()

                    }
                }
            }
            7 -> {
                val activity = target as EquipmentListBottomSheet
                activity.apply {
                    // Hides the soft keyboard before dismissing, and hands nothing back to the
                    // caller.
                    Coroutines.hideKeyboard(requireActivity())
                    dismiss()
                }
            }
            8 -> {
                val activity = target as InformedToBottomSheet
                activity.apply {
                    // An empty multi-selection only reveals the error view; its text is not set
                    // here, so it shows whatever the layout already holds.
                    if (selectedList.isEmpty()) {
                        requireView().findViewById<TextView>(IdResources.txtError).visibility = View.VISIBLE
                    } else {
                        // Hides any error from an earlier empty attempt before passing the list
                        // back and closing.
                        requireView().findViewById<TextView>(IdResources.txtError).visibility = View.GONE
                        onSelected(selectedList)
                        dismiss()
                    }
                }
            }
            9 -> {
                // This sheet class comes from the telririx package, not the equipment request
                // sheet of the same simple name used by the else branch.
                val activity = target as AddEquipmentBottomSheet
                activity.apply {

                    dismiss()
                }
            }
            10 -> {
                val activity = target as TelriRixActivity
                activity.apply {
                    Coroutines.hideKeyboard(this)
                    // The equipment id falls back to 0 when there is no complaint or it has no
                    // equipment id; parts the sheet returns go to CompletedPartListSetter, built
                    // on this activity.
                    AddEquipmentBottomSheet(viewModel.completedPartList,complaint?.equipmentId?:0,{ CompletedPartListSetter(this).invoke(it) }).show(getSupportFragmentManager(), "BreakdownPartBottomSheetDialog")
                }
            }
            11 -> {
                val activity = target as BririTroSheet
                activity.apply {
                    dismiss()
                }
            }
            12 -> {
                val activity = target as ComplaintRequestActivity
                activity.apply {
                    // Reveals the start calendar section before the off-road date field is
                    // checked.
                    setSectionVisibility(startCalendar = View.VISIBLE)
                    val offRoadDate = findViewById<TextInputEditText>(IdResources.eTxtOffRoadDate).text
                    if (offRoadDate.isNullOrEmpty()) {
                        // An empty off-road date is replaced with a single space, so the field is
                        // non-empty after this click.
                        findViewById<TextInputEditText>(IdResources.eTxtOffRoadDate).setText(" ")
                    }

                }
            }
            13 -> {
                val activity = target as SelectUserBottomSheet
                activity.apply {

                    // Follows the same pattern as the sheet in action 1, except the text shown on
                    // error is the current search query when it is non-empty.
                    if (selectedItem.getId() == -1) {
                        requireView().findViewById<TextView>(IdResources.txtError).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(IdResources.txtError).text =
                            if (searchQuery.length > 0) searchQuery else getString(R.string.select_general_error)
                    } else {
                        onSelected?.invoke(selectedItem)
                        dismiss()
                    }
                }
            }
            14 -> {
                val activity = target as CompletedIncidentsActivity
                activity.apply {
                    CallDialogHelper.showCallDialog(this)
                }
            }
            15 -> {
                val activity = target as ConsumableDetailsActivity
                activity.apply {
                    onBackPressed()
                }
            }
            16 -> {
                val activity = target as CQMessageDetailsActivity
                activity.apply {
                    // This screen passes its ctxt property to the call dialog, not the activity
                    // itself.
                    CallDialogHelper.showCallDialog(ctxt)
                }
            }
            17 -> {
                val activity = target as CQMessageListActivity
                activity.apply {
                    onBackPressed()
                }
            }
            18 -> {
                val activity = target as VideoViewActivity
                activity.apply {
                    CallDialogHelper.showCallDialog(this)
                }
            }
            19 -> {
                val activity = target as DashboardActivity
                activity.apply {
                    CallDialogHelper.showCallDialog(context)

                    // Each lookup falls back to an empty string when the key is missing, so the
                    // log shows an empty value rather than failing.
                    Log.d("DCO_Number",Coroutines.getPreferences(context).getString("dco_caller_number","").toString())
                    Log.d("ERCP_Numeber",Coroutines.getPreferences(context).getString("ercp_number","").toString())
                    Log.d("op_Number",Coroutines.getPreferences(context).getString("Operational_desk","").toString())
                }
            }
            20 -> {
                val activity = target as LocationDisclosureActivity
                activity.apply {
                    checkLocationPermission()

                }
            }
            21 -> {
                val activity = target as DistrictManagerBottomSheet
                activity.apply {
                    dismiss()
                }
            }
            22 -> {
                val activity = target as DocumentListActivity
                activity.apply {
                    onBackPressed()
                }
            }
            23 -> {
                val activity = target as ApproveEquipmentActivity
                activity.apply {
                    onBackPressed()
                }
            }
            24 -> {
                val activity = target as DispatchEquipmentActivity
                activity.apply {
                    viewModel.run {
                        var r = RequestParams()
                        // The vehicle number defaults to an empty string and the login type to -1
                        // when the generalPref preferences lack those keys.
                        r.put("vehicleNumber",getApplication<Application>().getSharedPreferences("generalPref",Activity.MODE_PRIVATE).getString("vehicleNumber",""))
                        r.put("type",getApplication<Application>().getSharedPreferences("generalPref",Activity.MODE_PRIVATE).getInt("loginType",-1))
                        var m = RequestParamList()
                        // Each stock item becomes one entry tagged "EQP"; for example, two items
                        // give an equipment list of two entries, each with its id, name and
                        // dispatched quantity as reccount.
                        for(item in stockItems){
                            var n = RequestParams()
                            n.put("id", item.getId())
                            n.put("name", item.getName())
                            n.put("reccount", item.getDispatchedQuantity())
                            n.put("req","EQP")
                            m.add(n)
                        }
                        r.put("equipment", m)
                        // The request id sent is the view model's selectedIndex value.
                        r.put("requestId", selectedIndex)
                        // The loading state is set before the job starts, so observers of
                        // responseLiveData see loading for the whole request.
                        ViewInflater.setLoading(true, responseLiveData)
                        // The job runs in viewModelScope, so it is cancelled when the view model
                        // is cleared, not when this click handler returns.
                        SendEquipmentDispatch(this, r).let { job -> this.viewModelScope.launch { job() } }
                    }
                }
            }
            25 -> {
                val activity = target as EqRequestListDriverParamedicActivity
                activity.apply {
                    onBackPressed()
                }
            }
            26 -> {
                val activity = target as EqRequestListViewActivity
                activity.apply {
                    onBackPressed()
                }
            }
            27 -> {
                val activity = target as EquipmentDetailsActivity
                activity.apply {
                    // Passes the activity through its local name; it is the same object as the
                    // receiver of apply.
                    CallDialogHelper.showCallDialog(activity)
                }
            }
            28 -> {
                val activity = target as EquipmentRequestOtherRoleListActivity
                activity.apply {
                    onBackPressed()
                }
            }
            else -> {
                // Fully qualified, so this cast targets the equipment request sheet and not the
                // telririx sheet imported under the same name.
                val activity = target as app.equipment.request.AddEquipmentBottomSheet
                activity.apply { dismiss() }
            }
        }
    }
}

/*
 * Turns LiveData updates into changes on the equipment request form. The constructor's type code
 * picks the branch of onChanged and the type each value is cast to: 0 is a submit result, 1 a
 * chosen remark, 2 the submit-enabled flag, 3 a load trigger, and any other code the loaded
 * request details. The load branch marks unitsResult as loading and starts
 * EquipmentDetailsCoroutine in the view model scope. The details branch writes equipment, expected
 * date, remark and district managers back into the view model. Calendar taps also pass through
 * here as the expected date.
 */
package app.equipment.request

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.domain.RequestParams
import app.res.IdResources
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.model.AmbulanceEquipmentRequestDetails
import app.model.ServerModel
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListDriverParamedicActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest.EquipmentRequestFormActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import java.util.Calendar
import kotlinx.coroutines.launch
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import api2.ApiErrorMessagesKt

class EquipmentRequestFormObserver(
    private val activity: EquipmentRequestFormActivity,
    private val type: Int
) : Observer<Any?>, OnDateSelectedListener {
    /**
     * Each instance serves one kind of value, so a value of the wrong type for this instance's
     * type code throws ClassCastException at the cast in its branch.
     */
    override fun onChanged(t: Any?) {

        when (type) {

            0 -> {
                val result = t as ApiResult<*>
                // While a submit is loading, the button is hidden and the spinner shown, so the
                // form cannot be submitted again until a result arrives.
                if (result.loading)
                {
                    activity.findViewById<ProgressBar>(IdResources.progressStockRequest).visibility = View.VISIBLE
                    activity.findViewById<Button>(IdResources.btnSubmit).visibility = View.GONE
                }
                else
                {
                    activity.findViewById<ProgressBar>(IdResources.progressStockRequest).visibility = View.GONE
                    activity.findViewById<Button>(IdResources.btnSubmit).visibility = View.VISIBLE
                }


                val error = result.error
                // An error takes precedence: a result carrying both error and data only shows the
                // dialog and never navigates.
                if (error != null) {
                    ApiErrorMessagesKt.showErrorDialog(error, activity.supportFragmentManager, activity, "", "")
                } else if (result.data != null) {
                    val intent = Intent(activity,  EqRequestListDriverParamedicActivity::class.java)
                    // With CLEAR_TOP, if the list activity is already in the back stack, the
                    // activities above it, this form included, are finished and the list comes to
                    // the front.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.equipment_request_submitted_successfully),
                        Toast.LENGTH_LONG
                    ).show()

                }
            }

            1 -> {
                val serverModel = t as ServerModel

                // An id of -1 means no remark is chosen; the label goes back to "Select" and the
                // free-text remark field keeps whatever visibility it had.
                if (serverModel.id != -1) {
                    activity.findViewById<TextView>(IdResources.txtSelectStandardRemark).text = serverModel.name

                    // The match is case-sensitive, so "Other reason" shows the free-text field
                    // while "other" does not; a null name hides it.
                    if (serverModel.name?.let { it.contains("Other") } == true) {
                        activity.findViewById<TextInputEditText>(IdResources.eTxtRemark).visibility = View.VISIBLE
                    } else {
                        activity.findViewById<TextInputEditText>(IdResources.eTxtRemark).visibility = View.GONE
                    }

                } else {
                    activity.findViewById<TextView>(IdResources.txtSelectStandardRemark).text = "Select"
                }
            }

            2 -> {
                // Only the background drawable is swapped here; the button's enabled state is not
                // set in this branch.
                val enabled = t as Boolean
                if (enabled) {
                    activity.findViewById<Button>(IdResources.btnSubmit).background = ContextCompat.getDrawable(activity,R.drawable.app_general_button_gradient)
                } else {
                    activity.findViewById<Button>(IdResources.btnSubmit).background = ContextCompat.getDrawable(activity,R.drawable.app_general_button_disabled_gradient)
                }
            }


            3 -> {
                val shouldLoad = t as Boolean
                // A false value does nothing.
                if (shouldLoad) {
                    val viewModel = activity.viewModel
                    val params = RequestParams()
                    params.put("requestId", viewModel.requestId)
                    // Loading is set synchronously before the coroutine starts, so observers of
                    // unitsResult see the loading state first.
                    viewModel.unitsResult.value = ApiResult(loading = true)
                    viewModel.viewModelScope.launch {
                        // Because it runs in viewModelScope, the load is cancelled when the view
                        // model is cleared.
                        EquipmentDetailsCoroutine(viewModel, params).invokeSuspend()
                    }
                }
            }

            else -> {
                // Reached for every type code other than 0 to 3.
                val result = t as ApiResult<*>
                if (result.loading)
                {
                    activity.findViewById<RecyclerViewExtended>(IdResources.recAmbulanceStock).showLoading()
                }
                else
                {
                    activity.findViewById<RecyclerViewExtended>(IdResources.recAmbulanceStock).hideLoading()
                }


                if (result.error != null) {
                    // The error screen appears only while the list has no adapter, so a failed
                    // reload leaves an already shown list in place.
                    if (activity.findViewById<RecyclerViewExtended>(IdResources.recAmbulanceStock).adapter == null) activity.findViewById<RecyclerViewExtended>(IdResources.recAmbulanceStock).showError()
                } else {
                    val details = result.data as AmbulanceEquipmentRequestDetails?
                    if (details != null) {

                        val viewModel = activity.viewModel

                        // The cast throws if the details hold a List that is not an ArrayList.
                        viewModel.equipmentList = details.equipment as ArrayList

                        viewModel.equipmentListLive.value = viewModel.equipmentList

                        // updateSubmitEnabled runs again after each field is restored, so it sees
                        // the equipment first, then date and remark, then district managers.
                        viewModel.updateSubmitEnabled()


                        viewModel.setExpectedDate(details.expectedDate)

                        // A missing remark becomes a default ServerModel rather than null.
                        viewModel.selectedRemark = details.sendRemark ?: ServerModel()
                        viewModel.remarkLive.value = viewModel.selectedRemark

                        viewModel.updateSubmitEnabled()

                        viewModel.districtManagers = details.distManagers as ArrayList

                        viewModel.remarkListLive.value = viewModel.districtManagers

                        viewModel.updateSubmitEnabled()
                    }
                }
            }
        }

    }

    // Takes the date picked in the calendar as the expected date.
    override fun onDateSelected(view: MaterialCalendarView, date: CalendarDay, selected: Boolean) {

        val selectedDate = Calendar.getInstance()
        // Starting from epoch zero drops the current time of day, so the date's time is the local
        // time of the epoch instant rather than now.
        selectedDate.timeInMillis = 0
        selectedDate.set(Calendar.YEAR, date.year)
        // CalendarDay months count from 0, as Calendar.MONTH does.
        selectedDate.set(Calendar.MONTH, date.month)
        selectedDate.set(Calendar.DAY_OF_MONTH, date.day)

        // The selected flag is not checked, so tapping a date to deselect it still sets that date.
        activity.viewModel.setExpectedDate(selectedDate.time)
    }

}

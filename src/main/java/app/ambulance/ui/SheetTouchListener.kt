/*
 * Turns a touch on a selection field into the bottom sheet that belongs to one of seven screens,
 * picked by an integer, with the shared target cast to that screen's type. On a press-down it
 * calls Coroutines.hideKeyboard with the host, builds a sheet from values held by the host's view
 * model and a callback built around the host, and shows it through the host's fragment manager
 * under a fixed tag. A choice made in the sheet goes back to the host only through that callback,
 * so the listener keeps no state between touches. Every touch event is reported as handled,
 * whatever its action.
 */
package app.ambulance.ui

import app.model.ServerModel
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import app.ambulance.AmbulanceSelectionCallback
import app.ambulance.ui2.AmbulanceStatusSheet
import app.ambulance.ui2.ComplaintSearchListener
import app.telririx.CurrentStatusSetter
import app.melveren.DistrictListHandler
import app.district.DistrictManagerBottomSheet
import app.informed.InformedToBottomSheet
import app.maintenance.filling.RemarkListBottomSheet
import app.preventive.viewmodel.InformedToSelectedHandler
import app.res.IdResources
import app.visitors.AddVisitorsDistrictLambda
import assessment.InitialAssessmentFragment
import assessment.PupilsRightSelected
import briritro.BririTroBottomSheet
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceAttendees.AmbulanceAttendeesActivity
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceCall.AmbulanceCallListActivity
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.list.ComplaintReplacementListActivity
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.AddDemoAndTrainingActivity
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.AddVisitorsActivity
import com.brisazo.newmhemsapp.R
import app.util.Coroutines

/**
 * Opens the selection bottom sheet that belongs to [target] when the
 * touched field is pressed; [kind] selects which screen [target] is.
 */
class SheetTouchListener(
    private val kind: Int,
    private val target: Any
) : View.OnTouchListener {

    /**
     * The touched view v is never read, so the sheet depends only on kind and target. Each branch
     * ends in true, which tells Android the listener consumed the event, so the view's own
     * onTouchEvent handling does not run for any of them.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean =
        when (kind) {
            // Kind 0 requires target to be an AmbulanceAttendeesActivity; any other object makes
            // this cast throw ClassCastException before the action is checked.
            0 -> (target as AmbulanceAttendeesActivity).let { host ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host)
                    // Kinds 0 and 1 show this sheet under the same BririTroBS tag. Kind 0
                    // passes in the selected ambulance, and kind 1 passes the view model's filter.
                    BririTroBottomSheet(
                        host.viewModel.selectedAmbulance,
                        host.getString(R.string.please_select_ambulance),
                        AttendeesAmbulanceSelectionCallback(host)
                    ).show(
                        host.supportFragmentManager,
                        "BririTroBS"
                    )
                }
                // Move and up events also return true, but they open nothing, so one press shows
                // one sheet.
                true
            }

            // Kind 1 requires an AmbulanceCallListActivity, and its callback is passed as a
            // function that takes one ServerModel.
            1 -> (target as AmbulanceCallListActivity).let { host ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host)
                    BririTroBottomSheet(
                        host.viewModel.filter,
                        host.getString(R.string.please_select_ambulance),
                        AmbulanceSelectionCallback(host) as (ServerModel) -> Unit
                    ).show(
                        host.supportFragmentManager,
                        "BririTroBS"
                    )
                }
                true
            }

            2 -> (target as TelriRixActivity).let { host ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host)
                    // The sheet gets the view model's status options with selectedStatus as the
                    // current value; CurrentStatusSetter gets the one ServerModel picked. Kind 4
                    // uses the same tag.
                    RemarkListBottomSheet(
                        host.viewModel.statusOptions,
                        host.viewModel.selectedStatus,
                        CurrentStatusSetter(host) as (ServerModel) -> Unit
                    ).show(
                        host.supportFragmentManager,
                        "CommonServerModelListBS"
                    )
                }
                true
            }

            3 -> (target as ComplaintReplacementListActivity).let { host ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host)
                    // The field is looked up on every press by the id from IdResources, so the
                    // activity's layout must contain a TextInputEditText with that id.
                    val editText = host.findViewById<TextInputEditText>(
                        IdResources.etxtSelectAmbulanceStatus
                    )
                    // An empty field gets a single space, so "" becomes " " while "abc" stays as
                    // it is. If text is null, the safe call gives null, the test is false and the
                    // field is left unchanged.
                    if (editText.text?.length == 0) {
                        editText.setText(" ")
                    }
                    // The sheet starts from the view model's current searchText, and
                    // ComplaintSearchListener receives the result.
                    AmbulanceStatusSheet(
                        host.viewModel.searchText,
                        ComplaintSearchListener(host)
                    ).show(
                        host.supportFragmentManager,
                        "AmbulanceStatusBS"
                    )
                }
                true
            }

            4 -> (target as InitialAssessmentFragment).let { host ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The fragment's context is cast to Activity, so the fragment must be
                    // attached; a null context makes this cast throw.
                    Coroutines.hideKeyboard(host.context as Activity)
                    // The sheet is shown through parentFragmentManager, because a fragment has no
                    // supportFragmentManager. It gets respiratorySoundChoices as the list and
                    // rightPupil as the current value.
                    RemarkListBottomSheet(
                        host.viewModel.respiratorySoundChoices,
                        host.viewModel.rightPupil,
                        PupilsRightSelected(host) as (ServerModel) -> Unit
                    ).show(
                        host.parentFragmentManager,
                        "CommonServerModelListBS"
                    )
                }
                true
            }

            5 -> (target as PreventiveRequestActivity).let { host ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host)
                    // Kinds 5, 6 and the final case pass callbacks that take an ArrayList of
                    // ServerModel rather than a single one.
                    InformedToBottomSheet(
                        host.viewModel.managers,
                        InformedToSelectedHandler(host) as (ArrayList<ServerModel>) -> Unit
                    ).show(
                        host.supportFragmentManager,
                        "InformedToBS"
                    )
                }
                true
            }

            6 -> (target as AddDemoAndTrainingActivity).let { host ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    Coroutines.hideKeyboard(host)
                    // The view model's selectedDistricts go in as the current selection. This
                    // sheet and tag are the same as in the final case, which only swaps in the
                    // visitor list and handler.
                    DistrictManagerBottomSheet(
                        host.viewModel.selectedDistricts,
                        DistrictListHandler(host) as (ArrayList<ServerModel>) -> Unit
                    ).show(
                        host.supportFragmentManager,
                        "DistrictManagerBS"
                    )
                }
                true
            }

            else -> (target as AddVisitorsActivity).let { host ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Every kind other than 0 to 6, such as 7 or -1, reaches this case, so target
                    // must then be an AddVisitorsActivity or the cast throws.
                    Coroutines.hideKeyboard(host)
                    DistrictManagerBottomSheet(
                        host.viewModel.selectedVisitors,
                        AddVisitorsDistrictLambda(host) as (ArrayList<ServerModel>) -> Unit
                    ).show(
                        host.supportFragmentManager,
                        "DistrictManagerBS"
                    )
                }
                true
            }
        }
}

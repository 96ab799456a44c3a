/*
 * Drives the maintenance flow end to end under Robolectric, switching between the crew and
 * supervisor logins on one breakdown request. Each test starts from breakdownRaised, which returns
 * the JsonObject the stub server keeps. Later checks read that same object after each screen
 * submits, so state changes appear in sent without fetching it again. The supervisor reviews the
 * request first. The crew then acts on the outcome in the re-request or update screen, so the crew
 * login must come before that screen opens.
 */
package com.brisazo.ambulanceapp.modules.maintenance

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownMaintenanceDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.reRequests.RerequestMaintenanceActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestDetails.RequestDetailsActivity
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListOtherActivity
import com.brisazo.ambulanceapp.modules.maintenance.updateRequest.UpdateMaintenanceRequestActivity
import com.brisazo.newmhemsapp.R
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LoggedIn
import testing.press
import testing.until

@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {

    @Test
    fun supervisorRejectsABreakdownRequestWithAReasonAndTheCrewReRequestsIt() {
        val sent = breakdownRaised("Brakes failed")
        val details = Maintenance.reviewed(R.id.lytBreakdown, BreakdownMaintenanceDetailsActivity::class.java, sent)
        // The details are filled only after the request loads, so the field checks below wait
        // until the shown id matches the one the server assigned.
        until("details") { details.findViewById<TextView>(R.id.txtRequestId).text.toString() == sent["id"].asString }
        // The expected date is today's date in dd/MM/yyyy, so the check passes on any run day; the
        // cost is expected in the form 4500.0.
        assertEquals(listOf("Minor", "4500.0", SimpleDateFormat("dd/MM/yyyy").format(Date()), "Vikas Rao", "Pending for parts", "Brakes failed"),
            listOf(R.id.txtBreakdownSeverity, R.id.txtEstimateCost, R.id.txtExpectedDate, R.id.txtDistrictManager, R.id.txtStandardRemark, R.id.txtRemark)
                .map { details.findViewById<TextView>(it).text.toString() })
        press(details.findViewById(R.id.btnReject))
        // Idling the main looper lets the reject sheet's fragment commit before it is looked up by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (details.supportFragmentManager.findFragmentByTag("RejectLeaveBSDialog") as DialogFragment).requireView()
        // OK pressed with an empty reason must show the error instead of rejecting; the state is
        // checked only after a reason is typed.
        press(dialog.findViewById(R.id.btnOk))
        val error = dialog.findViewById<TextView>(R.id.txtError)
        assertTrue(error.isShown && error.text.isNotEmpty())
        dialog.findViewById<EditText>(R.id.eTxtReason).setText("Send a photo of the starter")
        press(dialog.findViewById(R.id.btnOk))
        // sent is the server's own copy, so it turns Rejected as soon as the reject call is
        // handled.
        until("rejected") { sent["state"].asString == "Rejected" }
        assertEquals("Brakes failed", sent["remark"].asString) // the crew's remark stays beside the reason
        assertEquals("Send a photo of the starter", sent["reviewRemark"].asString)

        // The crew login comes before the list opens, so the request row leads to the crew's
        // re-request screen.
        LoggedIn.crew()
        val form = Maintenance.acted(R.id.lytBreakdown, sent, RerequestMaintenanceActivity::class.java)
        until("rejection shown") { form.findViewById<TextView>(R.id.txtRejectedReason).text.isNotEmpty() }
        form.findViewById<EditText>(R.id.etxtRemark).setText("Photo of the starter attached")
        Maintenance.photo(form)
        val submit = form.findViewById<View>(R.id.btnSubmit)
        // Submit enables asynchronously once the form is complete, so the test waits instead of
        // pressing at once.
        until("submit enabled") { submit.isEnabled }
        press(submit)
        until("screen closed") { form.isFinishing }
        // The re-request returns the request to Pending and stores the new text under remarks,
        // apart from the first remark kept under remark.
        assertEquals("Pending", sent["state"].asString)
        assertEquals("Photo of the starter attached", sent["remarks"].asString)
    }

    @Test
    fun supervisorApprovesABreakdownRequestWithAnExpectedDateAndTheCrewCompletesIt() {
        val sent = breakdownRaised("Radiator leak")
        val details = Maintenance.reviewed(R.id.lytBreakdown, BreakdownMaintenanceDetailsActivity::class.java, sent)
        // Dashboards.until returns the button once it is shown, so the press happens only after
        // approve appears.
        press(Dashboards.until("approve") { details.findViewById<View>(R.id.btnApprove).takeIf { it.isShown } })
        // The intent that approve started is built into RequestDetailsActivity, so the form gets
        // the request that intent carries.
        val form = Robolectric.buildActivity(RequestDetailsActivity::class.java, Dashboards.started(details)).setup().get()
        // The approved row below expects today's date as the expected date.
        Maintenance.expectedOnRoad(form)
        form.findViewById<EditText>(R.id.eTxtEstimateCost).setText("4500")
        form.findViewById<EditText>(R.id.etxtRemark).setText("Send to the Pune workshop")
        press(form.findViewById(R.id.btnSubmit))

        // Submitting the approval starts the other-role request list, checked by the class name of
        // the next started intent.
        val back = Dashboards.started(form)
        assertEquals(MaintenanceRequestListOtherActivity::class.java.name, back.component!!.className)
        assertEquals("Approved", sent["state"].asString)
        assertTrue(sent["serviceSlot"].asString.isNotEmpty())
        // A fresh list is built from that intent so that it loads the request in its approved
        // state.
        val again = Robolectric.buildActivity(MaintenanceRequestListOtherActivity::class.java, back).setup().get()
        // The list loads asynchronously, so the test polls until this request's row reads
        // Approved.
        val row = Dashboards.until("approved row") { Maintenance.row(again, sent)?.takeIf { it.findViewById<TextView>(R.id.txtStatus).text.toString() == "Approved" } }
        // the row shows the approved cost beside the crew's estimate, and the expected date the supervisor set
        assertEquals(listOf("4500.0", "4500.0", SimpleDateFormat("dd MMM yyyy").format(Date())),
            listOf(R.id.txtApprovedCost, R.id.txtEstimatedCost, R.id.txtExpectedDate).map { row.findViewById<TextView>(it).text.toString() })

        LoggedIn.crew()
        val update = Maintenance.acted(R.id.lytBreakdown, sent, UpdateMaintenanceRequestActivity::class.java)
        val previous = update.findViewById<EditText>(R.id.etxtPreviousOdometer)
        // Both the previous reading and the standard remarks must load: picking Other needs the
        // remarks, and the new reading is computed from the previous one.
        until("previous odometer") { previous.text.isNotEmpty() && update.viewModel.standardRemarks.isNotEmpty() }
        Maintenance.touch(update, R.id.etxtStandardRemark); Maintenance.pick(update, "CommonServerModelListBS", "Other")
        // The new reading is 35 above the previous one, for example 48390 becomes 48425, so it
        // stays above the last reading.
        val reading = previous.text.toString().toInt() + 35
        update.findViewById<EditText>(R.id.etxtCurrentOdometer).setText(reading.toString())
        update.findViewById<EditText>(R.id.etxtRemark).setText("Radiator replaced")
        val submit = update.findViewById<View>(R.id.btnSubmit)
        until("submit enabled") { submit.isEnabled }
        press(submit)
        until("screen closed") { update.isFinishing }
        // Completing the update sets the state to Completed and stores the reading as an int under
        // currentOdometer.
        assertEquals("Completed", sent["state"].asString)
        assertEquals(reading, sent["currentOdometer"].asInt)
        assertEquals("Radiator replaced", sent["remark"].asString)
    }

    /** The crew logs in and raises a breakdown request for [problem] through its form; returns it as the server keeps it. */
    private fun breakdownRaised(problem: String): JsonObject {
        // The crew login must come before the maintenance list opens, so the breakdown form is
        // raised as the crew.
        LoggedIn.crew()
        // Maintenance.breakdown returns a pair, and only its second element, the server's copy, is
        // kept.
        return Maintenance.breakdown(Maintenance.list(R.id.lytBreakdown), problem).second
    }
}

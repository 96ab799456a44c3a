package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.approveRequest

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.dispatchRequest.DispatchEquipmentActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListDriverParamedicActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.receiveEquipment.ReceiveEquipmentActivity
import java.util.Calendar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.domain.RequestParams
import app.repository.CommonRepository
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EquipmentRequestOtherRoleListActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.await
import testing.today

/** A supervisor approves a crew's equipment request from the request list. */
@RunWith(RobolectricTestRunner::class)
class ApproveEquipmentTest {

    @Test
    fun approvedRequestLeavesPendingOnTheServer() {
        LoggedIn.crew()
        val sent = runBlocking {
            CommonRepository().sendEquipmentRequest(RequestParams(JsonParser.parseString("""{"vehicleNumber":"MH12AB1234","type":3,
                "requestId":0,"stndRemark":1,"distManager":[{"id":31}],"equipment":[{"id":1,"name":"Stretcher","count":1,"req":"EQP"}]}""").asJsonObject))
        }
        val id = sent.data!!.element.asJsonObject["id"].asInt
        LoggedIn.otherRole()
        // the dashboard stores the user's rights (isUserCanApprove)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        await("rights") { dashboard.getSharedPreferences("generalPref", 0).getBoolean("isUserCanApprove", false).takeIf { it } }

        val list = Robolectric.buildActivity(EquipmentRequestOtherRoleListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(IdResources.recEquipmentRequest)
        await("request row") { rows.findViewHolderForAdapterPosition(0) }.itemView.findViewById<android.view.View>(IdResources.imgAction).performClick()
        val sheet = await("approve sheet") { list.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as DialogFragment? }
        sheet.requireView().findViewById<android.view.View>(IdResources.btnYes).performClick()
        // (the dashboard's own starts may be queued before these)
        val approve = await("approve screen") { shadowOf(list).nextStartedActivity?.takeIf { it.component?.className == ApproveEquipmentActivity::class.java.name } }
        assertEquals(id, approve.getIntExtra("requestId", 0))

        val screen = Robolectric.buildActivity(ApproveEquipmentActivity::class.java, approve).setup().get()
        await("details") { screen.viewModel.screenState.value?.takeIf { !it.loading } }
        screen.findViewById<android.view.View>(IdResources.btnSubmit).performClick()
        await("back to the list") { shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == EquipmentRequestOtherRoleListActivity::class.java.name } }
        val held = BackendServer.shared().backend().records("equipment").single { it["id"].asInt == id }
        assertEquals("Approved", held["status"].asString)
    }

    @Test
    @Config(qualifiers = "h2000dp") // the form's list lies below its fields
    fun dispatchedEquipmentIsReceivedByTheCrewAndEachListShowsItsStatus() {
        LoggedIn.crew()
        val sent = runBlocking {
            CommonRepository().sendEquipmentRequest(RequestParams(JsonParser.parseString("""{"vehicleNumber":"MH12AB1234","type":3,
                "requestId":0,"stndRemark":1,"distManager":[{"id":31}],"equipment":[{"id":3,"name":"Stretcher","count":2,"req":"EQP"}]}""").asJsonObject))
        }
        val id = sent.data!!.element.asJsonObject["id"].asInt
        LoggedIn.otherRole()
        runBlocking { CommonRepository().sendEquipmentApprovalRequest(RequestParams().apply { put("requestId", id) }) }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        await("rights") { dashboard.getSharedPreferences("generalPref", 0).getBoolean("isUserCanDispatch", false).takeIf { it } }

        // the supervisor dispatches one of the two asked for
        val list = Robolectric.buildActivity(EquipmentRequestOtherRoleListActivity::class.java).setup().get()
        val dispatch = Robolectric.buildActivity(DispatchEquipmentActivity::class.java, confirm(list, DispatchEquipmentActivity::class.java)).setup().get()
        val rows = dispatch.findViewById<RecyclerView>(IdResources.recReceivedEquipment)
        await("equipment row") { rows.findViewHolderForAdapterPosition(0) }.itemView.findViewById<EditText>(IdResources.eTxtDispatchQuantity).setText("1")
        assertEquals("Vikas Rao", dispatch.findViewById<TextView>(IdResources.txtDistrictManager).text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        dispatch.findViewById<View>(IdResources.btnSubmit).performClick()
        await("back to the list") { shadowOf(dispatch).nextStartedActivity?.takeIf { it.component?.className == EquipmentRequestOtherRoleListActivity::class.java.name } }
        val held = BackendServer.shared().backend().records("equipment").single { it["id"].asInt == id }
        assertEquals("Dispatched", held["status"].asString)
        assertEquals(1, held["equipment"].asJsonArray[0].asJsonObject["dispatchQuan"].asInt)
        assertEquals("Dispatched", status(Robolectric.buildActivity(EquipmentRequestOtherRoleListActivity::class.java).setup().get()))

        // the crew receives it today, with a receive remark
        LoggedIn.crew()
        val crewList = Robolectric.buildActivity(EqRequestListDriverParamedicActivity::class.java).setup().get()
        val receive = Robolectric.buildActivity(ReceiveEquipmentActivity::class.java, confirm(crewList, ReceiveEquipmentActivity::class.java)).setup().get()
        // the remark sheet lists what the form has loaded when it opens: wait for the remarks too
        await("dispatched equipment and remarks") { receive.viewModel.selectedEquipment.takeIf { it.isNotEmpty() && receive.viewModel.remarks.isNotEmpty() } }
        receive.findViewById<View>(IdResources.imgEditReceivedDateTime).performClick()
        today(receive.findViewById(IdResources.calendarStockReceivedDate))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        receive.findViewById<View>(IdResources.btnReceivedTime).performClick()
        receive.findViewById<View>(IdResources.txtReceiveRemark).performClick()
        val remarks = await("remarks") { (receive.supportFragmentManager.findFragmentByTag("CommonServerModelListBS") as DialogFragment?)?.view }
        await("remark") { remarks.findViewById<RecyclerView>(IdResources.recRemarkList).findViewHolderForAdapterPosition(1) }.itemView.performClick() // Received in part
        remarks.findViewById<View>(IdResources.lytSubmit).performClick()
        await("submit enabled") { receive.findViewById<View>(IdResources.btnSubmit).isEnabled.takeIf { it } }
        receive.findViewById<View>(IdResources.btnSubmit).performClick()
        await("back to the list") { shadowOf(receive).nextStartedActivity?.takeIf { it.component?.className == EqRequestListDriverParamedicActivity::class.java.name } }
        assertEquals("Received", held["status"].asString)
        assertEquals(1, held["equipment"].asJsonArray[0].asJsonObject["receivedQuantity"].asInt)
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time), held["dateTime"].asString.take(10))
        assertEquals("Received", status(Robolectric.buildActivity(EqRequestListDriverParamedicActivity::class.java).setup().get()))
        // the supervisor opens the received request: the remark reads back as the one picked
        LoggedIn.otherRole()
        val received = Robolectric.buildActivity(EquipmentRequestOtherRoleListActivity::class.java).setup().get()
        await("request row") { received.findViewById<RecyclerView>(IdResources.recEquipmentRequest).findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(IdResources.imgAction).performClick()
        val shown = Robolectric.buildActivity(ApproveEquipmentActivity::class.java, await("request") { shadowOf(received).nextStartedActivity }).setup().get()
        await("receive remark") { shown.findViewById<TextView>(IdResources.txtReceivedRemark).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Received in part", shown.findViewById<TextView>(IdResources.txtReceivedRemark).text.toString())
        // and the day it was approved (today)
        assertTrue(shown.findViewById<TextView>(IdResources.txtApprovedDate).text.startsWith(java.text.SimpleDateFormat("dd/MM/y").format(Calendar.getInstance().time)))
    }

    /** Taps the list's first request and confirms its sheet; the screen that this starts. */
    private fun confirm(list: AppCompatActivity, next: Class<*>): Intent {
        await("request row") { list.findViewById<RecyclerView>(IdResources.recEquipmentRequest).findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(IdResources.imgAction).performClick()
        val sheet = await("sheet") { list.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as DialogFragment? }
        sheet.requireView().findViewById<View>(IdResources.btnOk).performClick()
        return await(next.simpleName) { shadowOf(list).nextStartedActivity?.takeIf { it.component?.className == next.name } }
    }

    private fun status(list: AppCompatActivity): String = await("status") {
        list.findViewById<RecyclerView>(IdResources.recEquipmentRequest).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(IdResources.txtStatus)
    }.text.toString()
}

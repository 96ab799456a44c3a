package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.approveRequest

import android.os.Looper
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn

/** A supervisor approves a crew's equipment request from the request list. */
@RunWith(RobolectricTestRunner::class)
class ApproveEquipmentTest {

    private fun <T> await(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        error("no $what")
    }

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
}

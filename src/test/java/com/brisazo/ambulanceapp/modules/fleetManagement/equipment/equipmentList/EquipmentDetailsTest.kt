package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.domain.RequestParams
import app.repository.CommonRepository
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.launcher.Screens
import testing.LoggedIn
import testing.await

/** A view-only user's fleet screen opens the view-only request list, and a request there its details. */
@RunWith(RobolectricTestRunner::class)
class EquipmentDetailsTest {

    @Test
    fun viewOnlyUsersRequestRowOpensItsEquipment() {
        LoggedIn.crew()
        runBlocking {
            CommonRepository().sendEquipmentRequest(RequestParams(JsonParser.parseString("""{"vehicleNumber":"MH12AB1234","type":3,
                "requestId":0,"stndRemark":1,"distManager":[{"id":31}],"equipment":[{"id":2,"name":"Suction pump","count":1,"req":"EQP"}]}""").asJsonObject))
        }
        LoggedIn.otherRole(LoggedIn.VIEWER, "Audit@33")
        val dashboard = Dashboards.open()
        val fleetCell = await("features") { dashboard.findViewById<RecyclerView>(IdResources.recDashFeatures).findViewHolderForAdapterPosition(0) }.itemView
        fleetCell.performClick() // Fleet Management
        val fleet = Dashboards.next(dashboard)
        fleet.findViewById<View>(IdResources.lytEquipmentManagement).performClick()
        val list = Dashboards.next(fleet) as EqRequestListViewActivity
        val rows = list.findViewById<RecyclerView>(IdResources.recEquipmentRequest)
        await("request row") { rows.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(IdResources.imgAction).performClick()
        val details = Robolectric.buildActivity(EquipmentDetailsActivity::class.java, Screens.waitForStart(list, 3_000)).setup().get()
        val shown = await("details") { Screens.describe(details).takeIf { it.contains("Suction pump") } }
        assertTrue(shown, shown.contains("Vikas Rao"))
    }
}

package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.domain.RequestParams
import app.repository.CommonRepository
import app.res.IdResources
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

/** The view-only request list opens a request's details. */
@RunWith(RobolectricTestRunner::class)
class EquipmentDetailsTest {

    @Test
    fun requestRowOpensItsEquipment() {
        LoggedIn.crew()
        runBlocking {
            CommonRepository().sendEquipmentRequest(RequestParams(JsonParser.parseString("""{"vehicleNumber":"MH12AB1234","type":3,
                "requestId":0,"stndRemark":1,"distManager":[{"id":31}],"equipment":[{"id":2,"name":"Suction pump","count":1,"req":"EQP"}]}""").asJsonObject))
        }
        val list = Robolectric.buildActivity(EqRequestListViewActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(IdResources.recEquipmentRequest)
        await("request row") { rows.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(IdResources.imgAction).performClick()
        val details = Robolectric.buildActivity(EquipmentDetailsActivity::class.java, Screens.waitForStart(list, 3_000)).setup().get()
        val shown = await("details") { Screens.describe(details).takeIf { it.contains("Suction pump") } }
        assertTrue(shown, shown.contains("Vikas Rao"))
    }
}

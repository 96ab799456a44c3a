/*
 * Two tests cover the crew's equipment request form against the stub backend. One sends a new
 * request, checking the add sheet's message for a missing count, the expected date given by
 * default and a remark picked again as "Other". The other sends a request, reopens it as pending
 * and changes its count. Fleet.equipmentForm(count) returns a filled form, and its optional block
 * receives the add sheet and the item row. Fleet.send submits a form and returns the next screen.
 * In both tests the single "equipment" record held by the backend is compared field by field.
 */
package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListDriverParamedicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testing.Fleet
import testing.LoggedIn
import testing.await
import testing.press

/** A crew asks for equipment from its request list, and edits a pending request. */
@RunWith(RobolectricTestRunner::class)
class EquipmentRequestFormTest {

    @Test
    fun submittedRequestIsHeldWithItsEquipment() {
        LoggedIn.crew()
        // The block fills this with the item's name, which is later compared with the name the
        // server holds.
        var name = ""
        val form = Fleet.equipmentForm(2) { add, item ->
            press(add.findViewById(IdResources.lytSubmit))
            // Submitting the add sheet before a count is typed must show this error inside the
            // sheet itself.
            assertTrue("no count: the sheet's own message", add.findViewById<TextView>(IdResources.txtError).isShown)
            assertEquals("Enter the quantity", add.findViewById<TextView>(IdResources.txtError).text.toString())
            name = item.findViewById<TextView>(IdResources.txtConsumableUnits).text.toString()
        }
        // the calendar opened on this month; today is picked, shown and sent
        assertEquals(java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date()), form.findViewById<TextView>(IdResources.eTxtExpectedDate).text.toString())
        // the remark picked again, as "Other", with the text it asks for
        press(form.findViewById(IdResources.txtSelectStandardRemark))
        // Row 2 of the remark sheet is pressed, and the server is expected to hold "Other" for it,
        // which needs the free-text remark typed next.
        Fleet.sheet(form, "CommonServerModelListBS", IdResources.recRemarkList, 2) { press(it) }
        form.findViewById<EditText>(IdResources.eTxtRemark).setText("Stretcher wheel broken")

        assertTrue(Fleet.send(form) is EqRequestListDriverParamedicActivity)
        // single() fails unless exactly one request was held.
        val held = BackendServer.shared().backend().records("equipment").single()
        assertEquals(name, held["equipment"].asJsonArray[0].asJsonObject["name"].asString)
        // The count of 2 is the one passed to Fleet.equipmentForm above.
        assertEquals(2, held["equipment"].asJsonArray[0].asJsonObject["count"].asInt)
        assertEquals("Pending", held["status"].asString)
        assertEquals("Other", held["stndRemark"].asJsonObject["name"].asString)
        assertEquals("Stretcher wheel broken", held["otherRemark"].asString)
        // The date shown as dd/MM/yyyy on the form is sent as yyyy-MM-dd, and both are checked
        // against today.
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date()), held["expectedDate"].asString)
    }

    @Test
    @Config(qualifiers = "h2000dp") // the form's list lies below its fields
    fun editedPendingRequestIsHeldWithItsNewCount() {
        LoggedIn.crew()
        val list = Fleet.send(Fleet.equipmentForm(1))
        val id = BackendServer.shared().backend().records("equipment").single()["id"].asInt
        // Fleet.open is passed btnYes here, and the screen it returns is the edit form for the
        // pending request.
        val form = Fleet.open(list, IdResources.btnYes) as EquipmentRequestFormActivity

        // The request's equipment list fills after the form opens, so its first row is awaited
        // before the count is changed.
        val row = await("the request's equipment") { form.findViewById<RecyclerView>(IdResources.recAmbulanceStock).findViewHolderForAdapterPosition(0) }
        row.itemView.findViewById<EditText>(IdResources.eTxtConsumableCounts).setText("3")
        Fleet.send(form)
        val held = BackendServer.shared().backend().records("equipment").single()
        // The same id, together with single() above, shows that the edit updated the request
        // instead of adding one.
        assertEquals(id, held["id"].asInt)
        assertEquals(3, held["equipment"].asJsonArray[0].asJsonObject["count"].asInt)
    }
}

package com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListDriverParamedicActivity
import app.domain.RequestParams
import app.repository.CommonRepository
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
import stubs.launcher.Screens
import testing.LoggedIn
import testing.await
import testing.today

/** A crew asks for equipment from its request list, and edits a pending request. */
@RunWith(RobolectricTestRunner::class)
class EquipmentRequestFormTest {

    /** The sheet's first row, once the sheet shows and its list is filled. */
    private fun firstRow(form: EquipmentRequestFormActivity, tag: String, list: Int): Pair<View, View> = await(tag) {
        val sheet = (form.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view
        sheet?.findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(0)?.let { sheet to it.itemView }
    }

    @Test
    fun submittedRequestIsHeldWithItsEquipment() {
        LoggedIn.crew()
        val list = Robolectric.buildActivity(EqRequestListDriverParamedicActivity::class.java).setup().get()
        list.findViewById<View>(IdResources.btnSubmitEquipmentRequest).performClick()
        val form = Robolectric.buildActivity(EquipmentRequestFormActivity::class.java, Screens.waitForStart(list, 3_000)).setup().get()

        form.findViewById<View>(IdResources.btnAdd).performClick()
        val (add, item) = firstRow(form, "EquipmentBottomSheetDialog", IdResources.recEquipments)
        add.findViewById<View>(IdResources.lytSubmit).performClick()
        assertTrue("no count: the sheet's own message", add.findViewById<TextView>(IdResources.txtError).isShown)
        assertEquals("Enter the quantity", add.findViewById<TextView>(IdResources.txtError).text.toString())
        val name = item.findViewById<TextView>(IdResources.txtConsumableUnits).text.toString()
        item.findViewById<EditText>(IdResources.eTxtConsumableCounts).setText("2")
        add.findViewById<View>(IdResources.lytSubmit).performClick()

        form.findViewById<View>(IdResources.txtDistrictManager).performClick()
        val (managers, manager) = firstRow(form, "DistrictManagerBS", IdResources.recDistrictManager)
        manager.findViewById<View>(IdResources.chkName).performClick()
        managers.findViewById<View>(IdResources.lytSubmit).performClick()

        form.findViewById<View>(IdResources.txtSelectStandardRemark).performClick()
        val (remarks, remark) = firstRow(form, "CommonServerModelListBS", IdResources.recRemarkList)
        remark.performClick()
        remarks.findViewById<View>(IdResources.lytSubmit).performClick()

        // the calendar opens on this month; today is picked, shown and sent
        form.findViewById<View>(IdResources.imgEditExpectedDate).performClick()
        today(form.findViewById(IdResources.calendarStockExpectedDate))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date()), form.findViewById<TextView>(IdResources.eTxtExpectedDate).text.toString())
        form.findViewById<View>(IdResources.btnSubmit).performClick()

        val back = await("back to the list") { shadowOf(form).nextStartedActivity }
        assertEquals(EqRequestListDriverParamedicActivity::class.java.name, back.component!!.className)
        val held = BackendServer.shared().backend().records("equipment").last()
        assertEquals(name, held["equipment"].asJsonArray[0].asJsonObject["name"].asString)
        assertEquals(2, held["equipment"].asJsonArray[0].asJsonObject["count"].asInt)
        assertEquals("Pending", held["status"].asString)
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date()), held["expectedDate"].asString)
    }

    @Test
    @Config(qualifiers = "h2000dp") // the form's list lies below its fields
    fun editedPendingRequestIsHeldWithItsNewCount() {
        LoggedIn.crew()
        val id = runBlocking {
            CommonRepository().sendEquipmentRequest(RequestParams(JsonParser.parseString("""{"vehicleNumber":"MH12AB1234","type":3,"requestId":0,
                "expectedDate":"2030-01-01","stndRemark":1,"distManager":[{"id":31}],"equipment":[{"id":3,"name":"Stretcher","count":1,"req":"EQP"}]}""").asJsonObject))
        }.data!!.element.asJsonObject["id"].asInt
        val list = Robolectric.buildActivity(EqRequestListDriverParamedicActivity::class.java).setup().get()
        await("request row") { list.findViewById<RecyclerView>(IdResources.recEquipmentRequest).findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(IdResources.imgAction).performClick()
        val sheet = await("edit sheet") { list.supportFragmentManager.findFragmentByTag("ErrorBSDialog") as DialogFragment? }
        sheet.requireView().findViewById<View>(IdResources.btnYes).performClick()
        val form = Robolectric.buildActivity(EquipmentRequestFormActivity::class.java, Screens.waitForStart(list, 3_000)).setup().get()

        val row = await("the request's equipment") { form.findViewById<RecyclerView>(IdResources.recAmbulanceStock).findViewHolderForAdapterPosition(0) }
        row.itemView.findViewById<EditText>(IdResources.eTxtConsumableCounts).setText("3")
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(IdResources.btnSubmit).performClick()

        await("back to the list") { shadowOf(form).nextStartedActivity }
        val held = BackendServer.shared().backend().records("equipment").single()
        assertEquals(id, held["id"].asInt)
        assertEquals(3, held["equipment"].asJsonArray[0].asJsonObject["count"].asInt)
    }
}

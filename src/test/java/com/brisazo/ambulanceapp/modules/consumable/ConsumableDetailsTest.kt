package com.brisazo.ambulanceapp.modules.consumable

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.consumable.ConsumableNonUnitFragment
import app.model.PatientDetails
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.launcher.Screens
import testing.LoggedIn
import testing.freshViewModels
import testing.Patients
import testing.await

@RunWith(RobolectricTestRunner::class)
class ConsumableDetailsTest {

    @Test
    fun unitAndNonUnitConsumablesUsedAreSavedForThePatientThenThePatientListOpens() {
        freshViewModels()
        LoggedIn.crew()
        // the consumables follow the medicines screen, for the same patient
        val medicines = Patients.added("Cons", R.id.btnMedicinesAndConsumable)
        val intent = Intent(medicines, ConsumableDetailsActivity::class.java).putExtra("patientDetails", medicines.intent.getParcelableExtra<PatientDetails>("patientDetails"))
        val screen = Robolectric.buildActivity(ConsumableDetailsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recConsumable)
        assertTrue(Patients.until { (list.adapter?.itemCount ?: 0) > 0 })
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.eTxtConsumableCounts).setText("3")
        assertTrue(Patients.until { screen.findViewById<View>(R.id.btnSubmit).isEnabled })
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(Patients.until { screen.supportFragmentManager.findFragmentByTag("frag1") is ConsumableNonUnitFragment })
        val saved = BackendServer.shared().backend().records("patient").single().getAsJsonObject("submitPatientConsumable")
        assertEquals(3, saved.getAsJsonArray("consumableList")[0].asJsonObject["count"].asInt)

        val nonUnit = screen.findViewById<RecyclerView>(R.id.recConsumable)
        assertTrue(Patients.until { (nonUnit.adapter?.itemCount ?: 0) > 0 })
        nonUnit.measure(0, 0); nonUnit.layout(0, 0, 1000, 2000)
        nonUnit.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.chkConsumableNonUnits).performClick()
        assertTrue(Patients.until { screen.findViewById<View>(R.id.btnSubmit).isEnabled })
        // a consumable not on the list, added by name
        val fragment = screen.supportFragmentManager.findFragmentByTag("frag1") as ConsumableNonUnitFragment
        fragment.requireView().findViewById<View>(R.id.btnAdd).performClick()
        val other = await("other consumable sheet") { (fragment.childFragmentManager.findFragmentByTag("ConsumableNonUnitsBS") as? DialogFragment)?.view }
        other.findViewById<EditText>(R.id.eTxtOtherConsumable).setText("Ice pack")
        other.findViewById<View>(R.id.lytSubmit).performClick()
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(PatientListActivity::class.java.name, Screens.waitForStart(screen, 10_000)?.component?.className)
        val nonUnitSaved = BackendServer.shared().backend().records("patient").single().getAsJsonObject("addConsumableNonUnit")
        assertTrue(nonUnitSaved.getAsJsonArray("consumablenonunitList")[0].asJsonObject["checked"].asBoolean)
        assertEquals(11, nonUnitSaved.getAsJsonArray("consumablenonunitList")[0].asJsonObject["id"].asInt) // the non-unit list's own first item
        assertEquals("Ice pack", nonUnitSaved.getAsJsonArray("otherconsumablenonunitList").single().asJsonObject["name"].asString)
    }
}

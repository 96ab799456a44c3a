/*
 * Drives a crew member through the consumables screen for one newly added patient in two stages.
 * First comes the unit list, where a count is typed into the first row and submitted; then the
 * screen swaps in the non-unit fragment under the tag "frag1". There, the first row is ticked and
 * an extra item is added by name through a bottom sheet before the final submit. The backend's
 * single "patient" record is read after each stage, and the final submit must start the patient
 * list.
 */
package com.brisazo.ambulanceapp.modules.consumable

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.consumable.ConsumableNonUnitFragment
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.launcher.Screens
import testing.LoggedIn
import testing.freshViewModels
import testing.Patients
import testing.await
import testing.press

@RunWith(RobolectricTestRunner::class)
class ConsumableDetailsTest {

    @Test
    fun unitAndNonUnitConsumablesUsedAreSavedForThePatientThenThePatientListOpens() {
        freshViewModels()
        LoggedIn.crew()
        // the medicines screen's Consumable button opens them for the same patient
        val medicines = Patients.added("Cons", R.id.btnMedicinesAndConsumable)
        press(medicines.findViewById(R.id.btnConsumable))
        val screen = Dashboards.next(medicines) as ConsumableDetailsActivity
        val list = screen.findViewById<RecyclerView>(R.id.recConsumable)
        // The adapter fills in after the screen opens, so the wait checks its item count, counting
        // a missing adapter as zero rows.
        assertTrue(Patients.until { (list.adapter?.itemCount ?: 0) > 0 })
        // The list is measured and laid out by hand in a 1000 by 2000 box so that position 0 has a
        // bound view holder; without this, findViewHolderForAdapterPosition gives null and the !!
        // below throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.eTxtConsumableCounts).setText("3")
        assertTrue(Patients.until { screen.findViewById<View>(R.id.btnSubmit).isEnabled })
        press(screen.findViewById(R.id.btnSubmit))
        // The fragment under "frag1" turning into the non-unit one shows that the first submit has
        // finished.
        assertTrue(Patients.until { screen.supportFragmentManager.findFragmentByTag("frag1") is ConsumableNonUnitFragment })
        // single() requires exactly one patient record, and the count of 3 typed above must arrive
        // as the first consumable's count.
        val saved = BackendServer.shared().backend().records("patient").single().getAsJsonObject("submitPatientConsumable")
        assertEquals(3, saved.getAsJsonArray("consumableList")[0].asJsonObject["count"].asInt)

        // recConsumable is looked up again because the non-unit fragment now shows its own list
        // under that id.
        val nonUnit = screen.findViewById<RecyclerView>(R.id.recConsumable)
        assertTrue(Patients.until { (nonUnit.adapter?.itemCount ?: 0) > 0 })
        nonUnit.measure(0, 0); nonUnit.layout(0, 0, 1000, 2000)
        press(nonUnit.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.chkConsumableNonUnits))
        assertTrue(Patients.until { screen.findViewById<View>(R.id.btnSubmit).isEnabled })
        // a consumable not on the list, added by name
        val fragment = screen.supportFragmentManager.findFragmentByTag("frag1") as ConsumableNonUnitFragment
        press(fragment.requireView().findViewById(R.id.btnAdd))
        // Waits for the bottom sheet tagged ConsumableNonUnitsBS in the fragment's child manager
        // and works on its view.
        val other = await("other consumable sheet") { (fragment.childFragmentManager.findFragmentByTag("ConsumableNonUnitsBS") as? DialogFragment)?.view }
        other.findViewById<EditText>(R.id.eTxtOtherConsumable).setText("Ice pack")
        press(other.findViewById(R.id.lytSubmit))
        press(screen.findViewById(R.id.btnSubmit))
        // Waits up to 10_000 ms for the screen to start another one, whose component must be
        // PatientListActivity.
        assertEquals(PatientListActivity::class.java.name, Screens.waitForStart(screen, 10_000)?.component?.className)
        val nonUnitSaved = BackendServer.shared().backend().records("patient").single().getAsJsonObject("addConsumableNonUnit")
        // The first non-unit item must be saved as checked, and the name typed in the sheet must
        // be the only entry among the other consumables.
        assertTrue(nonUnitSaved.getAsJsonArray("consumablenonunitList")[0].asJsonObject["checked"].asBoolean)
        assertEquals(11, nonUnitSaved.getAsJsonArray("consumablenonunitList")[0].asJsonObject["id"].asInt) // the non-unit list's own first item
        assertEquals("Ice pack", nonUnitSaved.getAsJsonArray("otherconsumablenonunitList").single().asJsonObject["name"].asString)
    }
}

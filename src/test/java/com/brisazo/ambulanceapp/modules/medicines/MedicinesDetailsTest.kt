/*
 * Walks a crew member through giving medicines to a newly added patient. The unit list takes a
 * count, and its submit swaps the non-unit fragment into the same screen. That fragment's submit
 * opens the consumables screen. After each submit the test reads the single patient record on the
 * stub server, so exactly one patient must exist there.
 */
package com.brisazo.ambulanceapp.modules.medicines

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.consumable.ConsumableDetailsActivity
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
import testing.press

@RunWith(RobolectricTestRunner::class)
class MedicinesDetailsTest {

    @Test
    fun unitAndNonUnitMedicinesGivenAreSavedForThePatientThenConsumablesOpen() {
        // View models left from an earlier test are cleared first, so the screen loads its own
        // lists.
        freshViewModels()
        LoggedIn.crew()
        val screen = Patients.added("Medi", R.id.btnMedicinesAndConsumable) as MedicinesDetailsActivity
        val list = screen.findViewById<RecyclerView>(R.id.recMedicines)
        assertTrue(Patients.until { (list.adapter?.itemCount ?: 0) > 0 })
        // The RecyclerView is measured and laid out by hand so that a view holder exists for
        // position 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.eTxtConsumableCounts).setText("2")
        assertTrue(Patients.until { screen.findViewById<View>(R.id.btnSubmit).isEnabled })
        press(screen.findViewById(R.id.btnSubmit))
        val server = BackendServer.shared().backend()
        // The non-unit fragment taking the tag frag1 shows that the first save has finished.
        assertTrue(Patients.until { screen.supportFragmentManager.findFragmentByTag("frag1") is app.medicine.NonUnitMedicinesFragment })
        val saved = server.records("patient").single().getAsJsonObject("getPatientMedicine")
        assertEquals(2, saved.getAsJsonArray("medicineList")[0].asJsonObject["count"].asInt)

        // The same id now finds the non-unit fragment's list, so it needs its own wait and layout.
        val nonUnit = screen.findViewById<RecyclerView>(R.id.recMedicines)
        assertTrue(Patients.until { (nonUnit.adapter?.itemCount ?: 0) > 0 })
        nonUnit.measure(0, 0); nonUnit.layout(0, 0, 1000, 2000)
        press(nonUnit.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.chkConsumableNonUnits))
        assertTrue(Patients.until { screen.findViewById<View>(R.id.btnSubmit).isEnabled })
        press(screen.findViewById(R.id.btnSubmit))
        // Screens.waitForStart waits up to 10000 ms for the consumables screen to start.
        assertEquals(ConsumableDetailsActivity::class.java.name, Screens.waitForStart(screen, 10_000)?.component?.className)
        val nonUnitSaved = server.records("patient").single().getAsJsonObject("addMedicineNonUnit")
        assertTrue(nonUnitSaved.getAsJsonArray("medicineNonUnitList")[0].asJsonObject["checked"].asBoolean)
    }
}

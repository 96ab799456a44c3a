package com.brisazo.ambulanceapp.modules.medicines

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brisazo.ambulanceapp.modules.consumable.ConsumableDetailsActivity
import com.brisazo.newmhemsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.LoggedIn
import testing.Patients

@RunWith(RobolectricTestRunner::class)
class MedicinesDetailsTest {

    @Test
    fun medicinesGivenAreSavedForThePatientThenConsumablesOpen() {
        LoggedIn.crew()
        val patient = Patients.added("INC2400101", "Medi")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MedicinesDetailsActivity::class.java).putExtra("patientDetails", patient)
        val screen = Robolectric.buildActivity(MedicinesDetailsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recMedicines)
        assertTrue(Patients.until { (list.adapter?.itemCount ?: 0) > 0 })
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.eTxtConsumableCounts).setText("2")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        val server = BackendServer.shared().backend()
        assertTrue(Patients.until { screen.supportFragmentManager.findFragmentByTag("frag1") is app.medicine.NonUnitMedicinesFragment })
        val saved = server.records("patient").single { it["id"].asInt == patient.id }.getAsJsonObject("getPatientMedicine")
        assertEquals(2, saved.getAsJsonArray("medicineList")[0].asJsonObject["count"].asInt)
        screen.findViewById<View>(R.id.btnConsumable).performClick()
        assertEquals(ConsumableDetailsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}

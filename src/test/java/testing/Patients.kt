package testing

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity
import com.brisazo.newmhemsapp.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Patients of the logged-in crew's call, through the call's screens: its patient list, the add-patient form, a patient's row. */
object Patients {
    /** The patient list that a call's details screen opens (by default the crew's pending call, accepted on the dashboard's row). */
    fun list(details: Activity = Calls.opened()): ActivityController<PatientListActivity> {
        press(details.findViewById(R.id.btnAddPatient))
        val list = Robolectric.buildActivity(PatientListActivity::class.java, shadowOf(details).nextStartedActivity).setup()
        until { list.get().viewModel.patientsState.value?.loading == false }
        return list
    }

    /** The list's add-patient form with a first name, a last name and an age typed in. */
    fun form(list: PatientListActivity, firstName: String): PatientDetailsActivity {
        press(list.findViewById(R.id.btnProceed))
        val form = Robolectric.buildActivity(PatientDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        repeat(120) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } // the form's lists load
        form.findViewById<EditText>(R.id.eTxtFirstName).setText(firstName)
        form.findViewById<EditText>(R.id.eTxtLastName).setText("Pawar")
        form.findViewById<EditText>(R.id.eTxtAge).setText("34")
        return form
    }

    /** Opens the form's gender sheet by a touch, as its field does; the sheet is the latest dialog. */
    fun genderSheet(form: PatientDetailsActivity): android.app.Dialog {
        val now = SystemClock.uptimeMillis()
        form.findViewById<View>(R.id.etxtGender).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    /** Adds a patient coming to hospital through the list's form; back on the list, returns the patient's row. */
    fun add(list: ActivityController<PatientListActivity>, firstName: String): View {
        val form = form(list.get(), firstName)
        genderSheet(form).apply {
            press(findViewById(R.id.rBtbFemale))
            press(findViewById(R.id.lytSubmit))
        }
        press(form.findViewById(R.id.lytYes))
        shadowOf(Looper.getMainLooper()).idle()
        press(form.findViewById(R.id.btnAddPatient))
        check(until {
            form.isFinishing // saved, the form closes
        })
        list.pause().resume()
        val rows = list.get().findViewById<RecyclerView>(R.id.recPatients)
        check(until { rows.adapter?.itemCount == 1 }) { "patient not listed" }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        return rows.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** A patient added to the crew's pending call, and the screen that the [button] of its row opens. */
    fun added(firstName: String, button: Int): Activity {
        val list = list()
        press(add(list, firstName).findViewById(button))
        val next = shadowOf(list.get()).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
    }

    /** Runs the main looper until the condition holds (the server's answer came) or 20 s pass. */
    fun until(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(25)
        }
        return false
    }
}

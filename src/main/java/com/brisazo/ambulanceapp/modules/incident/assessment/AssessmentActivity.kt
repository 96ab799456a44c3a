/*
 * Runs a patient's assessment screen, switching one container between an initial and an ongoing
 * assessment fragment while keeping the tab strip and the Next patient button in step. onCreate
 * reads the patient from the intent, fills the header and shows the initial fragment.
 * onStateChanged swaps the fragment, selects the matching tab and hides Next patient, and
 * onSuccessCallback shows it again. showFragment passes the patient id to each fragment, so
 * patientDetails must be set before it runs.
 */
package com.brisazo.ambulanceapp.modules.incident.assessment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import assessment.InitialAssessmentFragment
import com.google.android.material.tabs.TabLayout
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import app.equipment.receive.ClickRouter
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.ConsumeTouchListener
import app.ui.listeners.ScreenState
import app.ui.listeners.AssessmentCallback
import app.ui.listeners.StateCallback
import app.model.PatientDetails
import app.assessment.OngoingAssessmentFragment
import app.res.IdResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AssessmentActivity : LocationHandlingBaseActivity(), StateCallback, AssessmentCallback {

    /**
     * Assigned in onCreate before the first showFragment call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var patientDetails: PatientDetails

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_CODE = 0
    }

    /**
     * The replace is not added to the back stack, so Back leaves the activity instead of returning
     * to the previous fragment; the fragment is tagged "frag1".
     */
    fun showFragment(fragment: BottomSheetDialogFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        val fm = supportFragmentManager
        // Clear the whole back stack before showing the new fragment
        for (i in 0 until fm.backStackEntryCount) {
            // popBackStack only queues a pop, so the pops run asynchronously, one entry per loop
            // pass.
            fm.popBackStack()
        }

        val bundle = Bundle()
        // With no intent extra, this is the id of a default PatientDetails().
        bundle.putInt("id", patientDetails.id)
        fragment.arguments = bundle
        transaction.replace(R.id.fragAssessment, fragment, "frag1")
        transaction.commit()
    }

    /**
     * Both handled states hide Next patient. Tab 0 is initial and tab 1 is ongoing; if the tab is
     * missing, getTabAt gives null and nothing is selected. Any other state returns without
     * touching the screen.
     */
    override fun onStateChanged(type: ScreenState) {
        when (type) {
            ScreenState.INITIAL -> {
                showFragment(InitialAssessmentFragment())
                findViewById<TabLayout>(IdResources.tabsAssessment).getTabAt(0)?.select()
                findViewById<Button>(IdResources.btnNextPatient).visibility = View.GONE
            }

            ScreenState.ONGOING -> {
                showFragment(OngoingAssessmentFragment())
                findViewById<TabLayout>(IdResources.tabsAssessment).getTabAt(1)?.select()
                findViewById<Button>(IdResources.btnNextPatient).visibility = View.GONE
            }

            else -> return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.assessment_activity)
        findViewById<Button>(IdResources.btnNextPatient).background = ContextCompat.getDrawable(this, R.drawable.app_general_button_gradient)
        findViewById<TextView>(IdResources.txtActivityTitle).text = getString(R.string.activity_title_assessment)
        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(ActivityClickListener(this, 0))
        // Falling back to an empty PatientDetails keeps the lateinit field set even when the extra
        // is missing.
        patientDetails = intent.getParcelableExtra("patientDetails") ?: PatientDetails()

        findViewById<TextView>(IdResources.txtPatientName).text = (StringBuilder().append(patientDetails.firstName)
            .append(" ").append(patientDetails.lastName)).toString()

        // The TabLayout's first child is cast to LinearLayout, which throws ClassCastException if
        // it is anything else; each tab view in it gets a ConsumeTouchListener.
        val vg = (findViewById<TabLayout>(IdResources.tabsAssessment).getChildAt(0)) as LinearLayout
        for (i in 0 until vg.childCount) {
            vg.getChildAt(i).setOnTouchListener(ConsumeTouchListener(0))
        }

        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(ActivityClickListener(this, 1))
        // Runs on every onCreate, recreation included, so the screen always opens on the initial
        // fragment.
        showFragment(InitialAssessmentFragment())
        findViewById<Button>(IdResources.btnNextPatient).setOnClickListener(ClickRouter(9, this))
    }

    /** The ongoing assessment is saved: the patient's assessment is done, so Next patient shows. */
    override fun onSuccessCallback(id: Int) {
        findViewById<Button>(IdResources.btnNextPatient).visibility = View.VISIBLE
    }

    /**
     * The Up arrow acts as Back, and the result of super is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

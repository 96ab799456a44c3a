/*
 * Shows the handover screen for one patient passed in the launching intent, and swaps sheet
 * fragments into a single container as the user moves between the condition, issue and report
 * sections. onCreate reads the patient, wires the header and tab views, and picks the first sheet
 * from the stored login type. loadFragment performs every swap. onItemSelected, the IssueListener
 * callback, reloads the matching sheet with the same patient, keeps the tab highlight in step, and
 * shows the next-patient button only on the report sheet.
 */
package com.brisazo.ambulanceapp.modules.incident.handover

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import app.equipment.receive.ClickRouter
import app.handover.HandoverClickListener2
import app.handover.HandoverSection
import app.handover.IssueListener
import app.handover.PatientConditionFragment
import app.handover.PatientHandoverIssueFragment
import app.incident.report.ReportFragment
import app.model.PatientDetails
import app.res.IdResources
import app.ui.listeners.ConsumeTouchListener
import androidx.fragment.app.Fragment

class PatientHandOverActivity: LocationHandlingBaseActivity(), IssueListener {

    private val viewCache = mutableMapOf<Int, View>()

    fun findCachedView(id: Int): View? {
        // The ?: return null is a non-local return out of the inlined getOrPut lambda. An id with
        // no view returns null and stores nothing, so it is looked up again on the next call;
        // found views are stored and reused.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    /**
     * Starts as an empty PatientDetails until onCreate replaces it; every sheet loaded afterwards
     * gets this same instance.
     */
    private var patient: PatientDetails = PatientDetails()

    /**
     * The sheet gets the parcelable under "patientDetails" and its id under "id". It replaces the sheet in
     * fragHandover under the tag "frag1" in a transaction begun before the back stack is popped.
     */
    fun loadFragment(bottomSheets: Fragment, patientDetails: PatientDetails) {
        val transaction = this.supportFragmentManager.beginTransaction()
        //removing all the fragments from back stack if present
        val fragmentManager = this.supportFragmentManager
        // Queues one asynchronous pop per entry, so 3 entries give three pops; with an empty back
        // stack the loop does nothing.
        for (i in 0 until fragmentManager.backStackEntryCount) fragmentManager.popBackStack()

        val bundle= Bundle()
        bundle.putParcelable("patientDetails",patientDetails)
        bundle.putInt("id", patientDetails.id)
        bottomSheets.arguments = bundle
        transaction.replace(R.id.fragHandover,bottomSheets, "frag1")
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patient_handover_activity)

        (this.findCachedView(IdResources.btnNextPatient) as Button).background = ContextCompat.getDrawable(
                this,
                R.drawable.app_general_button_gradient
        )

        val intentArray = intent

        //as patient details is not marked nullable that's why we need to do this explicitly to avoid unnecessary crash
        patient = intentArray.getParcelableExtra("patientDetails") ?: PatientDetails()

        (this.findCachedView(IdResources.txtPatientName) as TextView).text =
                patient.firstName + " " + patient.lastName
        (this.findCachedView(IdResources.txtActivityTitle) as TextView).text =
                this.getString(R.string.activity_title_patient_handover)

        (this.findCachedView(IdResources.imgBackArrow) as ImageView).setOnClickListener(ClickRouter(15, this))

        (this.findCachedView(IdResources.DIDDetailsIcon) as ImageView).setOnClickListener(HandoverClickListener2(this,0))

        // The TabLayout's first child is cast to the LinearLayout strip that holds one view per
        // tab; any other child type throws ClassCastException here.
        val tabStrip: ViewGroup = (this.findCachedView(IdResources.tabHandover) as TabLayout).getChildAt(0) as LinearLayout
        for(i in 0 until tabStrip.childCount){
            tabStrip.getChildAt(i).setOnTouchListener(ConsumeTouchListener(1))
        }
        val sharedPref = getSharedPreferences("generalPref", MODE_PRIVATE)
        val loginType = sharedPref.getInt("loginType", -1)

        // loginType is -1 when never stored. Only a stored 1 starts on the issue sheet with the
        // first tab view hidden; every other value starts on the condition sheet.
        if(loginType == 1) {
            loadFragment(PatientHandoverIssueFragment(), patient)
            tabStrip.getChildAt(0).visibility = View.GONE
        }
        else{
            loadFragment(PatientConditionFragment(), patient)
        }
        (this.findCachedView(IdResources.btnNextPatient) as Button).setOnClickListener(
            HandoverClickListener2(this,1)
        )
    }

    /**
     * Each branch builds a fresh fragment for the section, so sheet state is not kept across
     * switches. Tab 0, 1 or 2 is selected to match, and btnNextPatient is visible only for REPORT.
     */
    override fun onItemSelected(section: HandoverSection) {
        when(section){
            HandoverSection.CONDITION->{
                this.loadFragment(PatientConditionFragment(), patient)
                (this.findCachedView(IdResources.tabHandover) as TabLayout).getTabAt(0)?.select()
                (this.findCachedView(IdResources.btnNextPatient) as Button).visibility = View.GONE
            }
            HandoverSection.ISSUE->{
                this.loadFragment(PatientHandoverIssueFragment(), patient)
                (this.findCachedView(IdResources.tabHandover) as TabLayout).getTabAt(1)?.select()
                (this.findCachedView(IdResources.btnNextPatient) as Button).visibility = View.GONE
            }
            HandoverSection.REPORT->{
                (this.findCachedView(IdResources.tabHandover) as TabLayout).getTabAt(2)?.select()
                this.loadFragment(ReportFragment(), patient)
                (this.findCachedView(IdResources.btnNextPatient) as Button).visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // The home item also falls through to super, and super's result is returned rather than a
        // fixed true.
        return super.onOptionsItemSelected(item)
    }

}

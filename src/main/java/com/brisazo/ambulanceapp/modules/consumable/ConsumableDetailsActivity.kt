/*
 * Shows consumable entry for one patient as two switchable fragments, unit and non-unit, inside a
 * single container. The patient is read from the launching intent, and showFragment hands it to
 * each fragment through its arguments, so patientDetails must be set before any fragment is shown.
 * The tab strip and unit type changes reported through UnitTypeListener both choose which fragment
 * is shown, with the unit fragment shown first. The skip button and the details icon delegate to
 * ConsumableDetailsClickListener.
 */
package com.brisazo.ambulanceapp.modules.consumable

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.consumable.ConsumableDetailsClickListener
import app.consumable.ConsumableNonUnitFragment
import app.consumable.ConsumableUnitFragment
import app.medicine.UnitType
import app.medicine.UnitTypeListener
import app.model.PatientDetails
import app.repository.ClickDispatcher
import app.res.IdResources
import com.google.android.material.tabs.TabLayout
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R

/**
 * Activity for managing consumable details of a patient.
 * Provides tabbed interface for unit and non-unit consumables.
 */
class ConsumableDetailsActivity : LocationHandlingBaseActivity(), UnitTypeListener {
    // Properties
    lateinit var patientDetails: PatientDetails

    /**
     * Shows the specified fragment in the container view.
     * Passes patient details to the fragment arguments.
     * @param fragment Fragment to display
     */
    private fun showFragment(fragment: Fragment) {
        // Each call builds a fresh bundle and swaps out whatever fragment sits in the container.
        // The transaction is not added to the back stack, so back does not return to the
        // previously shown tab.
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        val args = Bundle().apply {
            putParcelable("patientDetails", patientDetails)
        }
        // Arguments are set before commit; every caller passes a newly created fragment, so this
        // never overwrites the arguments of an attached fragment.
        fragment.arguments = args

        fragmentTransaction.replace(R.id.fragConsumable, fragment, "frag1")
        fragmentTransaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patient_consumable_details_layout)

        // Setup UI components
        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(ConsumableDetailsClickListener(this, 0))
        findViewById<TextView>(IdResources.txtActivityTitle).text = this.getString(R.string.activity_title_driver_consumable_details)
        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(ClickDispatcher(15, this))

        // Initialize patient details
        patientDetails = intent.getParcelableExtra("patientDetails") ?: PatientDetails()
        // When the extra is missing, a default PatientDetails is used, so the title shows its
        // default names instead of failing.
        findViewById<TextView>(IdResources.txtPatientName).text =
            "${patientDetails.firstName} ${patientDetails.lastName}"

        // Setup skip button
        findViewById<Button>(IdResources.btnSkip).background =
            ContextCompat.getDrawable(this, R.drawable.app_general_button_gradient)

        // Show initial fragment
        showFragment(ConsumableUnitFragment())

        // Setup button click listener
        findViewById<Button>(IdResources.btnSkip).setOnClickListener(
            ConsumableDetailsClickListener(this, 1)
        )

        // Handle tab selection
        findViewById<TabLayout>(IdResources.tabsConsumable)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab or any position other than 0 or 1 leaves the current fragment in
                    // place.
                    when (tab?.position) {
                        0 -> showFragment(ConsumableUnitFragment())
                        1 -> showFragment(ConsumableNonUnitFragment())
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
    }

    override fun onUnitTypeChanged(type: UnitType) {
        // Any unit type other than UNIT and NON_UNIT is ignored.
        when (type) {
            UnitType.UNIT -> {
                showFragment(ConsumableUnitFragment())
                // Selecting the tab keeps the strip in step with the fragment. If this tab was not
                // already selected, the listener in onCreate also runs and shows a new instance of
                // the same fragment.
                findViewById<TabLayout>(IdResources.tabsConsumable).getTabAt(0)?.select()
            }
            UnitType.NON_UNIT -> {
                showFragment(ConsumableNonUnitFragment())
                findViewById<TabLayout>(IdResources.tabsConsumable).getTabAt(1)?.select()
            }
            else -> {}
        }
    }
}

/*
 * Shows a patient's consumable details, switching one container between a unit medicines list and
 * a non-unit medicines list. The patient record comes from the intent, and showFragment passes it
 * to each new page as arguments. Page changes come either from tab selection or from
 * onUnitTypeChanged, which also moves the tab highlight. Both paths go through showFragment, which
 * replaces the container without adding to the back stack.
 */
package com.brisazo.ambulanceapp.modules.medicines

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import app.medicine.UnitType
import app.medicine.UnitTypeListener
import app.medicine.MedicinesDetailsClickListener
import app.medicine.NonUnitMedicinesFragment
import app.medicine.MedicinesListFragment
import app.model.PatientDetails
import app.obdemex.ActionClickListener
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

class MedicinesDetailsActivity : LocationHandlingBaseActivity(),
    UnitTypeListener {
    private val btnConsumable: Button get() = findViewById(R.id.btnConsumable)
    private val tabsMedicines: TabLayout get() = findViewById(R.id.tabsMedicines)
    /**
     * Set in onCreate before the first showFragment call; calling showFragment any earlier would
     * throw, because the lateinit is still unassigned.
     */
    lateinit var patientDetails: PatientDetails

    fun showFragment(page: Fragment) {
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        val fragmentManager = supportFragmentManager
        // Clear the back stack before showing the new page
        val count = fragmentManager.backStackEntryCount
        // popBackStack only enqueues each pop, so the pops run asynchronously alongside the
        // replace committed below.
        for (i in 0 until count) {
            fragmentManager.popBackStack()
        }
        val args = Bundle()
        args.putParcelable(
            "patientDetails",
            patientDetails
        )
        // Any arguments already set on the page are overwritten by this bundle.
        page.arguments = args
        // Because the replace is not added to the back stack, pressing back leaves the activity
        // instead of returning to the previous page. Every page reuses the tag frag1.
        tx.replace(R.id.fragMedicines, page, "frag1")
        tx.commit()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patient_medicines_details_layout)
        findViewById<TextView>(R.id.txtActivityTitle).text = getString(R.string.activity_title_driver_consumable_details)
        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener(MedicinesDetailsClickListener(this, 0))
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(ActionClickListener(2,this))
        btnConsumable.setBackground(ContextCompat.getDrawable(this, R.drawable.app_general_button_gradient))
        btnConsumable.setOnClickListener(MedicinesDetailsClickListener(this, 1))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // A missing extra falls back to an empty PatientDetails, so the title and the fragments
        // always receive a non-null object.
        patientDetails = intent.getParcelableExtra<PatientDetails>("patientDetails") ?: PatientDetails()
        findViewById<TextView>(R.id.txtPatientName).text = "${patientDetails.firstName} ${patientDetails.lastName}"
        tabsMedicines.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tabLayoutItem: TabLayout.Tab?) {
                // Positions beyond 1 are ignored, and each selection creates a new fragment
                // instance rather than reusing an existing one.
                if(tabLayoutItem?.position==0){
                    showFragment(MedicinesListFragment())
                }else if(tabLayoutItem?.position==1){
                    showFragment(NonUnitMedicinesFragment())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // Shows the unit list at startup directly, without going through the tab listener.
        showFragment(MedicinesListFragment())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onUnitTypeChanged(type: UnitType) {
        when(type){
            UnitType.UNIT->{
                showFragment(MedicinesListFragment())
                // If tab 0 was not already selected, select() fires onTabSelected, which replaces
                // the fragment again with another fresh instance. If it was already selected, only
                // onTabReselected runs, and it does nothing.
                tabsMedicines.getTabAt(0)?.select()
            }
            UnitType.NON_UNIT->{
                showFragment(NonUnitMedicinesFragment())
                tabsMedicines.getTabAt(1)?.select()
            }
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}

/*
 * Shows the demo and training list as two role tabs. Selecting tab position 0 or 1 swaps
 * ParamedicMelveRenSheet or DriverMelveRenSheet into the fragMelveRen container through
 * showFragment. The paramedic sheet is shown first, and the stored login type decides which tabs
 * are removed. The tab listener is cleared and registered again on every onResume, so repeated
 * resumes never stack duplicate listeners.
 */
package com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.tabs.TabLayout
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import app.melveren.DriverMelveRenSheet
import app.melveren.ParamedicMelveRenSheet
import android.widget.Button
import app.model.RoleModel
import app.obdemex.ActionClickListener

class DemoAndTrainingListActivity : LocationHandlingBaseActivity() {
    private val tabsRole: TabLayout get() = findViewById(R.id.tabsRole)

    /**
     * Uses replace with the fixed tag "frag1", so the container holds at most one sheet at a time.
     */
    fun showFragment(fragment1: Fragment) {
        val fm: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()

        // The new fragment replaces the one already in the container.
        ft.replace(R.id.fragMelveRen, fragment1, "frag1")
        ft.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.demo_training_list_activity)

        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Runs on every onCreate, including recreation, so the paramedic sheet is always the first
        // one shown.
        showFragment(ParamedicMelveRenSheet())

        val generalPrefs = getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
        // Falls back to -1 when no login type is stored; -1 matches no role ordinal and leads to
        // the last branch.
        val loginType = generalPrefs.getInt("loginType", -1)

        // The stored int is compared with enum ordinals. BOTH keeps both tabs, DRIVER drops
        // position 1, and PARAMEDIC drops position 0.
        if (loginType == RoleModel.Role.BOTH.ordinal) {

        } else if (loginType == RoleModel.Role.DRIVER.ordinal) {
            tabsRole.removeTabAt(1)
        } else if (loginType == RoleModel.Role.PARAMEDIC.ordinal) {
            tabsRole.removeTabAt(0)
        } else {
            // For an unknown login type, only the first tab is kept and its label is cleared.
            tabsRole.removeTabAt(1)
            val firstTab = tabsRole.getTabAt(0)
            if (firstTab != null) {
                val generalPrefs = getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                val loginType = generalPrefs.getInt("loginType", -1)

                firstTab.setText("")
            }
        }

        // The submit button is handled by ActionClickListener with code 7.
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(ActionClickListener(7, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Clearing first keeps a single active listener across repeated onResume calls.
        tabsRole.clearOnTabSelectedListeners()
        tabsRole.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions other than 0 and 1 are ignored, and a null tab matches neither branch.
                if (tab?.position == 0) {

                        showFragment(ParamedicMelveRenSheet())


                } else if (tab?.position == 1) {
                        showFragment(DriverMelveRenSheet())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }
}

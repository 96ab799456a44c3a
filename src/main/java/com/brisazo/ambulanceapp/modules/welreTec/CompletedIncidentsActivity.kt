/*
 * Lists completed incidents under tabs, showing one of two fragments in a single container
 * depending on the tab chosen. The login role stored in shared preferences decides which tabs
 * remain. Each tab change clears the fragment back stack and then replaces the fragment. The first
 * fragment is shown before the role check, whatever the role.
 */
package com.brisazo.ambulanceapp.modules.welreTec

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.welretec.CompletedCallViewModel
import app.welretec.WelreTecFragment
import app.welretec.WelreTecFragmentAlt
import app.model.RoleModel
import app.repository.ClickDispatcher
import app.res.IdResources
import briritro.ScreenClickListener
import com.google.android.material.tabs.TabLayout
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R

/**
 * Activity that displays completed incident details with tab navigation.
 * Allows viewing completed calls with different layouts based on user role.
 */
class CompletedIncidentsActivity : LocationHandlingBaseActivity() {
    companion object {
        const val CODE = 0
    }


    /**
     * Shows the specified fragment in the container view.
     * Clears back stack before showing new fragment.
     * @param fragment Fragment to display
     */
    private fun showFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The count is read before popping, and one popBackStack per entry queues removal of every
        // entry, so the new fragment is not stacked over earlier ones.
        val entryCount = fragmentManager.backStackEntryCount

        repeat(entryCount) {
            fragmentManager.popBackStack()
        }

        fragmentTransaction.replace(R.id.fragCompletedIncidents, fragment, "frag1")
        fragmentTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.completed_incidents_activity)

        // Setup header and back navigation
        findViewById<TextView>(IdResources.txtActivityTitle).text = "Completed Incidents"
        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(ScreenClickListener(12, this))
        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(ClickDispatcher(14, this))

        // Initialize ViewModel
        val viewModel = ViewModelProvider(this)[CompletedCallViewModel::class.java]

        // Show initial fragment
        showFragment(WelreTecFragment())

        // Remove a tab depending on the user's role
        val pref = this.getSharedPreferences("generalPref", MODE_PRIVATE)
        // The default -1 matches no enum ordinal, because ordinals start at 0, so an absent value
        // keeps all tabs.
        val loginType = pref.getInt("loginType", -1)
        // Roles are compared by enum ordinal, so reordering RoleModel.Role changes which stored
        // value means which role. A driver loses the tab at index 1 and a paramedic the tab at
        // index 0; any other value keeps both.
        if (loginType != RoleModel.Role.BOTH.ordinal) {
            when (loginType) {
                RoleModel.Role.DRIVER.ordinal -> findViewById<TabLayout>(IdResources.tabsCompletedIncident).removeTabAt(1)
                RoleModel.Role.PARAMEDIC.ordinal -> findViewById<TabLayout>(IdResources.tabsCompletedIncident).removeTabAt(0)
            }
        }

        // Handle tab selection changes
        findViewById<TabLayout>(IdResources.tabsCompletedIncident).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Positions count only the tabs left after removal: for a paramedic, the remaining tab
            // sits at position 0 and so maps to WelreTecFragment.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0  -> showFragment(WelreTecFragment())
                    1 -> showFragment(WelreTecFragmentAlt())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

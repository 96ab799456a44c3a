/*
 * Shows attendance for the signed-in role: onCreate reads the saved login type, trims or hides the
 * role TabLayout to match, and puts the first AttendanceFragment in place through showFragment. A
 * tab listener, added afterwards, swaps the fragment on each selection, sending position 0 as the
 * driver role and position 1 as the paramedic role. Because showFragment replaces rather than
 * adds, the container holds one attendance fragment at a time. The back arrow, a details icon and
 * the action bar's home item are wired to navigation handlers.
 */
package com.brisazo.ambulanceapp.modules.attendance

import briritro.ScreenClickListener
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.attendance.AttendanceFragment
import app.repository.ClickDispatcher
import com.google.android.material.tabs.TabLayout
import com.brisazo.newmhemsapp.R
import app.model.RoleModel
import app.res.IdResources

class AttendanceActivity : AppCompatActivity() {

    companion object {
        /**
         * Tab index that the selection listener treats as the driver tab.
         */
        const val DEFAULT_TAB_POSITION = 0
    }

    /**
     * Each call replaces any fragment already in the container with the given one, under the same
     * tag.
     */
    fun showFragment(fragment: Fragment) {
        val fragTransaction = supportFragmentManager.beginTransaction()
        fragTransaction.replace(R.id.fragAttendance, fragment, "frag1")
        fragTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.attendance_activity)


        findViewById<TextView>(IdResources.txtActivityTitle).text=getString(R.string.dashboard_attendance)
        findViewById<ImageView>(IdResources.imgBackArrow).setOnClickListener(
            ScreenClickListener(1, this)
        )
        findViewById<ImageView>(IdResources.DIDDetailsIcon).setOnClickListener(
            ClickDispatcher(3, this)
        )

        val sharedPreferences: SharedPreferences = getSharedPreferences("generalPref", MODE_PRIVATE)
        // -1 comes back when no login type was saved; it matches no branch below, so no fragment
        // is shown and the tabs keep their layout state.
        val loginType: Int = sharedPreferences.getInt("loginType", -1)

        when {
            // Both roles keep both tabs, and the driver fragment is shown first to go with tab 0.
            loginType == RoleModel.Role.BOTH.ordinal -> {

                findViewById<TabLayout>(IdResources.tabsRole).visibility =
                    View.VISIBLE

                showFragment(AttendanceFragment.newInstance(RoleModel.Role.DRIVER.ordinal))
            }
            loginType == RoleModel.Role.DRIVER.ordinal -> {
                // Single-role users keep only the tab of their own role
                findViewById<TabLayout>(IdResources.tabsRole).removeTabAt(1)

                showFragment(AttendanceFragment.newInstance(RoleModel.Role.DRIVER.ordinal))
            }
            loginType == RoleModel.Role.PARAMEDIC.ordinal -> {
                // Once tab 0 is removed, the paramedic tab is the only tab left, and it now sits
                // at position 0.
                findViewById<TabLayout>(IdResources.tabsRole).removeTabAt(0)

                showFragment(AttendanceFragment.newInstance(RoleModel.Role.PARAMEDIC.ordinal))
            }
            loginType == RoleModel.Role.OTHER_ROLE.ordinal -> {


                // Only one role applies here, so the tab row is hidden entirely rather than
                // trimmed.
                findViewById<TabLayout>(IdResources.tabsRole).visibility = View.GONE
                showFragment(AttendanceFragment.newInstance(RoleModel.Role.OTHER_ROLE.ordinal))
            }
        }

        // The listener is added only after the tabs have been trimmed, so removing a tab above
        // triggers no fragment swap.
        findViewById<TabLayout>(IdResources.tabsRole).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tabLayout: TabLayout.Tab?) {}
            override fun onTabUnselected(tabLayout: TabLayout.Tab?) {}

            override fun onTabSelected(tabLayout: TabLayout.Tab?) {
                // A null tab gives a null position, so neither branch runs; other positions are
                // ignored too.
                if (tabLayout?.position == DEFAULT_TAB_POSITION) {
                    showFragment(AttendanceFragment.newInstance((RoleModel.Role.DRIVER).ordinal))
                } else if (tabLayout?.position == 1) {
                    showFragment(AttendanceFragment.newInstance((RoleModel.Role.PARAMEDIC).ordinal))
                }
            }
        })
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item goes back first, and the call still falls through to the default handling.
        if (item.itemId == android.R.id.home) { onBackPressed() }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Shows a leave list in the fragLaves container, choosing the fragment class from the "LeaveType"
 * intent extra and the stored loginType. showLeavesFragment replaces whatever the container holds,
 * so in onCreate the last call wins. The tab listener switches the container between that list and
 * the paramedic request list. Tabs stay visible only when loginType matches Role.BOTH.
 */
package com.brisazo.ambulanceapp.modules.leave.list

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.leave2.LeaveRequestFragment as FragApprove2
import com.google.android.material.tabs.TabLayout
import com.brisazo.newmhemsapp.R
import app.leave.list.LeaveRequestFragment as FragApprove
import app.leave.list.ParamedicLeaveRequestFragment as FragParamedicApprove
import app.model.RoleModel.Role

class LeavesListActivity : AppCompatActivity() {
    /**
     * Each access runs findViewById again, so this property only works after setContentView.
     */
    private val tabsCompletedIncident: TabLayout get() = findViewById(R.id.tabsCompletedIncident)
    companion object {
        const val defaultFlag = 0
    }

    // leave type 2 lists the leaves waiting for approval
    var leaveType = 1
    /**
     * Every call reuses the tag "frag1" and replaces the container's content, so the container
     * holds at most one fragment. The commit is applied asynchronously.
     */
    fun showLeavesFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragLaves, fragment, "frag1")
        ft.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.leaves_list_activity)

        // When the extra is absent, the value defaults to 1.
        leaveType = intent.getIntExtra("LeaveType", 1)
        showLeavesFragment( if(leaveType == 2) FragApprove2.Factory.newInstance(leaveType) else FragApprove.Factory.newInstance(leaveType) )

        val sharedPreferences: SharedPreferences = getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        val loginType = sharedPreferences.getInt("loginType", -1)
        // The stored loginType is compared with Role ordinals, so reordering that enum changes how
        // saved values are read. The default of -1 matches no role and falls through to the final
        // branch.
        if (loginType == Role.BOTH.ordinal) {
            supportActionBar?.setTitle("My Applied Leaves")
        } else if (loginType == Role.DRIVER.ordinal) {
            // For drivers and paramedics, the tabs are hidden and the fragment chosen above is
            // replaced with FragApprove, whatever leaveType is.
            tabsCompletedIncident.setVisibility(View.GONE)

            showLeavesFragment(FragApprove.Factory.newInstance(leaveType))

            supportActionBar?.setTitle("My Applied Leaves")
        } else if (loginType == Role.PARAMEDIC.ordinal) {
            tabsCompletedIncident.setVisibility(View.GONE)

            showLeavesFragment(FragApprove.Factory.newInstance(leaveType))

            supportActionBar?.setTitle("My Applied Leaves")
        } else {
            tabsCompletedIncident.setVisibility(View.GONE)

            // In the final branch, leaveType 2 gets the "Approve Others Leaves" title and
            // FragApprove2. Any other value, for example 1, gets FragApprove.
            if (leaveType == 2) {
                supportActionBar?.setTitle("Approve Others Leaves")
                showLeavesFragment(FragApprove2.Factory.newInstance(leaveType))
            } else {
                supportActionBar?.setTitle("My Applied Leaves")
                showLeavesFragment(FragApprove.Factory.newInstance(leaveType))
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        tabsCompletedIncident.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            // Tab 0 repeats the first fragment choice made in onCreate, and tab 1 shows
            // FragParamedicApprove. A null tab or any other position leaves the container
            // unchanged.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.position == 0) {
                    showLeavesFragment( if(leaveType == 2) FragApprove2.Factory.newInstance(leaveType) else FragApprove.Factory.newInstance(leaveType) )
                } else if (tab != null && tab.position == 1) {
                    showLeavesFragment(FragParamedicApprove())
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item)
    }
}

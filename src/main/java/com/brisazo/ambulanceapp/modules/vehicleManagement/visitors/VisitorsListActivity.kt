/*
 * Hosts a role-dependent visitors screen in which a tab row switches between two fragments in one
 * container. onCreate inflates the layout, shows VisitorsAddFragment first, then removes tabs
 * according to the stored login type, so the layout must be set before any cached view lookup.
 * onResume wires the tab listener that swaps fragments by tab position. View lookups go through a
 * per-activity map so each ID is searched for only once while it resolves to a view.
 */
package com.brisazo.ambulanceapp.modules.vehicleManagement.visitors

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import com.google.android.material.tabs.TabLayout
import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity
import com.brisazo.newmhemsapp.R
import app.obdemex.ActionClickListener
import app.model.RoleModel
import app.res.IdResources
import app.visitors.VisitorsAddFragment
import app.visitors.VisitorsParamedicFragment
import androidx.fragment.app.Fragment

class VisitorsListActivity : LocationHandlingBaseActivity(){
    /**
     * Maps view IDs to found views; getOrPut treats a stored null as absent, so an ID that did not
     * resolve is looked up again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Every fragment is added under the same tag and replaces whatever the container holds; commit
     * is asynchronous, so the swap happens after this call returns.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragLaves, fragment, "frag1")
            commit()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.visitors_list_activity)

        // showing the back button in action bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        showFragment(VisitorsAddFragment())
        // A missing preference yields -1, which matches no enum ordinal and falls through to the
        // else branch.
        when(getSharedPreferences("generalPref", Context.MODE_PRIVATE).getInt("loginType", -1)){

            // Both roles keep both tabs.
            RoleModel.Role.BOTH.ordinal->{

            }
            // Drivers keep only the first tab, matching the fragment already shown above.
            RoleModel.Role.DRIVER.ordinal->{
                (findCachedView(IdResources.tabsRole) as TabLayout).removeTabAt(1)
            }
            // After removing the first tab, the remaining tab becomes position 0, which is the
            // position the onResume listener then sees for it.
            RoleModel.Role.PARAMEDIC.ordinal->{
                (findCachedView(IdResources.tabsRole) as TabLayout).removeTabAt(0)
            }
            else->{

                (findCachedView(IdResources.tabsRole) as TabLayout).removeTabAt(1)
                (findCachedView(IdResources.tabsRole) as TabLayout).getTabAt(0)?.apply {
                    getSharedPreferences("generalPref", Context.MODE_PRIVATE).getInt("loginType", -1)
                    // Unknown roles keep only the first tab and have its label blanked.
                    setText("")
                }
            }
        }

        (findCachedView(IdResources.btnSubmit) as Button).setOnClickListener(ActionClickListener(9,this))
    }
    companion object{
        const val initialTab = 0
    }
    private fun findCachedView(id: Int) = viewCache.getOrPut(id) {
        findViewById(id)
    }

    /**
     * The home arrow triggers back navigation, but the item is still passed to the superclass,
     * whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed() // close Activity
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Listeners are cleared first because onResume runs on every return to the activity; without
     * this, each resume would add another listener and one tap would replace the fragment several
     * times.
     */
    override  fun onResume() {
        super.onResume()
        (findCachedView(IdResources.tabsRole) as TabLayout).clearOnTabSelectedListeners()
        (findCachedView(IdResources.tabsRole) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // A null tab or a position other than 0 or 1 matches no branch and leaves the
                // current fragment in place.
                when {
                    tab?.position==0 -> {
                        showFragment(VisitorsAddFragment())
                    }
                    tab?.position==1 -> {
                        showFragment(VisitorsParamedicFragment())
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Tapping the already selected tab does nothing, so the shown fragment is not
            // recreated.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

}

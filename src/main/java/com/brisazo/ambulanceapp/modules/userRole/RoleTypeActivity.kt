/*
 * Shows a role picker whose buttons stay hidden until showRoleButtons is called. onCreate gives
 * four buttons the same gradient background and a left icon, then attaches listeners: the both and
 * paramedic buttons get RoleTypeClickListener with 0 and 1, and the driver and other buttons get
 * RoleTypeSelectListener with 0 and 1. It then hides all four, observes the view model's results,
 * flags loading on them and launches RoleTypeLoginVisibilityCoroutine in the view model's scope.
 * startActivityWithType opens a given screen with the role attached.
 */
package com.brisazo.ambulanceapp.modules.userRole

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.brisazo.newmhemsapp.R
import app.model.RoleModel
import app.maintenance.offroad.ActivityObserver
import app.res.IdResources
import userrole.RoleTypeClickListener
import app.userrole.RoleTypeLoginVisibilityCoroutine
import userrole.RoleTypeSelectListener
import app.userrole.RoleTypeViewModel
import util.ViewInflater
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RoleTypeActivity : AppCompatActivity() {
    private lateinit var viewModel: RoleTypeViewModel
    /**
     * Holds this activity itself; onCreate sets it before the background drawable lookups use it.
     */
    private lateinit var context: RoleTypeActivity

    // Cache for findViewById results
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? {
        if (!viewCache.containsKey(id) || viewCache[id] == null) {
            viewCache[id] = findViewById(id)
        }
        return viewCache[id]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.role_type_activity)
        context = this
        viewModel = ViewModelProvider(this).get(RoleTypeViewModel::class.java)

        (findCachedView(IdResources.btnBothType) as Button).background = ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient)
        (findCachedView(IdResources.btnDriverType) as Button).background = ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient)
        (findCachedView(IdResources.btnParamedicType) as Button).background = ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient)
        (findCachedView(IdResources.btnOtherRoleType) as Button).background = ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient)

        // Load icons from drawable resources
        val ambulanceIcon: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_ambulance)
        // The Drawable? type allows null, and a null passed below just leaves that side of the
        // button without an icon.
        val driverIcon: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_driver)
        val paramedicIcon: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_paramedic)
        val userIcon: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_user)

        // Set drawable on the left for each button
        (findCachedView(IdResources.btnBothType) as Button).setCompoundDrawablesWithIntrinsicBounds(ambulanceIcon, null, null, null)
        (findCachedView(IdResources.btnDriverType) as Button).setCompoundDrawablesWithIntrinsicBounds(driverIcon, null, null, null)
        (findCachedView(IdResources.btnParamedicType) as Button).setCompoundDrawablesWithIntrinsicBounds(paramedicIcon, null, null, null)
        (findCachedView(IdResources.btnOtherRoleType) as Button).setCompoundDrawablesWithIntrinsicBounds(userIcon, null, null, null)


        // set click listeners
        (findCachedView(IdResources.btnBothType) as Button).setOnClickListener(
            RoleTypeClickListener(
                this,
                0
            )
        )
        (findCachedView(IdResources.btnDriverType) as Button).setOnClickListener(
            RoleTypeSelectListener(
                this,
                0
            )
        )
        (findCachedView(IdResources.btnParamedicType) as Button).setOnClickListener(
            RoleTypeClickListener(
                this,
                1
            )
        )
        (findCachedView(IdResources.btnOtherRoleType) as Button).setOnClickListener(
            RoleTypeSelectListener(
                this,
                1
            )
        )
        (findCachedView(IdResources.btnOtherRoleType) as Button).visibility = View.GONE
        (findCachedView(IdResources.btnParamedicType) as Button).visibility = View.GONE
        (findCachedView(IdResources.btnDriverType) as Button).visibility = View.GONE
        (findCachedView(IdResources.btnBothType) as Button).visibility = View.GONE

        // The observer is attached before loading is flagged and the coroutine is launched, so it
        // is already in place when they start.
        viewModel.results.observe(this, ActivityObserver(12, this))
        val roleViewModel = viewModel
        ViewInflater.setLoading(true, roleViewModel.results)
        // viewModelScope is cancelled when the view model is cleared, so the coroutine outlives a
        // rotation but not the screen; the object is built with the view model and then invoked.
        roleViewModel.viewModelScope.launch { RoleTypeLoginVisibilityCoroutine(roleViewModel)() }
    }

    /**
     * Passes the role under the extra key "type", so the started activity must read that same key.
     */
    fun startActivityWithType(role: RoleModel.Role, activity: Class<AppCompatActivity>) {
        val intent = Intent(this, activity)
        intent.putExtra("type", role)
        startActivity(intent)
    }

    /**
     * Reveals only the both, driver and paramedic buttons, so btnOtherRoleType stays hidden after
     * onCreate; because it changes view visibility, it must be called on the main thread.
     */
    fun showRoleButtons() {
        (findCachedView(IdResources.btnBothType) as Button).visibility = View.VISIBLE
        (findCachedView(IdResources.btnDriverType) as Button).visibility = View.VISIBLE
        (findCachedView(IdResources.btnParamedicType) as Button).visibility = View.VISIBLE
    }
}

/*
 * Lets a user choose the driver and paramedic for a role passed in by the starting intent.
 * onCreate copies the role and vehicle number into a DriverParamedicViewModel and raises the
 * LiveData flag that matches the role. It then attaches observers to those flags and to uiState,
 * so the screen follows the view model. Taps on submit and on the two selection texts go to
 * listener objects built with this activity.
 */
package com.brisazo.ambulanceapp.modules.login.driverparamedic

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ambulance.ui2.ActionClickListener
import app.incident.patient.ActionClickListener as RoleActionClickListener
import bottomsheet.DriverParamedicObserver
import bottomsheet.DriverParamedicUiObserver
import bottomsheet.DriverParamedicViewModel
import com.brisazo.newmhemsapp.R
import app.incident.details.ClickDispatcher
import app.model.DriverParamedicModel
import app.model.ServerModel
import app.model.RoleModel

class DriverParamedicSelectionActivity : AppCompatActivity() {
    lateinit var viewModel: DriverParamedicViewModel

    @JvmField var paramedicState = ServerModel()

    @JvmField var driverState = ServerModel()


    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_driver_paramedic_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this).get(DriverParamedicViewModel::class.java)
        // The cast throws if the "type" extra is missing or is not a RoleModel.Role, so every
        // caller must pass it.
        val role = intent.getSerializableExtra("type") as RoleModel.Role
        val vehicleNumber = intent.getStringExtra("vehicleNumber")
        val driverParam = intent.getParcelableExtra<DriverParamedicModel>("data")
        viewModel.role = role
        // Setting the flag before observe is fine: LiveData hands its latest value to each
        // observer once the activity starts, so the matching observer still sees it.
        when (role) {
            RoleModel.Role.PARAMEDIC -> viewModel.paramedicSelected.value = true
            RoleModel.Role.DRIVER -> viewModel.driverSelected.value = true
            RoleModel.Role.BOTH -> viewModel.bothSelected.value = true
            RoleModel.Role.OTHER -> TODO()
            else -> {}
        }
        // A missing vehicleNumber extra is stored as an empty string.
        viewModel.vehicleNumber = vehicleNumber ?: ""
        viewModel.bothSelected.observe(this, DriverParamedicObserver(this,0))
        viewModel.driverSelected.observe(this, DriverParamedicUiObserver(this, 0))
        viewModel.paramedicSelected.observe(this, DriverParamedicObserver(this, 1))
        viewModel.uiState.observe(this, DriverParamedicUiObserver(this, 1))
        val btSubmit: Button = findViewById(R.id.btnSubmit)

        btSubmit.setOnClickListener(ClickDispatcher(13, this))
        val paramedic: TextView = findViewById(R.id.txtParamedicSelection)
        val driver: TextView = findViewById(R.id.txtDriverSelection)
        // Two ActionClickListener classes from different packages, the second imported under an
        // alias, get the same model, activity and role and differ only in the last number.
        paramedic.setOnClickListener(ActionClickListener(driverParam, this, role, 4))
        driver.setOnClickListener(RoleActionClickListener(driverParam, this, role, 3))
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up in the action bar acts like Back; super still runs for every item and its result is
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}

package com.brisazo.ambulanceapp.modules.maintenance.accidental

import accidental.AccidentalMaintenanceViewModel
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.brisazo.ambulanceapp.model.OffRoadStatusModel
import com.brisazo.newmhemsapp.R
import kotlinx.coroutines.launch
import ui.UiStates

/**
 * Shows one accidental maintenance request. Approve and reject are offered only when viewOnly is
 * false.
 */
class AccidentalMaintenanceDetailsActivity : AppCompatActivity() {
    lateinit var viewModel: AccidentalMaintenanceViewModel
    /**
     * Stays read-only unless the intent says otherwise.
     */
    private var viewOnly = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.accidental_maintenance_details_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        //init viewmodel
        viewModel = ViewModelProvider(this).get(AccidentalMaintenanceViewModel::class.java)
        // Set before the load below is launched.
        viewModel.maintenanceData = intent.getParcelableExtra("maintenanceData")

        //show progress bar
        UiStates.postState(null, true, null, 5, viewModel.uiState)

        //load maintenanceData
        viewModel.viewModelScope.launch {
            viewModel.loadMaintenanceDetails()
        }

        // Throws if the "maintenanceFor" extra is missing or of another type.
        viewModel.maintenanceFor = intent.getSerializableExtra("maintenanceFor") as OffRoadStatusModel.OffRoadStatus
        viewOnly = intent.getBooleanExtra("viewOnly", true)

        findViewById<LinearLayout>(R.id.refLytBottom).visibility = if(viewOnly) View.GONE else View.VISIBLE

        // The bottom bar is visible only when viewOnly is false, so this always passes false.
        findViewById<Button>(R.id.btnApprove).setOnClickListener {
            val intent = Intent(this, AccidentalMaintenanceActivity::class.java)
            intent.putExtra("viewOnly", viewOnly)
            intent.putExtra("maintenanceData", viewModel.maintenanceData)
            startActivity(intent)
        }

        findViewById<Button>(R.id.btnReject).setOnClickListener {
            viewModel.rejectRequest()
        }

        viewModel.uiState.observe(this, Observer {
        })

        // Any emission, whatever its value, closes the screen with RESULT_OK.
        viewModel.updateResult.observe(this, Observer {
            setResult(RESULT_OK)
            finish()
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

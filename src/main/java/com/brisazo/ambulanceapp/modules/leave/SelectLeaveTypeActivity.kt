/*
 * Offers three leave options, approving, applying and viewing, each as a clickable row. The action
 * bar's up arrow behaves like the back button.
 */
package com.brisazo.ambulanceapp.modules.leave

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.brisazo.newmhemsapp.R
import app.incident.details.ClickDispatcher
import android.widget.LinearLayout
import app.leave.LeaveOptionListener

class SelectLeaveTypeActivity : AppCompatActivity() {
    companion object {
        const val defaultFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_leave_type_activity)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The approve and view rows use the same LeaveOptionListener type and differ only in the
        // integer passed, 0 or 1.
        findViewById<LinearLayout>(R.id.lytApproveLeave).setOnClickListener(LeaveOptionListener(this, 0))
        findViewById<LinearLayout>(R.id.lytApplyLeave).setOnClickListener(ClickDispatcher(7, this))
        findViewById<LinearLayout>(R.id.lytViewLeave).setOnClickListener(LeaveOptionListener(this, 1))
    }

    /**
     * Home triggers onBackPressed, but the result returned still comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean  {
        if(item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}

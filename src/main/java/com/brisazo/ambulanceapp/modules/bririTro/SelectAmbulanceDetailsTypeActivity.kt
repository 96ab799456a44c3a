/*
 * Builds a menu screen with three tappable rows and a toolbar up arrow that returns to the
 * previous screen. Each row gets a handler built from this activity and an integer selector: the
 * attendees and calls rows use AmbulanceTypeClickListener with 0 and 1, and the odometer row uses
 * ClickDispatcher with 2.
 */
package com.brisazo.ambulanceapp.modules.bririTro

import briritro.AmbulanceTypeClickListener
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.repository.ClickDispatcher
import app.res.IdResources
import com.brisazo.newmhemsapp.R

class SelectAmbulanceDetailsTypeActivity : AppCompatActivity() {

    companion object {

        const val DEFAULT_VALUE = 0

    }

    /// Overrides Functions ///

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because the findViewById lookups below search it, and a
        // null result would throw when setOnClickListener is called.
        setContentView(R.layout.select_ambulance_details_type_activity)

        //Set Toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        ///--- Attach Click Listener with layouts ---///

        findViewById<LinearLayout>(IdResources.lytAmbulanceAttendees).setOnClickListener(
            AmbulanceTypeClickListener(this, DEFAULT_VALUE))

        findViewById<LinearLayout>(IdResources.lytAmbulanceOdometer).setOnClickListener(
            ClickDispatcher(2,this))

        findViewById<LinearLayout>(IdResources.lytDisplayCalls).setOnClickListener(
            AmbulanceTypeClickListener(this, 1))
    }

    /**
     * Only the up arrow is handled here, by calling onBackPressed, and the call still goes on to
     * super, so the returned value is whatever the base class reports.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}

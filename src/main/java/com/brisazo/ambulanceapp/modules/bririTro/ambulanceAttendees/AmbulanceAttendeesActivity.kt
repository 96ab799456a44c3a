/*
 * Runs the ambulance-attendees screen. It gets an AmbulanceAttendanceViewModel scoped to this
 * activity, gives the ambulance selection field a SheetTouchListener with selector 0, and observes
 * the view model's attendeesDetails with a CloseListener built from selector 2. The view model
 * must be assigned before observe is called, because viewModel is lateinit.
 */
package com.brisazo.ambulanceapp.modules.bririTro.ambulanceAttendees

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ambulance.ui.AmbulanceAttendanceViewModel
import app.ambulance.ui.SheetTouchListener
import app.observers.CloseListener
import app.res.IdResources
import com.google.android.material.textfield.TextInputEditText
import com.brisazo.newmhemsapp.R

class AmbulanceAttendeesActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: AmbulanceAttendanceViewModel
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Views are cached per id, but getOrPut treats a stored null as missing, so an id that is not
     * in the layout is searched again on every call.
     */
    fun `_$_findCachedViewById`(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ambulance_attendees_activity)
        viewModel = ViewModelProvider(this).get(AmbulanceAttendanceViewModel::class.java)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        //---Attach Click Listener Select Ambulance---//
        findViewById<TextInputEditText>(IdResources.etxtSelectAmbulance).setOnTouchListener(
            SheetTouchListener(DEFAULT_VALUE,this))

        ///Attach Observer with ambulance Live

        viewModel.attendeesDetails.observe(this, CloseListener(2,this))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}

/*
 * Shows a choice between fuel filling and oxygen filling, with titles chosen by the login role
 * stored in shared preferences. Clicks on the back arrow, the details icon and the two choice rows
 * go to SelectOxygenFuelClickListener or SelectFillingClickListener, each given this activity and
 * a code of 0 or 1. The ViewModel's responseLiveData is watched by UiStateObserver with code 21.
 */
package com.brisazo.ambulanceapp.modules.oxygenFuelFilling

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.brisazo.newmhemsapp.R

import app.assessment.UiStateObserver

import app.oxygen.filling.SelectFillingClickListener
import app.oxygen.filling.SelectOxygenFuelClickListener
import app.oxygen.filling.SelectOxygenFuelViewModel

import app.model.RoleModel

class SelectOxygenFuelFillingActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before responseLiveData is observed; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SelectOxygenFuelViewModel
    companion object {
        const val defaultValue = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_oxygen_fuel_filling_activity)
        (findViewById<View>(R.id.txtActivityTitle) as TextView).setText(
            getString(
                R.string.activity_title_select_oxygen_fuel
            )
        )
        findViewById<ImageView>(R.id.imgBackArrow).setOnClickListener(SelectOxygenFuelClickListener(this,
            0))
        findViewById<ImageView>(R.id.DIDDetailsIcon).setOnClickListener(SelectFillingClickListener(this,
            0))
        viewModel = ViewModelProvider(this).get(SelectOxygenFuelViewModel::class.java)
        val preferences = getSharedPreferences("generalPref", MODE_PRIVATE)
        // A missing key yields -1, which matches no enum ordinal, so an unset login type falls to
        // the else branch and shows the plain filling titles.
        val loginType = preferences.getInt("loginType", -1)
        // The comparison is by ordinal, so reordering the RoleModel.Role constants changes which
        // stored values count as OTHER_ROLE.
        if (loginType == RoleModel.Role.OTHER_ROLE.ordinal) {
            findViewById<TextView>(R.id.txtFuelTitle).setText(getString(R.string.fuel_filling_request))
            findViewById<TextView>(R.id.txtOxygenTitle).setText(getString(R.string.oxygen_filling_request))
        } else {
            findViewById<TextView>(R.id.txtFuelTitle).setText(getString(R.string.fuel_filling))
            findViewById<TextView>(R.id.txtOxygenTitle).setText(getString(R.string.oxygen_filling))
        }
        viewModel.responseLiveData.observe(this, UiStateObserver(21, this))
        findViewById<LinearLayout>(R.id.lytFuelFilling).setOnClickListener(
            SelectFillingClickListener(this,
                1))
        findViewById<LinearLayout>(R.id.lytOxygenFilling).setOnClickListener(
            SelectOxygenFuelClickListener(
                this,
                1))
    }

    /**
     * The up arrow goes back; the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

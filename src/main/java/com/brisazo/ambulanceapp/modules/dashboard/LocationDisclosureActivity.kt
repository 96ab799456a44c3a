/*
 * Runs the location permission steps one at a time and moves to the next screen as soon as nothing
 * is missing. missingPermission decides what to ask for, and checkLocationPermission either asks
 * for it or moves on. Each full grant calls checkLocationPermission again, so on Android 10 and
 * later fine location comes first and background location is asked for next. onResume repeats the
 * check because a grant made in the system settings arrives without a permission result.
 * openNextScreen records that the disclosure was shown, picks the screen from the saved login flag
 * and finishes this one.
 */
package com.brisazo.ambulanceapp.modules.dashboard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dashboard.LocationSettingsAction
import app.repository.ClickDispatcher
import app.ui.ErrorBottomSheet
import briritro.ScreenClickListener
import com.brisazo.ambulanceapp.modules.userRole.RoleTypeActivity
import com.brisazo.newmhemsapp.R

/**
 * Tells the crew why the app needs their location all the time, then asks for it: fine location
 * first and, from Android 10 on, background location. Once both are granted it goes on as the
 * launcher would: to the dashboard, or to role selection when nobody is logged in.
 */
class LocationDisclosureActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_CODE = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_disclosure_activity)
        findViewById<Button>(R.id.btnOK).setOnClickListener(ClickDispatcher(20, this))
        findViewById<TextView>(R.id.txtLocationInfoDetail).setOnClickListener(ScreenClickListener(17, this))
    }

    override fun onResume() {
        super.onResume()
        // Back from the app's settings with everything granted: nothing more to ask.
        if (missingPermission() == null) openNextScreen()
    }

    /** Asks for the next location permission still missing, or goes on when none is. */
    fun checkLocationPermission() {
        val missing = missingPermission()
        if (missing == null) {
            openNextScreen()
        } else {
            ActivityCompat.requestPermissions(this, missing, REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty permissions array means the request was interrupted before the user answered,
        // so nothing is shown.
        if (requestCode != REQUEST_CODE || permissions.isEmpty()) return
        // Example on Android 10: fine and coarse are granted, the check runs again, finds
        // background location missing and asks for it. A denial that may still be asked again
        // shows nothing here.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            checkLocationPermission()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            // Denied for good: only the app's settings can grant it now.
            ErrorBottomSheet(
                getString(R.string.error_title), getString(R.string.location_permission), false, false,
                null, null, null, LocationSettingsAction(this), null, null, 1784
            ).show(supportFragmentManager, "ErrorBSDialog")
        }
    }

    /** The permissions to ask for next, or null when location may be read all the time. */
    private fun missingPermission(): Array<String>? {
        // Coarse is asked for together with fine, so one dialog covers both foreground
        // permissions.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        // Background location is a separate permission only from Android 10 (Q). Earlier versions
        // return null once fine location is granted, so they never ask for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        return null
    }

    private fun openNextScreen() {
        val preferences = getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        // Below Android 10 the launcher reads this flag instead of the background permission.
        preferences.edit().putBoolean("locationDisclosureDisplay", true).apply()
        // isLogin defaults to false, so a missing flag leads to role selection.
        val next = if (preferences.getBoolean("isLogin", false)) DashboardActivity::class.java else RoleTypeActivity::class.java
        startActivity(Intent(this, next))
        // Finishing removes this screen from the back stack, so back from the next screen does not
        // return here.
        finish()
    }
}

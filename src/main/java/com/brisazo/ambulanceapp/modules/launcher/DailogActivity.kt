/*
 * Keeps a non-cancelable alert on screen while developer options are enabled, and closes the
 * activity once they are off. The dialog is built once in onCreate. checkDeveloperMode then runs
 * there and again on every resume, so the activity finishes as soon as the user returns with the
 * option turned off.
 */
package com.brisazo.ambulanceapp.modules.launcher

import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.launcher.SettingsClickListener

class DailogActivity : AppCompatActivity() {
    companion object {
        const val defaultFlag = 0
    }

    lateinit var dialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = AlertDialog.Builder(this)
        builder.setTitle("!Alert!")
        builder.setMessage("Unable to fetch location. Kindly turn off Developer Mode.")
        builder.setCancelable(false)
        builder.setPositiveButton("OK", SettingsClickListener(0, this))
        // The dialog must be assigned before checkDeveloperMode runs, because that method reads
        // the lateinit field.
        dialog = builder.create()
        checkDeveloperMode()
    }

    /**
     * A missing setting reads as 0, which counts as off. Only the value 1 shows the dialog.
     */
    fun checkDeveloperMode() {
        if (Settings.Secure.getInt(
                contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0
            ) == 1
        ) {
            dialog.show()
        } else {
            if (dialog.isShowing)
                dialog.dismiss()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        checkDeveloperMode()
    }
}

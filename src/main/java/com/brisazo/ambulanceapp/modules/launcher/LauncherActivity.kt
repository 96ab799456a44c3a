/*
 * Starts the app: it restores a saved cookie header for network calls, logs hash strings built
 * from the app's signing signatures, and attaches observer objects to the Firebase instance ID
 * task and to the view model's LiveData. routeToNextScreen picks the dashboard or the location
 * disclosure screen from the location permissions. openScreen then refuses to navigate while
 * developer options are on, and sends users who are not logged in to role selection instead.
 * context is set in onCreate and must be set before openScreen runs, because openScreen relies on
 * it.
 */
package com.brisazo.ambulanceapp.modules.launcher

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.iid.FirebaseInstanceId
import com.brisazo.ambulanceapp.business.networking.RetrofitObject
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.dashboard.LocationDisclosureActivity
import com.brisazo.ambulanceapp.modules.userRole.RoleTypeActivity
import com.brisazo.newmhemsapp.R
import app.launcher.DialogClickListener
import app.launcher.LauncherCallback
import app.launcher.LauncherViewModel
import app.observers.CloseListener
import signature.AppSignatureHelper

class LauncherActivity : AppCompatActivity() {
    companion object {
        const val defaultFlag = 0
    }

    lateinit var context: LauncherActivity
    lateinit var viewModel: LauncherViewModel

    /** The screen's views as its Java observers look them up. */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.launcher_activity)
        context = this

        viewModel = ViewModelProvider(this).get(LauncherViewModel::class.java)

        val extraHeaders: HashMap<String, String> = HashMap()
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("SERVER", Context.MODE_PRIVATE)
        // Only a saved "COOKIE" string adds a "cookie" header. With none saved, extraHeaders is
        // set to null rather than an empty map.
        sharedPreferences.getString("COOKIE", null)?.let { extraHeaders["cookie"] = it }
        RetrofitObject.extraHeaders = if(extraHeaders.isNotEmpty()) extraHeaders.toMutableMap() else null

        val signatureHelper = AppSignatureHelper(this)
        val appSignatures: ArrayList<String> = ArrayList()
        try {
            val packageName = signatureHelper.getPackageName()
            val packageManager = signatureHelper.getPackageManager()
            val signatures =
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                ).signatures
            val appCodes: java.util.ArrayList<String> = ArrayList()

            // For each signature create a compatible hash
            for (signature in signatures) {
                // Signatures whose hash comes back null are skipped, so appCodes can be shorter
                // than signatures, or empty.
                val hash: String? = AppSignatureHelper.hash(packageName, signature.toCharsString())
                if (hash != null) {
                    appCodes.add(hash)
                }
            }

            for (code in appCodes) {
                appSignatures.add(String.format("%s", code))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // When the package is not found, appSignatures stays empty and only the logged list
            // below reflects it.
            Log.v(AppSignatureHelper.TAG, "Unable to find package to obtain hash.", e)
        }

        Log.v("AppSignature",appSignatures.toString())

        // A separate LauncherCallback instance receives the instance ID task result, and another
        // receives the deviceInfoResult values below.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(LauncherCallback(this))

        viewModel.deviceInfoResult.observe(this, LauncherCallback(this))

        // Both LiveData observers are bound to this activity's lifecycle, so they receive values
        // only while it is active.
        viewModel.updateResult.observe(this, CloseListener(21, this))
    }

    /**
     * On Android Q and later, both fine and background location must be granted. Below Q, fine
     * location plus a true "locationDisclosureDisplay" flag in generalPref is enough. For example,
     * on API 28 with fine granted but the flag unset, the flag defaults to false and the
     * disclosure screen opens. Without fine location, the disclosure screen opens on every
     * version.
     */
    fun routeToNextScreen() {
        val fgLocationGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        if (fgLocationGranted == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val bgLocationGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                if(bgLocationGranted == PackageManager.PERMISSION_GRANTED) {
                    /* start next activity */
                    openScreen(DashboardActivity::class.java)
                    return
                }
            } else {
                val sharedPreferences: SharedPreferences = getSharedPreferences("generalPref", Context.MODE_PRIVATE)
                val locationDisclosureDisplay = sharedPreferences.getBoolean("locationDisclosureDisplay", false)

                if(locationDisclosureDisplay) {
                    /* start next activity */
                    openScreen(DashboardActivity::class.java)
                    return
                }
            }
        }
        /* location access not settled yet: show the location disclosure */
        openScreen(LocationDisclosureActivity::class.java)
    }

    fun openScreen(cls: Class<out AppCompatActivity>) {
        // Any nonzero value counts as enabled, unlike DailogActivity's check for exactly 1. In
        // that case the dialog is shown and the method returns without starting or finishing
        // anything, so the launcher stays open.
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("! Alert !")
            builder.setMessage("Kindly disable Developer Mode to use MH-MDT")
            builder.setCancelable(false)
            builder.setPositiveButton("OK", DialogClickListener(this, 2))
            val dialog = builder.create()
            dialog.show()
            return
        }

        val sharedPreferences: SharedPreferences = context.getSharedPreferences("generalPref", Context.MODE_PRIVATE)
        val isLogin = sharedPreferences.getBoolean("isLogin", false)
        // When isLogin is missing or false, cls is ignored and RoleTypeActivity starts instead.
        // finish removes the launcher from the back stack in either case.
        val targetClass = if (!isLogin) RoleTypeActivity::class.java else cls
        val intent = Intent(context, targetClass)
        context.startActivity(intent)
        context.finish()
    }
}

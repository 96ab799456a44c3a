package com.brisazo.ambulanceapp.modules.dashboard

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.IdResources
import androidx.test.core.app.ApplicationProvider
import com.brisazo.newmhemsapp.R
import com.google.android.material.navigation.NavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The dashboard as the login leaves it (permissions granted, GPS on), its drawer, and waiting for the app. */
object Dashboards {
    fun open(): DashboardActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    /** Runs the main looper until [value] gives non-null (the app's requests run on real threads). */
    fun <T> until(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "no $what" }
            Thread.sleep(25)
        }
    }

    fun drawer(screen: DashboardActivity, item: Int) =
        screen.findViewById<NavigationView>(R.id.navDashboard).menu.performIdentifierAction(item, 0)

    /** The assigned-calls (or [list]'s) row of a call, as the dashboard lists it. */
    fun row(screen: DashboardActivity, incidentId: String, list: Int = IdResources.recDashAssignedCall): View {
        val calls = screen.findViewById<RecyclerView>(list)
        return until(incidentId) { (0 until calls.childCount).map { calls.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(IdResources.txtIncidentId).text.endsWith(incidentId) } }.findViewById(IdResources.completedCallCell)
    }

    fun started(screen: Activity) = until("next screen") { shadowOf(screen).nextStartedActivity }

    /** The screen that [screen] started, opened with that intent. */
    fun next(screen: Activity): Activity = started(screen).let {
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
    }
}

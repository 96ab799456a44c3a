/*
 * Works as a plain () -> Unit callback; when no error dialog is showing, the dismiss is skipped
 * and the permission request still follows.
 */
package com.brisazo.ambulanceapp.modules.dashboard

/** GPS is on: the dashboard closes its GPS sheet and goes on with the location steps. */
class GpsSettingsCallback(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        activity.errorDialog?.dismiss()
        activity.requestLocationPermission()
    }
}

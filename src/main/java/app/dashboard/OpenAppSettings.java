/*
 * Opens the system settings page showing this app's own details. It runs as a no-argument callback
 * that captures the DashboardActivity, and it returns Unit once the screen has been requested.
 */
package app.dashboard;

import android.content.Intent;
import android.net.Uri;

import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAppSettings extends Lambda implements Function0 {

    public final DashboardActivity activity;

    public OpenAppSettings(DashboardActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        DashboardActivity dashboardActivity = activity;
        Intent intent = new Intent();
        DashboardActivity context = activity;
        // The package URI built from the app's package name tells this settings action which app's
        // details page to open.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(),
            null));
        dashboardActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}

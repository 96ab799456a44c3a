/*
 * A Kotlin no-argument function object that, when invoked, opens the system app-details settings
 * screen for this app from the given LocationDisclosureActivity and returns Unit.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brisazo.ambulanceapp.modules.dashboard.LocationDisclosureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationSettingsAction
        extends Lambda
        implements Function0 {
    public final LocationDisclosureActivity activity;

    public LocationSettingsAction(LocationDisclosureActivity locationDisclosureActivity) {
        super(0);
        activity = locationDisclosureActivity;
    }

    @Override
    public final Object invoke() {
        Context context = activity;
        Intent intent = new Intent();
        Context context2 = activity;
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" URI built from the app's own package name selects this app's page within
        // the details settings screen.
        intent.setData(Uri.fromParts("package", context2.getPackageName(), null));
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a dialog button by opening the system application-details settings screen for the app
 * that hosts the fragment.
 */
package app.incident.report;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment fragment;

    public SettingsDialogClickListener( ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick( DialogInterface dialogInterface, int i) {
        ReportFragment reportFragment = this.fragment;
        Intrinsics.checkNotNullParameter(reportFragment, "this$0");
        try {
            // The data URI has the form package:<package name>, which tells the settings screen
            // which app to show.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A hostActivity that was never assigned throws before any intent is sent.
            Context context = reportFragment.hostActivity;
            if (context != null) {
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                Context context2 = reportFragment.hostActivity;
                if (context2 != null) {
                    context2.startActivity(intent);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                throw null;
            }
        } catch (ActivityNotFoundException e) {
            // If no activity can handle the settings intent, the failure is only logged and the
            // click returns normally.
            e.printStackTrace();
        }
    }
}

/*
 * When invoked, this callback dismisses the activity's errorDialog and saves isGpsEnabled as true
 * in the private "generalPref" shared preferences. If errorDialog was never assigned, it throws
 * UninitializedPropertyAccessException before anything is dismissed or saved.
 */
package app.maintenance.filling;

import android.content.Context;
import android.content.SharedPreferences;

import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class GpsEnabledCallback
        extends Lambda implements Function0 {
    public GpsEnabledCallback(LocationHandlingBaseActivity locationHandlingBaseActivity) {
        super(0);
        this.activity = locationHandlingBaseActivity;
    }
    @Override
    public final Object invoke() {
        BottomSheetDialogFragment dialog=this.activity.errorDialog;
        if(dialog==null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorDialog");
            // The previous call always throws, so this line is never reached.
            throw null;
        } else {
            dialog.dismiss();
            Context context=this.activity;
            Intrinsics.checkNotNullParameter(context,"context");
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            SharedPreferences sharedPreferences=context.getSharedPreferences("generalPref", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putBoolean("isGpsEnabled",true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in this process already see true.
            editor.apply();
            return Unit.INSTANCE;
        }
    }

    public final LocationHandlingBaseActivity activity;
}

/*
 * Wraps a no-argument Kotlin function that, each time it is invoked, calls
 * GpsRequestKt.requestGpsEnable for the stored activity. It passes a GpsEnabledCallback built on
 * that same activity, then returns Unit.
 */
package app.maintenance.filling;

import com.brisazo.ambulanceapp.modules.common.LocationHandlingBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.location.GpsRequestKt;

public final class EnableGpsAction
        extends Lambda implements Function0 {
    public EnableGpsAction(LocationHandlingBaseActivity locationHandlingBaseActivity) {
        // The arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = locationHandlingBaseActivity;
    }
    @Override
    public final Object invoke() {
        LocationHandlingBaseActivity locationHandlingBaseActivity =this.activity;
        GpsRequestKt.requestGpsEnable(locationHandlingBaseActivity, new GpsEnabledCallback(locationHandlingBaseActivity));
        return Unit.INSTANCE;
    }

    public final LocationHandlingBaseActivity activity;
}

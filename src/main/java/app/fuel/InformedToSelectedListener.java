/*
 * Holds the fuel activity it was built for and finishes that activity each time it is invoked,
 * returning Unit as Function0 needs.
 */
package app.fuel;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * OK on the "request sent" sheet: the form is done and closes.
 */
public final class InformedToSelectedListener extends Lambda implements Function0 {
    public final FuelFillingActivity activity;

    public InformedToSelectedListener(FuelFillingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}

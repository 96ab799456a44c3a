/*
 * A no-argument callback that keeps the activity it was built with and, each time it runs, sets
 * the view model's invoice number to null.
 */
package app.fuel;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Yes" on the delete-photo sheet: the odometer photo is dropped, which hides it.
 */
public final class DeleteImageAction extends Lambda implements Function0 {
    public final FuelFillingActivity activity;

    public DeleteImageAction(FuelFillingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.viewModel.setInvoiceNumber(null);
        // Function0 must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}

/*
 * A one-argument callback tied to the fuel activity: it writes the picked option's name into the
 * expiry year field and then passes the same option to the view model.
 */
package app.fuel;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;
import com.brisazo.newmhemsapp.R;

import app.model.ServerModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for the card expiry year sheet: shows the year and lets the view model check the
 * expiry against the chosen month.
 */
public final class RemarkSelectedListener extends Lambda implements Function1 {
    public final FuelFillingActivity activity;

    public RemarkSelectedListener(FuelFillingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a ServerModel; anything else throws ClassCastException before the
        // field or the view model changes.
        ServerModel it = (ServerModel) value;
        ((TextInputEditText) this.activity.findCachedView(R.id.eTxtCardExpiryYear)).setText(it.getName());
        this.activity.viewModel.onExpiryYearSelected(it);
        return Unit.INSTANCE;
    }
}

/*
 * The callback for the expiry month sheet. It shows the month's name in the card expiry month
 * field and stores it as selectedExpiryMonth. It then passes a newly built ServerModel to
 * onExpiryYearSelected.
 */
package app.fuel;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.ServerModel;
import app.res.IdResources;

public final class SelectedMonthHandler extends Lambda implements Function1 {
    public final FuelFillingActivity activity;

    public SelectedMonthHandler(FuelFillingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ServerModel it = (ServerModel) value;
        ((TextInputEditText)this.activity.findCachedView(IdResources.eTxtCardExpiryMonth)).setText(it.getName());
        FuelFillingViewModel viewModel = this.activity.viewModel;
        viewModel.selectedExpiryMonth = it;
        // A new ServerModel(0, null, 7) is passed rather than the stored selectedExpiryYear, so
        // what onExpiryYearSelected does with it decides the year state after each month choice.
        viewModel.onExpiryYearSelected(new ServerModel(0, (String)null, 7));
        return Unit.INSTANCE;
    }
}

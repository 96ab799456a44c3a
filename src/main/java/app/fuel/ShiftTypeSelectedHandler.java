/*
 * The callback for the sheet opened by mode 1 of FuelFillingDropdownTouchListener. It shows the
 * chosen name in the shift type field, stores the item as viewModel.selectedCategory and
 * re-evaluates submit enablement.
 */
package app.fuel;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.ServerModel;
import app.res.IdResources;

public final class ShiftTypeSelectedHandler extends Lambda implements Function1 {
    public final FuelFillingActivity activity;

    public ShiftTypeSelectedHandler(FuelFillingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ServerModel it = (ServerModel) value;
        ((TextInputEditText)this.activity.findCachedView(IdResources.etxtShiftType)).setText(it.getName());
        FuelFillingViewModel viewModel = this.activity.viewModel;
        // selectedCategory is also what the dropdown passes to the sheet as the current choice the
        // next time it opens.
        viewModel.selectedCategory = it;
        viewModel.updateSubmitEnabled();
        return Unit.INSTANCE;
    }
}

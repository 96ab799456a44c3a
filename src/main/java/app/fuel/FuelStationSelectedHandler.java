/*
 * The callback for the fuel station sheet opened by mode 0 of FuelFillingDropdownTouchListener. It
 * passes the chosen item to viewModel.onFuelTypeSelected. It then shows the name of
 * viewModel.selectedFuelType, read back after that call, in the fuel station field.
 */
package app.fuel;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.ServerModel;
import app.res.IdResources;

public final class FuelStationSelectedHandler extends Lambda implements Function1 {
    public final FuelFillingActivity activity;

    public FuelStationSelectedHandler(FuelFillingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ServerModel it = (ServerModel) value;
        this.activity.viewModel.onFuelTypeSelected(it);
        FuelFillingActivity host = this.activity;
        FuelFillingViewModel viewModel = host.viewModel;
        // The field text comes from selectedFuelType as it stands after onFuelTypeSelected, not
        // directly from the chosen item.
        ServerModel equipment = viewModel.selectedFuelType;
        ((TextInputEditText)host.findCachedView(IdResources.etxtFuelStationName)).setText(equipment.getName());
        return Unit.INSTANCE;
    }
}

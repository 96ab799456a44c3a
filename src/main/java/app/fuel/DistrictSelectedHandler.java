/*
 * Handles one choice from the list sheet opened by the default mode of
 * FuelFillingPickerTouchListener. It shows the chosen name in the district field and stores the
 * item as viewModel.selectedVehicle. It sets remarkValid from that name, then re-evaluates submit
 * enablement.
 */
package app.fuel;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.ServerModel;
import app.res.IdResources;
import androidx.lifecycle.MutableLiveData;

public final class DistrictSelectedHandler extends Lambda implements Function1 {
    public final FuelFillingActivity activity;

    public DistrictSelectedHandler(FuelFillingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ServerModel it = (ServerModel) value;
        ((TextInputEditText)this.activity.findCachedView(IdResources.etxtDistrict)).setText(it.getName());
        FuelFillingViewModel viewModel = this.activity.viewModel;
        viewModel.selectedVehicle = it;
        MutableLiveData<Boolean> remarkValid = viewModel.remarkValid;
        String name = it.getName();
        // A null or empty name such as "" sets remarkValid to false; any other name sets it to
        // true.
        remarkValid.setValue(!(name == null || name.length() == 0));
        viewModel.updateSubmitEnabled();
        return Unit.INSTANCE;
    }
}

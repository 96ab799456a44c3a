/*
 * The callback for the sheet opened by mode 3 of FuelFillingDropdownTouchListener. It writes the
 * name to the standard remark field, stores the item as selectedRemarkType, posts it to
 * selectedStationLive and re-evaluates submit enablement. It then checks the id. Any id other than
 * -1 writes the same name again, sets otherRemarkText to "Other" and re-evaluates again, while -1
 * replaces the field text with "Select".
 */
package app.fuel;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.ServerModel;
import app.res.IdResources;

public final class StandardRemarkSelectedHandler extends Lambda implements Function1 {
    public final FuelFillingActivity activity;

    public StandardRemarkSelectedHandler(FuelFillingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ServerModel it = (ServerModel) value;
        ((TextInputEditText)this.activity.findCachedView(IdResources.etxtStandardRemark)).setText(it.getName());
        FuelFillingViewModel viewModel = this.activity.viewModel;
        viewModel.selectedRemarkType = it;
        // setValue delivers to active observers at once, so they run before updateSubmitEnabled
        // below.
        viewModel.selectedStationLive.setValue(it);
        viewModel.updateSubmitEnabled();
        viewModel = this.activity.viewModel;
        ServerModel fuelType = viewModel.selectedRemarkType;
        TextInputEditText otherRemarkText;
        // For example, id -1 ends with the field showing "Select" and otherRemarkText unchanged,
        // while id 5 shows the name and sets otherRemarkText to "Other".
        if (fuelType.getId() != -1) {
            otherRemarkText = (TextInputEditText)this.activity.findCachedView(IdResources.etxtStandardRemark);
            otherRemarkText.setText(fuelType.getName());
            viewModel = this.activity.viewModel;
            viewModel.otherRemarkText = "Other";
            // Runs a second time because otherRemarkText changed after the first call.
            viewModel.updateSubmitEnabled();
        } else {
            otherRemarkText = (TextInputEditText)this.activity.findCachedView(IdResources.etxtStandardRemark);
            otherRemarkText.setText("Select");
        }

        return Unit.INSTANCE;
    }
}

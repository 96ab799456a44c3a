/*
 * Handles a cylinder type picked in the sheet that OxygenDropdownTouchListener opens. It stores
 * the pick in the view model as remarkValue, lets the view model recheck whether the form can be
 * submitted, and then shows the stored name in the cylinder field.
 */
package app.oxygen;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OxygenCylinderSelectedCallback extends Lambda implements Function1 {
    public final OxygenFillingActivity activity;

    public OxygenCylinderSelectedCallback(OxygenFillingActivity oxygenFillingActivity) {
        super(1);
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerModel node = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(node, "it");
        OxygenViewModel oxygenViewModel = this.activity.viewModel;
        if (oxygenViewModel != null) {
            // The value is stored before updateSubmitState runs, so the submit check sees the new
            // cylinder.
            oxygenViewModel.remarkValue = node;
            oxygenViewModel.updateSubmitState();
            OxygenFillingActivity oxygenFillingActivity = this.activity;
            // viewModel is read again from the activity. remarkValue is the node just stored, so
            // the field shows the picked name.
            OxygenViewModel oxygenViewModel2 = oxygenFillingActivity.viewModel;
            if (oxygenViewModel2 != null) {
                ((TextInputEditText) oxygenFillingActivity.findCachedView(IdResources.etxtCylinder)).setText(oxygenViewModel2.remarkValue.getName());
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Thrown only when the activity's viewModel was never initialised.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

/*
 * Handles a payment mode picked in the sheet opened by OxygenDropdownTouchListener. It stores the
 * mode as the view model's otherRemark and rechecks the submit state. It then shows the name, or
 * "Select" for id -1, and shows the extra payment text field only for the mode named "Other".
 */
package app.oxygen;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.oxygen.OxygenFillingActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class OxygenPaymentModeSelectedCallback extends Lambda implements Function1 {
    public final OxygenFillingActivity activity;

    public OxygenPaymentModeSelectedCallback(OxygenFillingActivity oxygenFillingActivity) {
        super(1);
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerModel node = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(node, "it");
        OxygenViewModel oxygenViewModel = this.activity.viewModel;
        if (oxygenViewModel != null) {
            // The value is stored before updateSubmitState, so the submit check sees the new mode.
            oxygenViewModel.otherRemark = node;
            oxygenViewModel.updateSubmitState();
            OxygenFillingActivity oxygenFillingActivity = this.activity;
            OxygenViewModel oxygenViewModel2 = oxygenFillingActivity.viewModel;
            if (oxygenViewModel2 != null) {
                ServerModel serverModel = oxygenViewModel2.otherRemark;
                // An id of -1 stands for no selection. Then the field shows "Select" and the
                // "Other" field keeps its current visibility. The "Other" match below is
                // case-sensitive (ignoreCase false), so "other" would hide the field.
                if (serverModel.getId() != -1) {
                    ((TextInputEditText) oxygenFillingActivity.findCachedView(IdResources.eTxtPaymentMode)).setText(serverModel.getName());
                    // Free-text field only for an "Other" payment mode
                    if (StringsKt.equals(serverModel.getName(), "Other", false)) {
                        ((TextInputLayout) oxygenFillingActivity.findCachedView(IdResources.tilPaymentModeOther)).setVisibility(0);
                    } else {
                        ((TextInputLayout) oxygenFillingActivity.findCachedView(IdResources.tilPaymentModeOther)).setVisibility(8);
                    }
                } else {
                    ((TextInputEditText) oxygenFillingActivity.findCachedView(IdResources.eTxtPaymentMode)).setText("Select");
                }
                return Unit.INSTANCE;
            }
            // Reached only if viewModel is unset; both throws work the same way.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

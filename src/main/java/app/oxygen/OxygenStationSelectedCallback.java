/*
 * Handles an oxygen station picked in the sheet opened by OxygenPickerTouchListener. It stores the
 * station as the view model's placeholderRemark, rechecks the submit state, and then shows the
 * station's name in the station field.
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

public final class OxygenStationSelectedCallback extends Lambda implements Function1 {
    public final OxygenFillingActivity activity;

    public OxygenStationSelectedCallback(OxygenFillingActivity oxygenFillingActivity) {
        super(1);
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerModel node = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(node, "it");
        OxygenViewModel oxygenViewModel = this.activity.viewModel;
        if (oxygenViewModel != null) {
            // The station is stored before updateSubmitState so the recheck includes it. It is
            // also the selection passed to the sheet on its next opening.
            oxygenViewModel.placeholderRemark = node;
            oxygenViewModel.updateSubmitState();
            OxygenFillingActivity oxygenFillingActivity = this.activity;
            OxygenViewModel oxygenViewModel2 = oxygenFillingActivity.viewModel;
            if (oxygenViewModel2 != null) {
                // Unlike the payment mode and remark callbacks, there is no -1 check here.
                // Whatever name the picked model has is shown.
                ServerModel serverModel = oxygenViewModel2.placeholderRemark;
                ((TextInputEditText) oxygenFillingActivity.findCachedView(IdResources.eTxtOxygenStation)).setText(serverModel.getName());
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Reached only when the activity's viewModel was never set.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

/*
 * Handles a year picked in the card expiry year sheet opened by OxygenDropdownTouchListener. It
 * shows the year's name in the year field and hands the picked model to the view model's
 * onDateSelected.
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

public final class OxygenCardExpiryYearSelectedCallback extends Lambda implements Function1 {
    public final OxygenFillingActivity activity;

    public OxygenCardExpiryYearSelectedCallback(OxygenFillingActivity oxygenFillingActivity) {
        super(1);
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerModel node = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(node, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.eTxtCardExpiryYear)).setText(node.getName());
        OxygenViewModel oxygenViewModel = this.activity.viewModel;
        if (oxygenViewModel != null) {
            // The picked year itself goes to onDateSelected, whereas the month callback passes a
            // fresh model here.
            oxygenViewModel.onDateSelected(node);
            return Unit.INSTANCE;
        }
        // Only reached with an unset viewModel; the call throws, so throw null is never executed.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

/*
 * Handles a month picked in the card expiry month sheet opened by OxygenPickerTouchListener. It
 * writes the month's name into the month field, stores the month in the view model, and then
 * passes a fresh ServerModel to onDateSelected. The activity's viewModel must be set before this
 * runs.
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

public final class OxygenCardExpiryMonthSelectedCallback extends Lambda implements Function1 {
    public final OxygenFillingActivity activity;

    public OxygenCardExpiryMonthSelectedCallback(OxygenFillingActivity oxygenFillingActivity) {
        super(1);
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerModel node = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(node, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.eTxtCardExpiryMonth)).setText(node.getName());
        OxygenViewModel oxygenViewModel = this.activity.viewModel;
        if (oxygenViewModel != null) {
            // baseRemark is what OxygenPickerTouchListener hands to the month sheet the next time
            // it opens, so it now carries this pick.
            oxygenViewModel.baseRemark = node;
            // A new month resets the chosen year
            oxygenViewModel.onDateSelected(new ServerModel(0, null, 7));
            return Unit.INSTANCE;
        }
        // Reached only when viewModel was never assigned.
        // throwUninitializedPropertyAccessException always throws, so the throw null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

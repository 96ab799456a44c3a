/*
 * Handles a standard remark picked from the options sheet opened by OxygenDropdownTouchListener.
 * It writes the name into the remark field, stores the remark as the view model's remarkType,
 * publishes it through selectedRemarkState and rechecks the submit state. It then redraws the
 * field, showing "Select" for id -1, and shows the free-text remark field only for the remark
 * named "Other".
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

public final class OxygenRemarkSelectedCallback extends Lambda implements Function1 {
    public final OxygenFillingActivity activity;

    public OxygenRemarkSelectedCallback(OxygenFillingActivity oxygenFillingActivity) {
        super(1);
        this.activity = oxygenFillingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerModel node = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(node, "it");
        OxygenFillingActivity oxygenFillingActivity = this.activity;
        // i holds the remark field's id, reused for every write to that field below.
        int i = IdResources.etxtStandardRemark;
        ((TextInputEditText) oxygenFillingActivity.findCachedView(i)).setText(node.getName());
        OxygenViewModel oxygenViewModel = this.activity.viewModel;
        if (oxygenViewModel != null) {
            oxygenViewModel.remarkType = node;
            // remarkType is set before posting, so observers and the later submit check see the
            // same remark.
            oxygenViewModel.selectedRemarkState.postValue(node);
            oxygenViewModel.updateSubmitState();
            OxygenFillingActivity oxygenFillingActivity2 = this.activity;
            OxygenViewModel oxygenViewModel2 = oxygenFillingActivity2.viewModel;
            if (oxygenViewModel2 != null) {
                ServerModel serverModel = oxygenViewModel2.remarkType;
                // An id of -1 means no remark is selected. Then "Select" overwrites the name set
                // above, and the free-text field keeps its visibility. The "Other" match is
                // case-sensitive.
                if (serverModel.getId() != -1) {
                    ((TextInputEditText) oxygenFillingActivity2.findCachedView(i)).setText(serverModel.getName());
                    // Free-text remark field only for an "Other" remark
                    if (StringsKt.equals(serverModel.getName(), "Other", false)) {
                        ((TextInputLayout) oxygenFillingActivity2.findCachedView(IdResources.tilRemark)).setVisibility(0);
                    } else {
                        ((TextInputLayout) oxygenFillingActivity2.findCachedView(IdResources.tilRemark)).setVisibility(8);
                    }
                } else {
                    ((TextInputEditText) oxygenFillingActivity2.findCachedView(i)).setText("Select");
                }
                return Unit.INSTANCE;
            }
            // Only an unset viewModel reaches either throw.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

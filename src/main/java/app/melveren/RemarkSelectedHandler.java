/*
 * Runs as a one-argument callback for the remark the user picked. It writes the remark's name into
 * the remark field, stores the remark in the view model and recomputes validity. It then reads the
 * stored remark back. A remark with id -1 turns the field text into "Select". Any other remark
 * shows its name, and the free-text remark layout becomes visible only when that name is exactly
 * "Other". A missing view model throws an uninitialized-property exception.
 */
package app.melveren;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.AddDemoAndTrainingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.ServerModel;
import app.res.IdResources;
import kotlin.text.StringsKt;

public final class RemarkSelectedHandler extends Lambda implements Function1 {
    public final AddDemoAndTrainingActivity activity;

    public RemarkSelectedHandler(AddDemoAndTrainingActivity addDemoAndTrainingActivity) {
        super(1);
        this.activity = addDemoAndTrainingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerModel serverModel = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        AddDemoAndTrainingActivity addDemoAndTrainingActivity = this.activity;
        ((TextInputEditText) addDemoAndTrainingActivity.findView(IdResources.etxtStandardRemark)).setText(serverModel.getName());
        MelveRenViewModel melveRenViewModel = this.activity.viewModel;
        if (melveRenViewModel != null) {
            melveRenViewModel.selectedRemark = serverModel;
            melveRenViewModel.updateFormValidity();
            AddDemoAndTrainingActivity addDemoAndTrainingActivity2 = this.activity;
            MelveRenViewModel melveRenViewModel2 = addDemoAndTrainingActivity2.viewModel;
            if (melveRenViewModel2 != null) {
                ServerModel serverModel2 = melveRenViewModel2.selectedRemark;
                if (serverModel2.getId() != -1) {
                    ((TextInputEditText) addDemoAndTrainingActivity2.findView(IdResources.etxtStandardRemark)).setText(serverModel2.getName());
                    // The false argument makes the comparison case-sensitive, so "other" or
                    // "OTHER" hide the layout. 0 is View.VISIBLE and 8 is View.GONE.
                    if (StringsKt.equals(serverModel2.getName(), "Other", false)) {
                        ((TextInputLayout) addDemoAndTrainingActivity2.findView(IdResources.tilRemark)).setVisibility(0);
                    } else {
                        ((TextInputLayout) addDemoAndTrainingActivity2.findView(IdResources.tilRemark)).setVisibility(8);
                    }
                } else {
                    ((TextInputEditText) addDemoAndTrainingActivity2.findView(IdResources.etxtStandardRemark)).setText("Select");
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

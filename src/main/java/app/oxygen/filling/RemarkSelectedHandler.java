/*
 * Runs when a standard remark is picked. It writes the remark name into the field, stores the
 * remark in the view model and its selectedRemark LiveData, and revalidates the form. It then
 * shows the free-text remark box only for names containing "Other". Finally it attaches a submit
 * listener of kind 1, which makes the submit button send the status update.
 */
package app.oxygen.filling;

import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.UpdateFillingStatusActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.model.ServerModel;
import app.res.IdResources;

public final class RemarkSelectedHandler extends Lambda<Unit> implements Function1<ServerModel, Unit> {
    public final UpdateFillingStatusActivity activity;

    public RemarkSelectedHandler(UpdateFillingStatusActivity updateFillingStatusActivity) {
        // Arity 1 matches the single ServerModel argument that invoke takes.
        super(1);
        this.activity = updateFillingStatusActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ServerModel serverModel) {
        ServerModel serverModel2 = serverModel;
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtStandardRemark)).setText(serverModel2.getName());
        UpdateFillingStatusViewModel updateFillingStatusViewModel = this.activity.viewModel;
        updateFillingStatusViewModel.standardRemark = serverModel2;
        updateFillingStatusViewModel.selectedRemark.setValue(serverModel2);
        // validateForm reads standardRemark, so the remark must be assigned before this call.
        updateFillingStatusViewModel.validateForm();
        UpdateFillingStatusActivity updateFillingStatusActivity = this.activity;
        UpdateFillingStatusViewModel updateFillingStatusViewModel2 = updateFillingStatusActivity.viewModel;
        ServerModel serverModel3 = updateFillingStatusViewModel2.standardRemark;
        // An id of -1 puts "Select" back in the field instead of the remark name, and leaves the
        // remark box visibility as it was.
        if (serverModel3.getId() != -1) {
            ((TextInputEditText) updateFillingStatusActivity.findCachedView(IdResources.etxtStandardRemark)).setText(serverModel3.getName());
            // The match is case-sensitive: "Other fuel" shows the remark box, while "other" hides
            // it.
            if (StringsKt.contains(serverModel3.getName(), "Other", false)) {
                ((TextInputLayout) updateFillingStatusActivity.findCachedView(IdResources.tilRemark)).setVisibility(0);
            } else {
                ((TextInputLayout) updateFillingStatusActivity.findCachedView(IdResources.tilRemark)).setVisibility(8);
            }
        } else {
            ((TextInputEditText) updateFillingStatusActivity.findCachedView(IdResources.etxtStandardRemark)).setText("Select");
        }
        ((Button) this.activity.findCachedView(IdResources.btnSubmit)).setOnClickListener(new FillingClickListener(this.activity, 1));
        return Unit.INSTANCE;
    }
}

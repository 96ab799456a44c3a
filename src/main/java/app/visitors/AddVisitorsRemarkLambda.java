/*
 * Callback for a standard remark choice in AddVisitorsActivity. It writes the chosen entry's name
 * to the remark field, stores the entry as the view model's selectedRecord and revalidates. It
 * then reads that record back and adjusts the field and the free-text remark box according to its
 * id and name.
 */
package app.visitors;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.AddVisitorsActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AddVisitorsRemarkLambda extends Lambda implements Function1 {
    public final AddVisitorsActivity activity;

    public AddVisitorsRemarkLambda(AddVisitorsActivity addVisitorsActivity) {
        super(1);
        this.activity = addVisitorsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerModel serverModel = (ServerModel) obj;
        // A null argument throws a NullPointerException naming it, before any UI change.
        Intrinsics.checkNotNullParameter(serverModel, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtStandardRemark)).setText(serverModel.getName());
        AddVisitorsActivity addVisitorsActivity = this.activity;
        VisitorsViewModel visitorsViewModel = addVisitorsActivity.viewModel;
        // Both viewModel reads throw if the view model was never assigned, after the field text
        // has already been set.
        if (visitorsViewModel != null) {
            visitorsViewModel.selectedRecord = serverModel;
            visitorsViewModel.validateForm();
            AddVisitorsActivity addVisitorsActivity2 = this.activity;
            VisitorsViewModel visitorsViewModel2 = addVisitorsActivity2.viewModel;
            if (visitorsViewModel2 != null) {
                ServerModel selected = visitorsViewModel2.selectedRecord;
                // An id of -1 is shown as Select and leaves the remark box visibility as it was.
                // The "Other" match is case-sensitive because ignoreCase is false, so any other
                // spelling hides the box; visibility 0 is VISIBLE and 8 is GONE.
                if (selected.getId() != -1) {
                    ((TextInputEditText) addVisitorsActivity2.findCachedView(IdResources.etxtStandardRemark)).setText(selected.getName());
                    // The free-text remark field is only shown for "Other" choices
                    if (StringsKt.equals(selected.getName(), "Other", false)) {
                        ((TextInputLayout) addVisitorsActivity2.findCachedView(IdResources.tilRemark)).setVisibility(0);
                    } else {
                        ((TextInputLayout) addVisitorsActivity2.findCachedView(IdResources.tilRemark)).setVisibility(8);
                    }
                } else {
                    ((TextInputEditText) addVisitorsActivity2.findCachedView(IdResources.etxtStandardRemark)).setText("Select");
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

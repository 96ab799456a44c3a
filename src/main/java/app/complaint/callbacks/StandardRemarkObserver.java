/*
 * Stores the chosen standard remark on the complaint view model, refreshes the submit state, then
 * reads the stored remark back to set the field text. The read-back also decides whether the
 * free-text remark layout is shown. An id of -1 acts as "nothing chosen".
 */
package app.complaint.callbacks;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class StandardRemarkObserver extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ServerModel it = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtStandardRemark)).setText(it.getName());
        // The view model is read twice: once here to store the remark, and again below to redraw
        // from the stored value. A null at either read throws.
        ComplaintRequestViewModel complaintRequestViewModel = this.activity.viewModel;
        if (complaintRequestViewModel != null) {
            complaintRequestViewModel.remarkSelectedItem = it;
            complaintRequestViewModel.updateSubmitState();
            ComplaintRequestActivity complaintRequestActivity = this.activity;
            // The remark is re-read from remarkSelectedItem rather than from the argument, so the
            // view follows what the view model holds after updateSubmitState.
            ComplaintRequestViewModel complaintRequestViewModel2 = complaintRequestActivity.viewModel;
            if (complaintRequestViewModel2 != null) {
                ServerModel remarkSelectedItem = complaintRequestViewModel2.remarkSelectedItem;
                // Example: an item with id -1 skips this branch and the field shows "Select",
                // replacing the name set above. Any other id shows its name.
                if (!(remarkSelectedItem.getId() == -1)) {
                    ((TextInputEditText) complaintRequestActivity.findCachedView(IdResources.etxtStandardRemark)).setText(remarkSelectedItem.getName());
                    // The free-text remark field is only shown for an "Other" remark
                    if (StringsKt.equals(remarkSelectedItem.getName(), "Other", false)) {
                        ((TextInputLayout) complaintRequestActivity.findCachedView(IdResources.tilRemark)).setVisibility(0);
                    } else {
                        ((TextInputLayout) complaintRequestActivity.findCachedView(IdResources.tilRemark)).setVisibility(8);
                    }
                } else {
                    ((TextInputEditText) complaintRequestActivity.findCachedView(IdResources.etxtStandardRemark)).setText("Select");
                }
                // The id -1 branch leaves tilRemark's visibility as it was, whatever the last
                // remark set.
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Reached only when the first viewModel read finds null, before anything is stored.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public StandardRemarkObserver(ComplaintRequestActivity complaintRequestActivity) {
        super(1);
        this.activity = complaintRequestActivity;
    }
}

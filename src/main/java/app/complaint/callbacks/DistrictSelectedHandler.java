/*
 * Runs when a district is picked on the complaint request screen. It writes the name into the
 * district text field and hands the choice to selectDestination, which resets the dependent EMT,
 * pilot and vehicle selections and starts the district-keyed lookups.
 */
package app.complaint.callbacks;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DistrictSelectedHandler extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object o) {
        ServerModel selected = (ServerModel) o;
        Intrinsics.checkNotNullParameter(selected, "it");
        ((TextInputEditText) activity.findCachedView(IdResources.etxtDistrict)).setText(selected.getName());
        ComplaintRequestViewModel viewModel = activity.viewModel;
        // A pick made before the activity assigns viewModel throws
        // UninitializedPropertyAccessException instead of being silently lost.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.selectDestination(selected);
        return Unit.INSTANCE;
    }

    public DistrictSelectedHandler(ComplaintRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
}

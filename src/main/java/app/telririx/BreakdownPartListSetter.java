/*
 * Callback that receives a breakdown part list picked in the part sheet and stores it on the
 * activity's view model. It replaces breakdownPartList, posts the same list to the breakdownParts
 * live data for its observers, and re-runs the submit check, since a pending status needs a
 * non-empty breakdown list.
 */
package app.telririx;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity;

import java.util.ArrayList;

import app.model.BreakdownPartModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BreakdownPartListSetter extends Lambda implements Function1 {
    public final TelriRixActivity telriRixActivity;


    public BreakdownPartListSetter(TelriRixActivity telriRixActivity) {
        super(1);
        this.telriRixActivity = telriRixActivity;
    }


    @Override
    public final Object invoke(Object object) {
        ArrayList<BreakdownPartModel> arrayList = (ArrayList<BreakdownPartModel>) object;
        Intrinsics.checkNotNullParameter(arrayList, "partList");
        TelriRixViewModel telriRixViewModel = this.telriRixActivity.viewModel;
        if (telriRixViewModel != null) {
            telriRixViewModel.breakdownPartList = arrayList;
            telriRixViewModel.breakdownParts.postValue(arrayList);
            telriRixViewModel.updateSubmitEnabled();
            return Unit.INSTANCE;
        }
        // Reached only when the activity's viewModel has not been assigned yet; the helper throws,
        // so the throw null after it never runs and nothing is stored.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

/*
 * Callback that receives a completed part list and stores it on the activity's view model. It
 * replaces completedPartList, posts the same list to completedParts for its observers, and re-runs
 * the submit check, in the same way BreakdownPartListSetter does for the breakdown list.
 */
package app.telririx;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity;

import java.util.ArrayList;

import app.model.BreakdownPartModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompletedPartListSetter extends Lambda implements Function1 {
    public final TelriRixActivity telriRixActivity;


    public CompletedPartListSetter(TelriRixActivity telriRixActivity) {
        super(1);
        this.telriRixActivity = telriRixActivity;
    }


    @Override
    public final Object invoke(Object object) {
        ArrayList<BreakdownPartModel> arrayList = (ArrayList<BreakdownPartModel>) object;
        Intrinsics.checkNotNullParameter(arrayList, "partList");
        TelriRixViewModel telriRixViewModel = this.telriRixActivity.viewModel;
        if (telriRixViewModel != null) {
            telriRixViewModel.completedPartList = arrayList;
            telriRixViewModel.completedParts.postValue(arrayList);
            telriRixViewModel.updateSubmitEnabled();
            return Unit.INSTANCE;
        }
        // Reached only when the activity's viewModel is unassigned; the helper throws, so nothing
        // is stored.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

package app.telririx;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity;

import java.util.ArrayList;

import app.model.BreakdownPartModel;

/**
 * Receives the breakdown parts from the picker sheet. The same list instance is stored and
 * published. Recomputing submit matters because status 2 needs at least one breakdown part.
 */
public final class BreakdownPartListSetter extends vc.h_2 implements uc.l_2 {
    public final TelriRixActivity telriRixActivity;


    public BreakdownPartListSetter(TelriRixActivity telriRixActivity) {
        super(1);
        this.telriRixActivity = telriRixActivity;
    }


    @Override
    public final Object g(Object object) {
        ArrayList<BreakdownPartModel> arrayList = (ArrayList<BreakdownPartModel>) object;
        vc.g_2.f(arrayList, "partList");
        TelriRixViewModel telriRixViewModel = this.telriRixActivity.viewModel;
        if (telriRixViewModel != null) {
            telriRixViewModel.breakdownPartList = arrayList;
            telriRixViewModel.breakdownParts.j(arrayList);
            telriRixViewModel.updateSubmitEnabled();
            return kc.j_2.a;
        }
        vc.g_2.l("viewModel");
        throw null;
    }
}

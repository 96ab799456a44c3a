package app.telririx;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity;

import java.util.ArrayList;

import app.model.BreakdownPartModel;

/**
 * Receives the completed parts from a picker. The same list instance is stored and published, so
 * later edits to it reach both. Submit state is recomputed afterwards.
 */
public final class CompletedPartListSetter extends vc.h_2 implements uc.l_2 {
    public final TelriRixActivity telriRixActivity;


    public CompletedPartListSetter(TelriRixActivity telriRixActivity) {
        super(1);
        this.telriRixActivity = telriRixActivity;
    }


    @Override
    public final Object g(Object object) {
        ArrayList<BreakdownPartModel> arrayList = (ArrayList<BreakdownPartModel>) object;
        vc.g_2.f(arrayList, "partList");
        TelriRixViewModel telriRixViewModel = this.telriRixActivity.viewModel;
        if (telriRixViewModel != null) {
            telriRixViewModel.completedPartList = arrayList;
            telriRixViewModel.completedParts.j(arrayList);
            telriRixViewModel.updateSubmitEnabled();
            return kc.j_2.a;
        }
        vc.g_2.l("viewModel");
        throw null;
    }
}

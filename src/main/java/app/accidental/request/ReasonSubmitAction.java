package app.accidental.request;

import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalMaintenanceDetailsActivity;

import util.ViewInflater;

public final class ReasonSubmitAction extends vc.h_2 implements uc.l_2 {
    public final AccidentalMaintenanceDetailsActivity activity;

    public ReasonSubmitAction(AccidentalMaintenanceDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Takes the reason text, sets requestResult to loading, then starts SubmitReasonTask with that
     * text. Any argument that is not a String fails the cast.
     */
    @Override
    public final Object g(Object o) {
        String value = (String) o;
        RequestSetupViewModel viewModel = activity.viewModel;
        ViewInflater.setLoadingState(null, true, null, 5, viewModel.listResult);
        r5.bg.W(r5.bg.O(viewModel), null, new SubmitReasonTask(viewModel, value, 1, null), 3);
        return kc.j_2.a;
    }
}

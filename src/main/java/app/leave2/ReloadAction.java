package app.leave2;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LeaveModel;

import app.tuple.j_2;

import vc.g_2;
import vc.h_2;

/**
 * Runs when the approve confirmation is accepted. It refreshes the list adapter and then submits
 * action code 2 with an empty reason.
 */
public final class ReloadAction extends h_2 implements uc.a_2 {
    public final LeaveRequestFragment fragment;
    public final LeaveModel request;

    public ReloadAction(LeaveRequestFragment fragment, LeaveModel leaveModel) {
        super(0);
        this.fragment = fragment;
        this.request = leaveModel;
    }

    @Override
    public final Object invoke() {
        RecyclerView.e_2 adapter = fragment.adapter;
        if (adapter == null) {
            g_2.l("adapter");
            throw null;
        }
        adapter.d();
        LeaveViewModel leaveVM = fragment.viewModel;
        if (leaveVM == null) {
            g_2.l("viewModel");
            throw null;
        }
        // Approval sends an empty reason. Code 2 here is the submit action, not the item's
        // leaveAction value.
        leaveVM.submitLeaveAction("", request.getId(), 2);
        return j_2.a;
    }
}

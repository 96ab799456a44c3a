package app.leave2;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LeaveModel;

import app.tuple.j_2;

import uc.l_2;

import vc.g_2;
import vc.h_2;

/**
 * Receives the reason typed in the reject sheet. It refreshes the adapter, then submits action
 * code 4 with that reason.
 */
public final class RejectReasonAction extends h_2 implements l_2 {
    public final LeaveRequestFragment fragment;
    public final LeaveModel request;

    public RejectReasonAction(LeaveRequestFragment fragment, LeaveModel leaveModel) {
        super(1);
        this.fragment = fragment;
        this.request = leaveModel;
    }

    @Override
    public final Object g(Object o) {
        String s = (String) o;
        g_2.f(s, "reason");
        RecyclerView.e_2 adapter = fragment.adapter;
        if (adapter == null) {
            g_2.l("adapter");
            throw null;
        } else {
            adapter.d();
            LeaveViewModel leaveVM = fragment.viewModel;
            if (leaveVM != null) {
                // Code 4 means reject here. An item's leaveAction of 2 maps to this code.
                leaveVM.submitLeaveAction(s, request.getId(), 4);
                return j_2.a;
            } else {
                g_2.l("viewModel");
                throw null;
            }
        }
    }
}

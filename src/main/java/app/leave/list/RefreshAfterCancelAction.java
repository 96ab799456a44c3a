package app.leave.list;

import app.model.LeaveModel;

/**
 * Runs once a cancel is confirmed: redraws the list first, then asks the view model to cancel this
 * leave by its id.
 */
public final class RefreshAfterCancelAction extends vc.h_2 implements uc.a_2 {
    public final LeaveRequestFragment fragment;
    public final LeaveModel leave;

    public RefreshAfterCancelAction(final LeaveRequestFragment fragment, final LeaveModel leave) {
        super(0);
        this.fragment = fragment;
        this.leave = leave;
    }

    @Override
    public kc.j_2 invoke() {
        this.fragment.adapter.notifyDataSetChanged();
        final LeaveListViewModel viewModel = this.fragment.viewModel;
        viewModel.cancelLeavesRequest(this.leave.getId());
        return kc.j_2.a;
    }
}

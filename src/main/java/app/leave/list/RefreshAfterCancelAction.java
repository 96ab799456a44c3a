/*
 * Runs the cancel of one leave from LeaveRequestFragment. It redraws the list, then asks the view
 * model to cancel the request by the leave's id.
 */
package app.leave.list;

import app.model.LeaveModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAfterCancelAction extends Lambda implements Function0 {
    public final LeaveRequestFragment fragment;
    public final LeaveModel leave;

    public RefreshAfterCancelAction(final LeaveRequestFragment fragment, final LeaveModel leave) {
        super(0);
        this.fragment = fragment;
        this.leave = leave;
    }

    @Override
    public Unit invoke() {
        // The rebind happens before the request is sent, so the list shows its current data and
        // does not wait for the cancel result.
        this.fragment.adapter.notifyDataSetChanged();
        final LeaveListViewModel viewModel = this.fragment.viewModel;
        viewModel.cancelLeavesRequest(this.leave.getId());
        return Unit.INSTANCE;
    }
}

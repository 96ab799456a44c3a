/*
 * Does the same for ParamedicLeaveRequestFragment. It redraws that fragment's list, then asks its
 * view model to cancel the leave by id.
 */
package app.leave.list;

import app.model.LeaveModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshLeaveListAction extends Lambda implements Function0 {
    public final ParamedicLeaveRequestFragment fragment;
    public final LeaveModel leave;

    public RefreshLeaveListAction(final ParamedicLeaveRequestFragment fragment, final LeaveModel leave) {
        super(0);
        this.fragment = fragment;
        this.leave = leave;
    }

    @Override
    public Unit invoke() {
        // The rebind comes first, and nothing here waits for the cancel request to finish.
        this.fragment.adapter.notifyDataSetChanged();
        final LeaveListViewModel viewModel = this.fragment.viewModel;
        viewModel.cancelLeavesRequest(this.leave.getId());
        return Unit.INSTANCE;
    }
}

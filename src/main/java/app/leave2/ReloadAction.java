/*
 * Yes action of the approve-leave sheet: it redraws the leave list, then submits an approval for
 * the captured request through LeaveViewModel with action code 2 and an empty reason, since
 * approving asks for no text.
 */
package app.leave2;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LeaveModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



public final class ReloadAction extends Lambda implements Function0 {
    public final LeaveRequestFragment fragment;
    public final LeaveModel request;

    public ReloadAction(LeaveRequestFragment fragment, LeaveModel leaveModel) {
        super(0);
        this.fragment = fragment;
        this.request = leaveModel;
    }

    @Override
    public final Object invoke() {
        RecyclerView.Adapter adapter = fragment.adapter;
        // As in RejectReasonAction, an unset adapter throws before anything is submitted, while an
        // unset view model throws after the list has already been redrawn.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
        LeaveViewModel leaveVM = fragment.viewModel;
        if (leaveVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        leaveVM.submitLeaveAction("", request.getId(), 2);
        return Unit.INSTANCE;
    }
}

/*
 * Runs once a reason is given in RejectReasonDialog: it redraws the leave list, then submits a
 * rejection for the captured request with action code 4 and that reason.
 */
package app.leave2;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LeaveModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;




public final class RejectReasonAction extends Lambda implements Function1 {
    public final LeaveRequestFragment fragment;
    public final LeaveModel request;

    public RejectReasonAction(LeaveRequestFragment fragment, LeaveModel leaveModel) {
        super(1);
        this.fragment = fragment;
        this.request = leaveModel;
    }

    @Override
    public final Object invoke(Object o) {
        String s = (String) o;
        Intrinsics.checkNotNullParameter(s, "reason");
        RecyclerView.Adapter adapter = fragment.adapter;
        // The adapter is checked before the view model, so an unset adapter throws and nothing is
        // submitted. An unset view model throws only after the list has already been redrawn.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            adapter.notifyDataSetChanged();
            LeaveViewModel leaveVM = fragment.viewModel;
            if (leaveVM != null) {
                leaveVM.submitLeaveAction(s, request.getId(), 4);
                return Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}

/*
 * Reacts to an action picked on a leave request by showing the matching bottom sheet from the
 * fragment's child fragment manager. leaveAction 1 asks to confirm approval, with Yes wired to
 * ReloadAction and No to EmptyAction. leaveAction 2 opens RejectReasonDialog, whose reason goes to
 * RejectReasonAction. Any other value shows nothing and only returns Unit.
 */
package app.leave2;

import app.model.LeaveModel;
import app.ui.ErrorBottomSheet;
import androidx.fragment.app.DialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;




public final class LeaveActionHandler extends Lambda implements Function1 {
    public final LeaveRequestFragment fragment;

    public LeaveActionHandler(LeaveRequestFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        LeaveModel it = (LeaveModel) o;
        Intrinsics.checkNotNullParameter(it, "it");
        final int leaveAction = it.leaveAction;
        DialogFragment dialog;
        // The UI action codes differ from the codes that are submitted: approving (1) ends in
        // submitLeaveAction with code 2, and rejecting (2) ends with code 4.
        if (leaveAction == 1) {
            String approve = fragment.getString(com.brisazo.newmhemsapp.R.string.approve_request);
            String no = fragment.getString(com.brisazo.newmhemsapp.R.string.no);
            String yes = fragment.getString(com.brisazo.newmhemsapp.R.string.yes);
            Intrinsics.checkNotNullExpressionValue(approve, "getString(R.string.approve_request)");
            Intrinsics.checkNotNullExpressionValue(yes, "getString(R.string.yes)");
            Intrinsics.checkNotNullExpressionValue(no, "getString(R.string.no)");
            LeaveRequestFragment fragment = this.fragment;
            dialog = new ErrorBottomSheet("Approve Leave", approve, false, true, yes, no, null, null, new ReloadAction(fragment, it), EmptyAction.INSTANCE, 392);
            // Each kind of sheet has its own tag, so the two can be told apart in the child
            // fragment manager.
            dialog.show(this.fragment.getChildFragmentManager(), "ErrorBSDialog");
        } else if (leaveAction == 2) {
            LeaveRequestFragment fragment = this.fragment;
            dialog = new RejectReasonDialog("Reject Leave", new RejectReasonAction(fragment, it));
            dialog.show(this.fragment.getChildFragmentManager(), "RejectLeaveBSDialog");
        }
        return Unit.INSTANCE;
    }
}

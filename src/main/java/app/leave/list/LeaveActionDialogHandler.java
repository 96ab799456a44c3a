/*
 * Turns a tapped leave into a yes/no bottom sheet that offers to edit or cancel it, chosen from
 * the leave's status and its leaveAction code. Each sheet is built from the fragment's strings and
 * two callbacks. The edit sheet gets EditLeaveAction as its first callback and NoOpAction as its
 * second. The cancel sheet gets RefreshAfterCancelAction, which redraws the list and asks the view
 * model to cancel by id, and DismissAction as its second.
 */
package app.leave.list;

import app.model.LeaveModel;
import app.ui.ErrorBottomSheet;

import com.brisazo.newmhemsapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LeaveActionDialogHandler extends Lambda<Unit> implements Function1<LeaveModel, Unit> {
    public final LeaveRequestFragment fragment;

    /**
     * The fragment supplies the strings, hosts the sheet and is handed to the follow-up action.
     */
    public LeaveActionDialogHandler(final LeaveRequestFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final LeaveModel leave) {
        // Only APPLIED, PENDING or CANCEL leaves get a sheet. Any other status, or a leaveAction other than
        // 1 or 2, returns without showing anything.
        if (leave.getStatus() == LeaveModel.LeaveStatus.APPLIED ||
                leave.getStatus() == LeaveModel.LeaveStatus.PENDING ||
                leave.getStatus() == LeaveModel.LeaveStatus.CANCEL) {
            // 1 asks to edit the request, 2 asks to cancel it
            if (leave.leaveAction == 1) {
                // Strings are read when a leave is tapped, so the fragment must be attached at
                // that moment. Fragment.getString throws if it has no context.
                final String message = fragment.getString(R.string.edit_request_confirmation);
                final String no = fragment.getString(R.string.no);
                final String yes = fragment.getString(R.string.yes);
                // the last argument marks which constructor parameters take their defaults
                final ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(
                        "Edit", message,
                        false,
                        true,
                        yes, no,
                        null, null,
                        new EditLeaveAction(this.fragment, leave),
                        NoOpAction.INSTANCE,
                        392
                );
                // The child fragment manager ties the sheet to this fragment. Both branches use
                // the same tag, so findFragmentByTag cannot tell them apart.
                errorBottomSheet.show(fragment.getChildFragmentManager(), "ErrorBSDialog");
            } else if (leave.leaveAction == 2) {
                final String message = fragment.getString(R.string.cancel_request_confirmation);
                final String no = fragment.getString(R.string.no);
                final String yes = fragment.getString(R.string.yes);
                final ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(
                        "Cancel", message,
                        false,
                        true,
                        yes, no,
                        null, null,
                        new RefreshAfterCancelAction(this.fragment, leave),
                        DismissAction.INSTANCE,
                        392
                );
                errorBottomSheet.show(fragment.getChildFragmentManager(), "ErrorBSDialog");
            }
        }
        return Unit.INSTANCE;
    }
}

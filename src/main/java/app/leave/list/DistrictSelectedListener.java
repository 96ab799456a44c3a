/*
 * Asks for confirmation before a paramedic leave request is edited or cancelled. Invoked with a
 * tapped leave, it shows a two-button ErrorBottomSheet on the fragment's child fragment manager.
 * An edit pairs AddParamedicLeaveAction with NoOpAction, and a cancel pairs RefreshLeaveListAction
 * with DismissAction, each bound to the fragment and that same leave.
 */
package app.leave.list;

import app.model.LeaveModel;
import app.ui.ErrorBottomSheet;

import com.brisazo.newmhemsapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * LeaveActionDialogHandler of ParamedicLeaveRequestFragment: the same edit or cancel sheet, whose
 * actions are the paramedic ones (AddParamedicLeaveAction, RefreshLeaveListAction).
 */
public final class DistrictSelectedListener extends Lambda<Unit> implements Function1<LeaveModel, Unit> {
    /**
     * Supplies the confirmation texts and the child fragment manager, and owns the actions built
     * for each sheet.
     */
    public final ParamedicLeaveRequestFragment fragment;

    public DistrictSelectedListener(final ParamedicLeaveRequestFragment fragment) {
        // Arity 1, matching the single LeaveModel argument of Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final LeaveModel leave) {
        // Only APPLIED or CANCEL leaves get a sheet. Any other status, or a leaveAction other than
        // 1 or 2, returns without showing anything.
        if (leave.getStatus() == LeaveModel.LeaveStatus.APPLIED ||
                leave.getStatus() == LeaveModel.LeaveStatus.CANCEL) {
            // 1 asks to edit the request, 2 asks to cancel it
            if (leave.leaveAction == 1) {
                // Texts are read from resources on every call, so they follow the current locale.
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
                        new AddParamedicLeaveAction(this.fragment, leave),
                        NoOpAction.INSTANCE,
                        392
                );
                // The cancel branch shows its sheet under the same "ErrorBSDialog" tag.
                errorBottomSheet.show(fragment.getChildFragmentManager(), "ErrorBSDialog");
            } else if (leave.leaveAction == 2) {
                // Built the same way as the edit sheet; only the title, message and the two
                // actions differ.
                final String message = fragment.getString(R.string.cancel_request_confirmation);
                final String no = fragment.getString(R.string.no);
                final String yes = fragment.getString(R.string.yes);
                final ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(
                        "Cancel", message,
                        false,
                        true,
                        yes, no,
                        null, null,
                        new RefreshLeaveListAction(this.fragment, leave),
                        DismissAction.INSTANCE,
                        392
                );
                errorBottomSheet.show(fragment.getChildFragmentManager(), "ErrorBSDialog");
            }
        }
        return Unit.INSTANCE;
    }
}

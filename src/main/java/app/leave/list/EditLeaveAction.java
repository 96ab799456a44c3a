/*
 * Opens AddLeaveActivity to edit a leave. The leave type comes from the fragment's view model
 * rather than a fixed role, so the editor opens for whichever user type the list was loaded for.
 */
package app.leave.list;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.model.LeaveModel;

import com.brisazo.ambulanceapp.modules.leave.request.AddLeaveActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditLeaveAction extends Lambda implements Function0 {
    public final LeaveRequestFragment fragment;
    public final LeaveModel leave;

    public EditLeaveAction(final LeaveRequestFragment fragment, final LeaveModel leave) {
        super(0);
        this.fragment = fragment;
        this.leave = leave;
    }

    @Override
    public Unit invoke() {
        final FragmentActivity ctxt = this.fragment.ctxt;

        final Intent intent = new Intent(ctxt, AddLeaveActivity.class);

        // LeaveModel must be Parcelable or Serializable for this putExtra overload to accept it.
        intent.putExtra("LeaveData", this.leave);

        final LeaveListViewModel viewModel = this.fragment.viewModel;

        // The putExtra overload used here follows the declared type of userType, and the editor
        // has to read it back with the matching getter.
        intent.putExtra("LeaveType", viewModel.userType);

        this.fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}

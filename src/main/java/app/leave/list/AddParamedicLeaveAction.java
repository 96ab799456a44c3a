/*
 * Opens the leave editor for a paramedic's leave when invoked. invoke builds an explicit Intent
 * for AddLeaveActivity that carries the leave and the paramedic role, then starts it from the
 * owning fragment.
 */
package app.leave.list;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.model.LeaveModel;
import app.model.RoleModel;

import com.brisazo.ambulanceapp.modules.leave.request.AddLeaveActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddParamedicLeaveAction extends Lambda implements Function0 {
    public final ParamedicLeaveRequestFragment fragment;
    public final LeaveModel leave;

    public AddParamedicLeaveAction(final ParamedicLeaveRequestFragment fragment, final LeaveModel leave) {
        super(0);
        this.fragment = fragment;
        this.leave = leave;
    }

    @Override
    public Unit invoke() {
        // ctxt must already be set, that is, the fragment must be attached, because the Intent
        // resolves its package from this context.
        final FragmentActivity ctxt = this.fragment.ctxt;
        final Intent intent = new Intent(ctxt, AddLeaveActivity.class);
        intent.putExtra("LeaveData", this.leave);
        // The role is sent as its enum ordinal, so reordering RoleModel.Role changes the number
        // the editor receives.
        intent.putExtra("LeaveType", RoleModel.Role.PARAMEDIC.ordinal());
        this.fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}

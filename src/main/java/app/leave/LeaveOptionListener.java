/*
 * Opens one of two leave screens when a leave option is clicked. The action fixed at construction
 * decides which: action 0 starts LeavesListActivity with the extra "LeaveType" set to 2, and any
 * other value starts ViewLeaveActivity. The activity given to the constructor is the launching
 * context, so it must not be null; the null check throws before any intent is built.
 */
package app.leave;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.leave.SelectLeaveTypeActivity;
import com.brisazo.ambulanceapp.modules.leave.list.LeavesListActivity;
import com.brisazo.ambulanceapp.modules.leave.view.ViewLeaveActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveOptionListener implements View.OnClickListener {

    /**
     * Only 0 is told apart; every other value, negative ones included, takes the default branch.
     */
    public final int action;
    public final SelectLeaveTypeActivity activity;

    public LeaveOptionListener(SelectLeaveTypeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Context context = this.activity;
                int i = SelectLeaveTypeActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intent intent = new Intent(context, LeavesListActivity.class);
                intent.putExtra("LeaveType", 2);
                context.startActivity(intent);
                return;
            }
            default: {
                Context context = this.activity;
                int i = SelectLeaveTypeActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, ViewLeaveActivity.class));
                return;
            }
        }
    }
}

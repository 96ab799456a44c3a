/*
 * Starts the login from the role selection screen, with the role chosen by the kind given at
 * construction. Both branches open LoginActivity and differ only in the role passed to
 * startActivityWithType.
 */
package userrole;

import android.view.View;

import com.brisazo.ambulanceapp.modules.login.login.LoginActivity;
import com.brisazo.ambulanceapp.modules.userRole.RoleTypeActivity;

import app.model.RoleModel;

/**
 * Role button on RoleTypeActivity. Kind 0 opens the vehicle login for both crew members, any other kind the vehicle login for the paramedic.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RoleTypeClickListener implements View.OnClickListener {
    public final RoleTypeActivity activity;
    public final int kind;

    public RoleTypeClickListener(RoleTypeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivityWithType(RoleModel.Role.BOTH, (Class) LoginActivity.class);
                return;
            // Every kind but 0 takes this branch, not just 1.
            default:
                activity.startActivityWithType(RoleModel.Role.PARAMEDIC, (Class) LoginActivity.class);
                return;
        }
    }
}

/*
 * Starts a login from the role selection screen. The kind given at construction picks both the
 * role and the login activity, so unlike RoleTypeClickListener the two branches open different
 * screens.
 */
package userrole;

import android.view.View;

import com.brisazo.ambulanceapp.modules.login.login.LoginActivity;
import com.brisazo.ambulanceapp.modules.login.login.OtherRoleLoginActivity;
import com.brisazo.ambulanceapp.modules.userRole.RoleTypeActivity;

import app.model.RoleModel;

/**
 * Role button on RoleTypeActivity. Kind 0 opens the vehicle login for the driver, any other kind the login of the other roles.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RoleTypeSelectListener implements View.OnClickListener {
    public final RoleTypeActivity activity;
    public final int kind;

    public RoleTypeSelectListener(RoleTypeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivityWithType(RoleModel.Role.DRIVER, (Class) LoginActivity.class);
                return;
            // Any kind other than 0 lands here and uses OtherRoleLoginActivity with OTHER_ROLE.
            default:
                activity.startActivityWithType(RoleModel.Role.OTHER_ROLE, (Class) OtherRoleLoginActivity.class);
                return;
        }
    }
}

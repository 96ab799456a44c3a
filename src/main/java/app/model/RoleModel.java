/*
 * Maps a role record from the JSON keys id and name, and findRole converts the name to a Role
 * constant.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.text.StringsKt;


public final class RoleModel {

    @SerializedName("id")
    private final int roleId;

    @SerializedName("name")
    private final String roleName;

    public enum Role {
        OTHER,
        DRIVER,
        PARAMEDIC,
        BOTH,
        OTHER_ROLE;


        public static final RoleCompanion Companion = new RoleCompanion();

        public static final class RoleCompanion {
        }
    }

    public RoleModel() {
        this.roleId = -1;
        this.roleName = null;
    }

    // Matches the name case-insensitively against the roles; unknown names map to OTHER.
    public final Role findRole() {
        // A null name becomes an empty string, which matches no constant and so yields OTHER.
        // Names such as driver or Other_Role match DRIVER or OTHER_ROLE, and the first match in
        // declaration order wins.
        final String name = (roleName != null) ? roleName : "";
        for (final Role role : Role.values()) {
            if (StringsKt.equals(role.name(), name, true)) {
                return role;
            }
        }
        return Role.OTHER;
    }

}

/*
 * Stand-in for the app's backend (not part of the app): a crew member's attendance. A check-in
 * opens a record for the logged-in user of the role asked for; a check-out closes it. The state
 * the app reads back: checkInid (the open check-in, "" when none) and prevCheckOut (false while a
 * check-in of an earlier day is still open, so that the app asks for its check-out time).
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class StaffJobs {

    private static final int CHECK_IN = 1, CHECK_OUT = 2;

    private StaffJobs() {
    }

    static void register(Backend b) {
        b.route("getAttendanceData", (p, s) -> attendance(b, user(s, num(p, "userType", 0))));
        b.route("sendAttendanceDate", (p, s) -> {
            JsonObject user = user(s, num(p, "userType", 0));
            JsonObject open = open(b, user);
            int status = num(p, "status", CHECK_IN);
            if (status == CHECK_IN) {
                if (open != null) throw new Backend.Failure(400, str(user, "name") + " is already checked in");
                JsonObject r = b.submit("attendance", obj("role", str(user, "role")), s);
                r.addProperty("userId", num(user, "id", 0));
                r.addProperty("userName", str(user, "name"));
                r.addProperty("checkIn", Backend.now());
            } else if (status == CHECK_OUT) {
                if (open == null || !str(open, "id").equals(str(p, "checkInId"))) throw new Backend.Failure(400, "No open check-in " + str(p, "checkInId"));
                String time = str(p, "dateTime");
                open.addProperty("checkOut", time == null ? Backend.now() : str(Backend.normalizeDates(obj("dateTime", time)), "dateTime"));
                open.addProperty("state", "Checked out");
            } else {
                throw new Backend.Failure(400, "Unknown attendance status " + status);
            }
            return attendance(b, user);
        });
    }

    /** The session's user of the role the app names by its ordinal (the first user otherwise). */
    private static JsonObject user(Backend.Session s, int userType) {
        String role = userType == Backend.DRIVER ? "DRIVER" : userType == Backend.PARAMEDIC ? "PARAMEDIC" : null;
        for (JsonObject u : s.users) if (role == null || role.equals(str(u, "role"))) return u;
        throw new Backend.Failure(400, "No " + role + " logged in");
    }

    private static JsonObject open(Backend b, JsonObject user) {
        for (JsonObject r : b.records("attendance")) {
            if (num(r, "userId", -1) == num(user, "id", 0) && !r.has("checkOut")) return r;
        }
        return null;
    }

    private static JsonElement attendance(Backend b, JsonObject user) {
        JsonObject open = open(b, user);
        boolean earlier = open != null && !str(open, "checkIn").startsWith(LocalDate.now().toString());
        return obj("checkInid", open == null ? "" : str(open, "id"), "prevCheckOut", !earlier,
                "checkIn", open == null ? null : str(open, "checkIn"));
    }
}

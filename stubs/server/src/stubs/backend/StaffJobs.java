/*
 * Stand-in for the app's backend (not part of the app): a crew member's attendance. A check-in
 * opens a record for the logged-in user of the role asked for; a check-out closes it. The state
 * the app reads back: checkInid (the open check-in, "" when none) and prevCheckOut (false while a
 * check-in of an earlier day is still open, so that the app asks for its check-out time).
 * Documents: the seed's document types (documentType 1 a crew member's own, 2 the ambulance's),
 * each with its upload status and the uri of the file last uploaded for that owner; the file's
 * bytes are served back at that uri, one of its own for each upload.
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class StaffJobs {

    private static final int CHECK_IN = 1, CHECK_OUT = 2;

    private StaffJobs() {
    }

    static void register(Backend b) {
        b.route("getDocumentListWithStatus", (p, s) -> {
            int type = num(p, "documnetType", num(p, "documentType", 0));
            JsonArray out = new JsonArray();
            for (JsonElement e : b.seed().getAsJsonArray("documents")) {
                JsonObject d = e.getAsJsonObject();
                if (num(d, "documentType", 0) != type) continue;
                JsonObject upload = upload(b, s, type, num(d, "documentId", 0));
                out.add(obj("documentId", num(d, "documentId", 0), "documentName", str(d, "documentName"),
                        "uploadStatus", upload != null, "uri", upload == null ? null : str(upload, "uri")));
            }
            return out;
        });
        b.route("uploadDocument", (p, s) -> {
            int type = num(p, "documentType", 0);
            JsonObject file = p.has("document") && p.get("document").isJsonObject() ? p.getAsJsonObject("document") : null;
            if (file == null) throw new Backend.Failure(400, "No document file");
            JsonObject r = b.submit("document", obj("documentType", type, "documentId", num(p, "documentId", 0),
                    "owner", owner(s, type), "file", str(file, "file"), "size", num(file, "size", 0)), s);
            // each upload at a path of its own, down to its last segment (the viewer caches a download by that segment)
            r.addProperty("uri", "documents/" + str(r, "id") + "/" + str(r, "id") + "-" + str(file, "file"));
            b.files.put(str(r, "uri"), java.util.Base64.getDecoder().decode(str(file, "content")));
            r.addProperty("state", "Uploaded");
            return obj("uploaddocId", num(p, "documentId", 0), "uri", str(r, "uri"));
        });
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

    /** Who a document of a type belongs to: the ambulance (type 2) or the logged-in crew member. */
    private static String owner(Backend.Session s, int type) {
        if (type == 2 && s.vehicle != null) return str(s.vehicle, "vehicleNumber");
        return s.users.isEmpty() ? "" : str(s.users.get(0), "id");
    }

    private static JsonObject upload(Backend b, Backend.Session s, int type, int documentId) {
        JsonObject last = null;
        for (JsonObject r : b.records("document")) {
            if (num(r, "documentType", 0) == type && num(r, "documentId", 0) == documentId && owner(s, type).equals(str(r, "owner"))) last = r;
        }
        return last;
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

/*
 * Stand-in for the app's backend (not part of the app): the maintenance request list by type.
 * The list keeps to the type the crew picked (maintenanceType, the app's ServerStatus value),
 * read from the path each request was raised through. A supervisor's decision: status 0
 * approves (with the expected date and workshop sent), 1 rejects (with the reason).
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class MaintenanceJobs {

    private static final Map<String, Integer> TYPES = Map.of("addAccidentalMaintenanceRequest", 7,
            "addOffroadMaintenanceRequest", 12, "addObdeMexMaintenanceRequest", 14,
            "addPreventiveMaintenanceRequest", 16, "addBreakdownMaintenanceRequest", 18);

    private MaintenanceJobs() {
    }

    static void register(Backend b) {
        b.route("getMaintenanceRequestList", (p, s) -> {
            int type = num(p, "maintenanceType", 0);
            String status = str(p, "status");
            JsonArray out = new JsonArray();
            List<JsonObject> all = b.visible("maintenance", s);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i);
                if (type > 0 && TYPES.getOrDefault(str(r, "requestType"), 0) != type) continue;
                if (status == null || status.isBlank() || status.equalsIgnoreCase(str(r, "state"))) out.add(r);
            }
            return out;
        });
        for (String path : new String[] {"approveRejectRequest", "sendAcceptRejectMaintenanceRequest"}) {
            b.route(path, (p, s) -> {
                JsonObject r = b.find("maintenance", p, "requestId", "id");
                String next = num(p, "status", 0) == 1 ? "Rejected" : "Approved";
                for (var e : Backend.normalizeDates(p.deepCopy()).entrySet()) {
                    if (!List.of("id", "status", "requestType").contains(e.getKey())) r.add(e.getKey(), e.getValue());
                }
                r.addProperty("state", next);
                r.addProperty("status", next);
                r.addProperty(next.toLowerCase() + "At", Backend.now());
                Backend.log("maintenance #" + str(r, "id") + " " + next);
                return Backend.obj("id", num(r, "id", 0), "status", next);
            });
        }
    }
}

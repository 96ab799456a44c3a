/*
 * Stand-in for the app's backend (not part of the app): the maintenance request list by type.
 * The list keeps to the type the crew picked (maintenanceType, the app's ServerStatus value),
 * read from the path each request was raised through.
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
    }
}

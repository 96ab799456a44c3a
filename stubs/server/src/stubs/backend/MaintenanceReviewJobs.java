/*
 * Stand-in for the app's backend (not part of the app): a crew's update of an approved
 * maintenance request (submitMaintenanceUpdate). The request is named by "mode", the update
 * screen's name for the request id; the crew's current odometer, remark and standard remark are
 * kept on it, it is Completed (the ambulance is back on road) and the ambulance's odometer moves
 * to the reading.
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.str;

import com.google.gson.JsonObject;

final class MaintenanceReviewJobs {

    private MaintenanceReviewJobs() {
    }

    static void register(Backend b) {
        b.route("submitMaintenanceUpdate", (p, s) -> {
            JsonObject r = b.find("maintenance", p, "mode", "id");
            int reading = num(p, "currentOdometer", 0);
            for (String key : new String[] {"remark", "standardRemark", "currentOdometer"}) if (p.has(key)) r.add(key, p.get(key));
            r.addProperty("state", "Completed");
            r.addProperty("status", "Completed");
            r.addProperty("completedAt", Backend.now());
            if (s.vehicle != null) s.vehicle.addProperty("odometer", reading);
            Backend.log("maintenance #" + str(r, "id") + " Completed at " + reading);
            return Backend.obj("id", num(r, "id", 0), "status", "Completed");
        });
    }
}

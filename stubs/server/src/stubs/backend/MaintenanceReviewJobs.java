/*
 * Stand-in for the app's backend (not part of the app): a crew's re-request of a rejected
 * maintenance request (addMaintenanceRerequest) and update of an approved one
 * (submitMaintenanceUpdate). The update names the request by "mode", the update screen's name for
 * the request id; the crew's current odometer, remark and standard remark are kept on it, it is
 * Completed (the ambulance is back on road) and the ambulance's odometer moves to the reading.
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
        // a crew's re-request of a rejected request: its remarks and photos are kept and it is Pending again, for review
        b.route("addMaintenanceRerequest", (p, s) -> {
            JsonObject r = b.find("maintenance", p, "id");
            for (String key : new String[] {"remarks", "files[]"}) if (p.has(key)) r.add(key, p.get(key));
            r.addProperty("state", "Pending");
            r.addProperty("status", "Pending");
            r.addProperty("rerequestedAt", Backend.now());
            Backend.log("maintenance #" + str(r, "id") + " re-requested");
            return Backend.obj("id", num(r, "id", 0), "status", "Pending");
        });
    }
}

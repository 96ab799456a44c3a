/*
 * Stand-in for the app's backend (not part of the app): the fuel and oxygen filling updates. The
 * app keeps no fuel request id (and none for a filling it did not raise itself), so an update that
 * names no request closes the ambulance's open filling of that kind, as the crew's screen means.
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.str;

final class FillingJobs {

    private FillingJobs() {
    }

    static void register(Backend b) {
        // the filling update screen reads the odometer that the filling left as endOdometer
        b.route("getOdometerWithTypeForAll", (p, s) -> {
            int odometer = num(s.vehicle == null ? b.vehicle(str(p, "vehicleNumber")) : s.vehicle, "odometer", 0);
            return Backend.obj("previousOdometer", odometer, "odometer", odometer, "endOdometer", odometer);
        });
    }

    /** Names in [p] the newest open [kind] request of the ambulance when [p] names none (blank or -1). */
    static void nameOpenRequest(Backend b, String kind, com.google.gson.JsonObject p, Backend.Session s) {
        if (num(p, "requestId", 0) > 0) return;
        String vehicle = Backend.norm(s.vehicle != null ? str(s.vehicle, "vehicleNumber") : str(p, "vehicleNumber"));
        for (com.google.gson.JsonObject r : b.records(kind)) {
            if (vehicle.equals(Backend.norm(str(r, "vehicleNumber"))) && "Pending".equals(str(r, "state"))) p.addProperty("requestId", str(r, "id"));
        }
    }
}

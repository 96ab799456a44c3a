/*
 * Stand-in for the app's backend (not part of the app): what the incident details screen reads of
 * where the call is bound: its address, or the destination hospital held on it.
 */
package stubs.backend;

import static stubs.backend.Backend.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BiFunction;

final class DetailsJobs {

    private DetailsJobs() {
    }

    static void register(Backend b) {
        // a call with a hospital held on it is carried there (transportStatus 2, the hospital's address block) and
        // has its hospital (pendingChanges, which the details screen and its closure button read so)
        BiFunction<JsonObject, Backend.Session, JsonElement> details = b.handler("getAssignIncidentCallDetails");
        b.route("getAssignIncidentCallDetails", (p, s) -> {
            JsonObject call = details.apply(p, s).getAsJsonObject().deepCopy();
            JsonObject h = call.getAsJsonObject("hospital");
            if (h == null) {
                // with no hospital held yet, the crew is bound for the call's address (transportStatus 1)
                call.addProperty("transportStatus", 1);
                return call;
            }
            call.addProperty("transportStatus", 2);
            call.addProperty("pendingChanges", true);
            call.addProperty("hospitalName", str(h, "hospName"));
            call.addProperty("hospitalAddress", str(h, "hospAddress"));
            if (h.has("hospLat")) call.add("hospitalLatitude", h.get("hospLat"));
            if (h.has("hospLong")) call.add("hospitalLongitude", h.get("hospLong"));
            return call;
        });
    }
}

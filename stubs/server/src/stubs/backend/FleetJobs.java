/*
 * Stand-in for the app's backend (not part of the app): the fleet paths of the stock, inventory,
 * fuel and oxygen jobs that need more than Requests' table: an ambulance's inventory follows the
 * stock and equipment that its crew received.
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FleetJobs {

    /** What an ambulance holds of each seed item before any stock is received. */
    static final int BASE_STOCK = 20;

    private FleetJobs() {
    }

    static void register(Backend b) {
        // fuel form: the odometer at the ambulance's last fuel filling and its reading now; the GPS reading is the latest one
        b.route("getOdometerForFuelFilling", (p, s) -> {
            JsonObject vehicle = s.vehicle == null ? b.vehicle(str(p, "vehicleNumber")) : s.vehicle;
            int last = num(vehicle, "odometer", 0), previous = last;
            for (JsonObject r : b.records("fuel")) {
                if (Backend.norm(str(vehicle, "vehicleNumber")).equals(Backend.norm(str(r, "vehicleNumber")))) previous = num(r, "odometerReading", previous);
            }
            return obj("previousOdo", Math.min(previous, last), "lastupdateodo", last);
        });
        b.route("getGpsOdometerForFuelFilling", (p, s) -> obj("gpsOdo", num(s.vehicle == null ? b.vehicle(str(p, "vehicleNumber")) : s.vehicle, "odometer", 0)));
        // page 1/2 medicines (unit, non-unit), 3/4 consumables, 5 equipment, of the named ambulance or the session's
        b.route("getInventoryList", (p, s) -> {
            int type = num(p, "page", num(p, "inventoryType", 1));
            String key = type <= 1 ? "medicines" : type == 2 ? "nonUnitMedicines" : type == 3 ? "consumables" : type == 4 ? "nonUnitConsumables" : "equipment";
            // a stock request's list of this type, or an equipment request's (ids repeat across the lists)
            String group = type <= 4 ? StockJobs.GROUPS[Math.max(type, 1) - 1] : "equipment";
            String vehicle = str(p, "vehicleNumber");
            if (vehicle == null || vehicle.isBlank()) vehicle = s.vehicle == null ? "" : str(s.vehicle, "vehicleNumber");
            if (vehicle.isBlank()) return new JsonArray(); // a supervisor's list before an ambulance is picked
            String number = Backend.norm(b.vehicle(vehicle).get("vehicleNumber").getAsString());
            JsonArray out = new JsonArray();
            for (JsonElement e : b.seed().getAsJsonObject("lists").getAsJsonArray(key)) {
                JsonObject item = e.getAsJsonObject();
                out.add(obj("id", num(item, "id", 0), "name", str(item, "name"), "count", held(b, number, group, num(item, "id", 0))));
            }
            return out;
        });
    }

    /** What the ambulance numbered [number] holds now of an item of the stock (or equipment) requests' list named group. */
    static int held(Backend b, String number, String group, int itemId) {
        return BASE_STOCK + received(b, Backend.norm(number), group, itemId);
    }

    /** The quantity of an item, in the stock (or equipment) requests' list named group, that this ambulance's crew received. */
    private static int received(Backend b, String number, String group, int itemId) {
        int total = 0;
        for (JsonObject r : b.records("equipment".equals(group) ? "equipment" : "stock")) {
            if (!"Received".equals(str(r, "state")) || !number.equals(Backend.norm(str(r, "vehicleNumber")))) continue;
            if (!r.has(group) || !r.get(group).isJsonArray()) continue;
            for (JsonElement x : r.getAsJsonArray(group)) {
                if (x.isJsonObject() && num(x.getAsJsonObject(), "id", -1) == itemId) {
                    JsonObject o = x.getAsJsonObject();
                    total += num(o, "receivedQuantity", num(o, "quantity", num(o, "count", 0)));
                }
            }
        }
        return total;
    }
}

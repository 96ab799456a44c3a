/*
 * Stand-in for the app's backend (not part of the app): the fuel and oxygen filling updates. The
 * app keeps no fuel request id (and none for a filling it did not raise itself), so an update that
 * names no request closes the ambulance's open filling of that kind, as the crew's screen means.
 * One fuel or oxygen request is answered under the names its details screen reads (FuelRequest,
 * OxygenRequestModel), from the names the crew's form sends them under.
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FillingJobs {

    private FillingJobs() {
    }

    static void register(Backend b) {
        // the filling update screen reads the odometer that the filling left as endOdometer
        b.route("getOdometerWithTypeForAll", (p, s) -> {
            int odometer = num(s.vehicle == null ? b.vehicle(str(p, "vehicleNumber")) : s.vehicle, "odometer", 0);
            return Backend.obj("previousOdometer", odometer, "odometer", odometer, "endOdometer", odometer);
        });
        // fuel form: station id as fillingDetails (or an other station's stationName), card expiry as stationId,
        // payment mode's code as subType, bill as invoiceNumber, standard remark's code as remarkType, managers as stations
        b.route("getFuelRequestDetails", (p, s) -> {
            JsonObject r = b.find("fuel", p, "requestId", "fuelRequestId", "id"), d = r.deepCopy();
            JsonObject station = num(r, "fillingDetails", 0) > 0 ? picked(b, r.get("fillingDetails"), "fuelStations") : null;
            d.add("fuelstation", station != null ? station.get("name") : r.get("stationName"));
            JsonObject mode = picked(b, r.get("subType"), "paymentModes");
            if (mode != null) d.add("paymentMode", mode.get("name"));
            if (r.has("stationId")) d.add("cardDate", r.get("stationId"));
            if (r.has("invoiceNumber")) d.add("voucherNumber", r.get("invoiceNumber"));
            d.add("stdremark", picked(b, r.get("remarkType"), "standardRemarks"));
            if (r.has("stations")) d.add("distManager", r.get("stations"));
            return d;
        });
        // oxygen form: station id as oxyStation, amount as oxyAmt, quantity as oxyQuan, card expiry as cardExpdate, payment mode's id
        b.route("getOxygenRequestDetails", (p, s) -> {
            JsonObject r = b.find("oxygen", p, "requestId", "oxygenRequestId", "id"), d = r.deepCopy();
            JsonObject station = picked(b, r.get("oxyStation"), "oxygenStations"), mode = picked(b, r.get("paymentMode"), "paymentModes");
            d.add("oxygenStation", station == null ? null : station.get("name"));
            d.add("paymentMode", mode == null ? null : mode.get("name"));
            String[][] names = {{"oxygenAmount", "oxyAmt"}, {"oxygenQuantity", "oxyQuan"}, {"cardDate", "cardExpdate"}, {"previosOdometer", "startOdometer"}, {"stdremark", "stndRemark"}};
            for (String[] n : names) if (r.has(n[1])) d.add(n[0], r.get(n[1]));
            return d;
        });
    }

    /** The seed list's item that the app sent by id, name or code, or null when none was sent. */
    private static JsonObject picked(Backend b, JsonElement sent, String list) {
        if (sent == null || sent.isJsonNull() || sent.getAsString().isBlank()) return null;
        JsonObject item = Backend.obj("item", sent);
        b.expand(item, "item", list);
        return item.getAsJsonObject("item");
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

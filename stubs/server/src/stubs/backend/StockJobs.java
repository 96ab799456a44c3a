/*
 * Stand-in for the app's backend (not part of the app): the dispatch and receipt of stock and
 * equipment requests (Requests keeps them). The store holds STORE of each seed item less what it has
 * dispatched; a dispatch keeps each item's dispatched count, a receipt the count received, which the
 * ambulance's inventory (FleetJobs) then adds.
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StockJobs {

    /** What the store holds of each seed item before any of it is dispatched. */
    static final int STORE = 50;
    static final String[] GROUPS = {"medicineUnit", "medicineNonUnit", "comsumableUnit", "comsumableNonUnit"};
    private static final String[] IDS = {"stockRequestId", "requestId", "id"};

    private StockJobs() {
    }

    static void register(Backend b) {
        b.route("getStockForApproveAndDispatch", (p, s) -> withStore(b, "stock", b.find("stock", p, IDS), GROUPS));
        b.route("runSendStockDispatched", (p, s) -> move(b, "stock", b.find("stock", p, IDS), p, "Approved", "Dispatched", "dispatchQuan", GROUPS));
        // the crew receives what was dispatched
        b.route("getDispatchedStock", (p, s) -> withAmbulance(b, b.find("stock", p, IDS), GROUPS));
        b.route("sendStockReceived", (p, s) -> move(b, "stock", b.find("stock", p, IDS), p, "Dispatched", "Received", "receivedQuantity", GROUPS));
    }

    /** The request with each item's requested count and what the store still holds of it. */
    static JsonObject withStore(Backend b, String kind, JsonObject r, String... groups) {
        JsonObject out = r.deepCopy();
        for (String g : groups) {
            for (JsonObject item : items(out, g)) {
                if (!item.has("requestQuan")) item.add("requestQuan", item.get("count"));
                int dispatched = 0;
                for (JsonObject other : b.records(kind)) {
                    for (JsonObject x : items(other, g)) if (num(x, "id", -1) == num(item, "id", 0)) dispatched += num(x, "dispatchQuan", 0);
                }
                item.addProperty("avaStock", STORE - dispatched);
            }
        }
        return out;
    }

    /** The request as its crew receives it: each item's requested count and what the request's ambulance holds of it now. */
    static JsonObject withAmbulance(Backend b, JsonObject r, String... groups) {
        JsonObject out = r.deepCopy();
        for (String g : groups) {
            for (JsonObject item : items(out, g)) {
                if (!item.has("requestQuan")) item.add("requestQuan", item.get("count"));
                item.addProperty("avaQuanInAmb", FleetJobs.held(b, str(r, "vehicleNumber"), g, num(item, "id", 0)));
            }
        }
        return out;
    }

    /**
     * Moves a request from one status to the next. Each item sent (grouped under "list" or not) keeps
     * its count (reccount) under the name the app reads; an item sent without one, or a request sent
     * without items, takes the count of the step before (a receipt: what was dispatched).
     */
    static JsonObject move(Backend b, String kind, JsonObject r, JsonObject p, String from, String to, String count, String... groups) {
        if (!from.equals(str(r, "state"))) throw new Backend.Failure(400, "Request #" + str(r, "id") + " is " + str(r, "state"));
        JsonObject sent = p.has("list") && p.get("list").isJsonObject() ? p.getAsJsonObject("list") : p;
        for (String g : groups) {
            for (JsonObject item : items(r, g)) {
                int before = num(item, "dispatchQuan", num(item, "count", 0));
                item.addProperty(count, before);
                for (JsonObject x : items(sent, g)) if (num(x, "id", -1) == num(item, "id", 0)) item.addProperty(count, num(x, "reccount", before));
            }
        }
        JsonObject rest = Backend.normalizeDates(p.deepCopy());
        for (String key : new String[] {"id", "list", "status", "requestId", "vehicleNumber", "type"}) rest.remove(key);
        for (String g : groups) rest.remove(g);
        for (var e : rest.entrySet()) r.add(e.getKey(), e.getValue());
        b.expand(r, "receiveRemark", "sendRemarks");
        r.addProperty("state", to);
        r.addProperty("status", to);
        r.addProperty(to.equals("Dispatched") ? "dispatchDate" : to.toLowerCase() + "At", Backend.now());
        b.push(num(r, "userId", 0), obj("message", "Request #" + str(r, "id") + " " + to.toLowerCase(), "discription", kind + " request"));
        Backend.log(kind + " #" + str(r, "id") + " " + to);
        return obj("id", num(r, "id", 0), "status", to);
    }

    private static java.util.List<JsonObject> items(JsonObject r, String group) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        JsonElement v = r.get(group);
        if (v != null && v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }
}

/*
 * Stand-in for the app's backend (not part of the app): the maintenance request list by type, a page at a time.
 * The list keeps to the type the crew picked (maintenanceType, the app's ServerStatus value),
 * read from the path each request was raised through. A supervisor's decision: status 0
 * approves (with the expected date and workshop sent), 1 rejects (with the reason).
 * The list and the details answer each request under the names the app's models read
 * (MaintenanceRequest, the *MaintenanceDetails): the fields as each request form sends them, and
 * the reviewer's expected date, approved cost and remark (otherUserRemark) beside the crew's own.
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
            // the app sends the type and the page inside its filter (MaintenanceFilter)
            JsonObject filter = p.get("filter") instanceof JsonObject f ? f : new JsonObject();
            int type = num(filter, "maintenanceType", 0);
            String status = str(p, "status");
            JsonArray out = new JsonArray();
            List<JsonObject> all = b.visible("maintenance", s);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i);
                if (type > 0 && TYPES.getOrDefault(str(r, "requestType"), 0) != type) continue;
                if (status == null || status.isBlank() || status.equalsIgnoreCase(str(r, "state"))) out.add(shown(r));
            }
            return Backend.page(filter, out);
        });
        for (String path : new String[] {"getBreakdownMaintenanceRequestDetails", "getAccidentalMaintenanceRequestDetails",
                "getOffRoadMaintenanceRequestDetails", "getPreventiveMaintenanceRequestDetails", "getObdeMexMaintenanceRequestDetails"}) {
            b.route(path, (p, s) -> shown(b.find("maintenance", p, "requestId", "reqId", "maintenanceId", "id")));
        }
        // the re-request screen shows why the request was rejected as its remark
        b.route("getMaintenanceReRequestDetails", (p, s) -> {
            JsonObject d = shown(b.find("maintenance", p, "requestId", "reqId", "maintenanceId", "id"));
            if (d.has("otherUserRemark")) d.add("remark", d.get("otherUserRemark"));
            return d;
        });
        for (String path : new String[] {"approveRejectRequest", "sendAcceptRejectMaintenanceRequest"}) {
            b.route(path, (p, s) -> {
                JsonObject r = b.find("maintenance", p, "requestId", "id");
                String next = num(p, "status", 0) == 1 ? "Rejected" : "Approved";
                // the reviewer's remark (a rejection's reason) is kept beside the crew's, with the expected date and approved cost
                String remark = p.has("description") ? str(p, "description") : str(p, "remark");
                if (remark != null) r.addProperty("reviewRemark", remark);
                for (String key : new String[] {"serviceSlot", "serviceInterval"}) if (p.has(key) && !p.get(key).isJsonNull()) r.add(key, p.get(key));
                r.addProperty("state", next);
                r.addProperty("status", next);
                r.addProperty(next.toLowerCase() + "At", Backend.now());
                Backend.log("maintenance #" + str(r, "id") + " " + next);
                return Backend.obj("id", num(r, "id", 0), "status", next);
            });
        }
    }

    /** A kept request with the names the app's maintenance models read, from the names each form and decision sent. */
    static JsonObject shown(JsonObject r) {
        JsonObject d = r.deepCopy();
        d.addProperty("requestId", num(r, "id", 0));
        d.addProperty("reqId", num(r, "id", 0));
        // breakdown: expectedDate, its estimate as breakdownKmReading, severity as maintenanceType, managers as maintenanceLocation,
        // informed as breakdownTypeList, standard remark as standardRemarkList, odometer as vehicleUtilizer; off-road: expectedDate as requestDate,
        // standard remark as paymentMode, managers as paymentModeList, informed as selectedPaymentModes; the others under their own names
        put(d, "exOnroadDatetime", first(r, "serviceSlot", "expectedDate", "dueDate", "date", "requestDate"));
        put(d, "estimateCost", first(r, "breakdownKmReading", "distance", "amount"));
        put(d, "EstimatedCost", d.get("estimateCost"));
        put(d, "approvedCost", first(r, "serviceInterval"));
        put(d, "brakdownSeverity", first(r, "maintenanceType"));
        put(d, "endOdometer", first(r, "vehicleUtilizer", "kmReading"));
        put(d, "stdremark", first(r, "standardRemarkList", "standardRemark", "stdremark", "paymentMode"));
        put(d, "distManager", first(r, "maintenanceLocation", "districtManagers", "managers", "paymentModeList"));
        put(d, "informedTo", names(first(r, "breakdownTypeList", "informedTo", "selectedPaymentModes")));
        put(d, "workShop", name(first(r, "workshop")));
        put(d, "breakdownType", name(first(r, "breakdownType")));
        put(d, "otherUserRemark", first(r, "reviewRemark"));
        // off-road: its remark as remarks; tyre: its remark as notes, UID as description, model as driverContact, tyre remark as driverName
        put(d, "remark", first(r, "remark", "remarks", "notes"));
        put(d, "uidNo", first(r, "description"));
        put(d, "tyreModel", first(r, "driverContact"));
        put(d, "tyreRemark", first(r, "driverName"));
        put(d, "tyreType", name(first(r, "tyreType")));
        return d;
    }

    private static JsonElement first(JsonObject r, String... keys) {
        for (String key : keys) if (r.has(key) && !json(r.get(key)).isJsonNull()) return json(r.get(key));
        return null;
    }

    private static void put(JsonObject d, String key, JsonElement v) {
        if (v != null && !v.isJsonNull()) d.add(key, v.deepCopy());
    }

    /** A value sent in a multipart form as its JSON text, read back as that JSON. */
    private static JsonElement json(JsonElement v) {
        if (v == null || !v.isJsonPrimitive()) return v;
        String text = v.getAsString().trim();
        return text.startsWith("{") || text.startsWith("[") || text.equals("null") ? JsonParser.parseString(text) : v;
    }

    private static JsonElement name(JsonElement v) {
        return v != null && v.isJsonObject() ? v.getAsJsonObject().get("name") : v;
    }

    private static JsonElement names(JsonElement v) {
        if (v == null || !v.isJsonArray()) return v;
        JsonArray out = new JsonArray();
        for (JsonElement x : v.getAsJsonArray()) out.add(name(x));
        return out;
    }
}

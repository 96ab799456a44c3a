/*
 * Stand-in for the app's backend (not part of the app): the requests that crews raise and
 * supervisors decide (stock, equipment, maintenance, complaints, fuel, oxygen, visitors, training,
 * leave, feedback). One table: for each kind, the path that submits it, the
 * paths that list it or give one back, and the paths that move its status. A request is kept with
 * what the app sent plus id, status, sender, ambulance and time, under the field names that the
 * app's list models read (aliases); a decision changes the status that the lists then show.
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Requests {

    /** Status word for a decision read from the request (approve or reject). */
    private static final String DECIDED = "";

    private final Backend b;
    private final String kind;
    private final String[] ids;
    private final String[] aliases;
    private boolean edits;
    /** How the app's model for this kind reads a status word (a number, an object), if not as the word. */
    private final java.util.Map<String, JsonElement> codes = new java.util.HashMap<>();

    private Requests(Backend b, String kind, String[] ids, String... aliases) {
        this.b = b;
        this.kind = kind;
        this.ids = ids;
        this.aliases = aliases;
    }

    static void register(Backend b) {
        new Requests(b, "leave", ids("leaveId"), "startDateTime=fromDate", "endDateTime=toDate", "rejectionReason=remark").codes("Pending", "1", "Approved", "2", "Rejected", "4", "Cancelled", "5")
                .editable().submit("sendAddEditLeaveRequest").list("getLeaveList")
                .decide("updateLeaveStatus", DECIDED).decide("cancelLeaveList", "Cancelled");
        new Requests(b, "stock", ids("stockRequestId", "requestId"), "stockItem=remark", "dateTime=createdAt", "ambRegNo=vehicleNumber", "approveDate=approvedAt")
                .submit("sendStockRequest").list("getStockRequestList")
                .details("getStockDetails")
                .decide("sendStockApprovalRequest", DECIDED); // dispatch and receipt (getDispatchedStock): StockJobs
        new Requests(b, "equipment", ids("equipmentRequestId", "requestId"), "stockItem=remark", "dateTime=createdAt", "ambRegNo=vehicleNumber")
                .editable().submit("sendEquipmentRequest").list("getEquipmentRequestList")
                .details("getEquipmentDetails"); // dispatch and receipt (getDispatchedEquipment): EquipmentJobs
        new Requests(b, "maintenance", ids("reqId", "requestId", "maintenanceId"), "reqId=id", "reqDate=createdAt", "EstimatedCost=estimateCost")
                .submit("addBreakdownMaintenanceRequest", "addAccidentalMaintenanceRequest", "addOffroadMaintenanceRequest",
                        "addPreventiveMaintenanceRequest", "addObdeMexMaintenanceRequest")
                .list("getMaintenanceRequestList")
                .details("getMaintenanceReRequestDetails", "getBreakdownMaintenanceRequestDetails", "getAccidentalMaintenanceRequestDetails",
                        "getOffRoadMaintenanceRequestDetails", "getPreventiveMaintenanceRequestDetails", "getObdeMexMaintenanceRequestDetails")
                .decide("approveRejectRequest", DECIDED).decide("sendAcceptRejectMaintenanceRequest", DECIDED)
                .decide("updateMaintenanceRequest", "Updated").decide("submitMaintenanceUpdate", "Updated").decide("addMaintenanceRerequest", "Re-requested");
        new Requests(b, "complaint", ids("eqpBrekDnId", "complaintId", "depotId", "searchValue"), "eqpBrekDnId=id", "ambNo=vehicleNumber", "addDateTime=createdAt", "baseLoc=baseLocation")
                .codes("Pending", "{\"id\":1,\"name\":\"Pending\",\"value\":\"PENDING\"}", "Resolved", "{\"id\":2,\"name\":\"Resolved\",\"value\":\"RESOLVED\"}")
                .editable().submit("addComplaintRequest").list("getComplaintAndReplacementRequestList").details("getComplaintAndReplacementDetails")
                .decide("sendTelriRixRequest", DECIDED); // a closure: Resolved when closed as Completed, else still Pending (decided)
        // fuel and oxygen: the app's FuelRequest and OxygenRequestModel know the statuses SENT and COMPLETED; details: FillingJobs
        new Requests(b, "fuel", ids("fuelRequestId", "requestId"), "requestId=id", "fillingDate=createdAt", "ambRegNo=vehicleNumber",
                "fuelstation=stationName", "fuelQuantity=litres", "fuelamount=totalCost", "previosOdometer=lastOdometer", "endOdometer=odometerReading")
                .codes("Pending", "\"SENT\"", "Completed", "\"COMPLETED\"")
                .submit("sendFuelFillingRequest").list("getFuelRequestList")
                .decide("updateFuelFillingRequest", "Completed");
        new Requests(b, "oxygen", ids("oxygenRequestId", "requestId"), "ambRegNo=vehicleNumber", "fillingDate=createdAt")
                .codes("Pending", "\"SENT\"", "Completed", "\"COMPLETED\"")
                .submit("sendOxygenFillingRequest").list("getOxygenRequestList").decide("updateOxygenFillingRequest", "Completed");
        new Requests(b, "visitor", ids("visitedid", "visitorId"), "visitedid=id", "addedby=userName", "visitername=visitorName", "oragnization=company",
                "visitpurpose=purpose", "contactnumber=phoneNumber", "visiteddate=visitDate", "remark=remarks", "distmanager=visitors", "stdremark=record")
                .submit("sendVisitorsAddDetails").list("getVisitorsList", "getVisitorsRequestList");
        new Requests(b, "training", ids("trainingId", "requestId"), "addedby=userName", "ambRegNo=vehicleNumber", "noofcandidate=trainees",
                "trainingpurpose=purpose", "trainingdate=date", "startodometer=previousOdometer", "endodometer=currentOdometer",
                "distmanager=districts", "stdremark=remark", "!remark=filter")
                .submit("sendTrainingDemoAddDetails").list("getMelveRenList", "getMelveRenRequestList");
        new Requests(b, "feedback", ids("feedbackId")).submit("sendFeedback");
        new Requests(b, "location", ids("locationId")).submit("sendLatLong");
    }

    private static String[] ids(String... keys) {
        String[] all = new String[keys.length + 1];
        System.arraycopy(keys, 0, all, 0, keys.length);
        all[keys.length] = "id";
        return all;
    }

    private Requests codes(String... wordsAndJson) {
        for (int i = 0; i < wordsAndJson.length; i += 2) codes.put(wordsAndJson[i], com.google.gson.JsonParser.parseString(wordsAndJson[i + 1]));
        return this;
    }

    /** Sets the status word (field "state") and the status as the app reads it (field "status"). */
    private void status(JsonObject r, String word) {
        r.addProperty("state", word);
        r.add("status", codes.containsKey(word) ? codes.get(word).deepCopy() : new com.google.gson.JsonPrimitive(word));
    }

    private Requests submit(String... paths) {
        for (String path : paths) {
            b.route(path, (p, s) -> {
                JsonObject r = edits ? edited(p) : null;
                if (r == null) r = b.submit(kind, p, s);
                status(r, "Pending");
                r.addProperty("requestType", path);
                // items sent grouped under "list" (stock: medicineUnit, ...) are kept beside the other fields, each with its requested count
                if (r.has("list") && r.get("list").isJsonObject()) {
                    for (var e : r.remove("list").getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonArray()) for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject()) x.getAsJsonObject().add("requestQuan", x.getAsJsonObject().get("count"));
                        r.add(e.getKey(), e.getValue());
                    }
                }
                for (String key : new String[] {"stdremark", "stndRemark", "standardRemark"}) b.expand(r, key, "standardRemarks");
                for (String key : new String[] {"distManager", "distmanager", "informedTo"}) b.expand(r, key, "managers");
                alias(r);
                return obj("id", num(r, "id", 0), "requestId", num(r, "id", 0), "status", str(r, "status"), "message", "Request submitted");
            });
        }
        return this;
    }

    /** A submit that names a kept request by its id (non-zero; a complaint's edit by searchValue) edits it: its fields are replaced, its aliases recomputed. */
    private Requests editable() {
        edits = true;
        return this;
    }

    private JsonObject edited(JsonObject p) {
        for (String key : ids) {
            if (num(p, key, 0) <= 0) continue;
            JsonObject r = b.find(kind, p, key);
            for (var e : Backend.normalizeDates(p.deepCopy()).entrySet()) if (!e.getKey().equals("id")) r.add(e.getKey(), e.getValue());
            for (String a : aliases) r.remove(a.split("=")[0]);
            Backend.log(kind + " #" + str(r, "id") + " edited");
            return r;
        }
        return null;
    }

    /** Lists the kind's requests that the session may see, newest first, filtered by status when asked; the page asked for. */
    private Requests list(String... paths) {
        for (String path : paths) {
            b.route(path, (p, s) -> {
                String status = str(p, "status");
                JsonArray out = new JsonArray();
                var all = b.visible(kind, s);
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject r = all.get(i);
                    if (kind.equals("leave") && !ofRole(r, num(p, "userType", 0))) continue;
                    if (status == null || status.isBlank() || status.equalsIgnoreCase(str(r, "state")) || status.equals(str(r, "status"))) out.add(r);
                }
                return Backend.page(p, out);
            });
        }
        return this;
    }

    /**
     * A crew's leave list asks for one role's leaves (userType 1 driver, 2 paramedic). A leave is
     * the role it was sent as: the login's, or with both crew logged in the form's (leaveType).
     */
    private static boolean ofRole(JsonObject r, int userType) {
        int role = num(r, "type", 0) == Backend.BOTH ? num(r, "leaveType", 0) : num(r, "type", 0);
        return userType != Backend.DRIVER && userType != Backend.PARAMEDIC || role == userType;
    }

    private Requests details(String... paths) {
        for (String path : paths) b.route(path, (p, s) -> b.find(kind, p, ids));
        return this;
    }

    /** Moves a request's status (DECIDED: approved or rejected as the request says) and keeps what came with it. */
    private Requests decide(String path, String status) {
        b.route(path, (p, s) -> {
            if (kind.equals("fuel") || kind.equals("oxygen")) FillingJobs.nameOpenRequest(b, kind, p, s);
            JsonObject r = b.find(kind, p, ids);
            String next = status.equals(DECIDED) ? decided(p) : status;
            // a leave's decision sends the approver's list as its leaveType: the leave stays the member's it was sent as
            for (var e : Backend.normalizeDates(p.deepCopy()).entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("status") && !e.getKey().equals("leaveType")) r.add(e.getKey(), e.getValue());
            }
            status(r, next);
            // the one who asked hears of the decision: a leave by its own message type
            JsonObject note = kind.equals("leave")
                    ? obj("type", "Leave", "status", str(r, "status"), "message", "Your leave request #" + str(r, "id") + " is " + next.toLowerCase())
                    : obj("message", "Request #" + str(r, "id") + " " + next.toLowerCase(), "discription", kind + " request");
            b.push(num(r, "userId", 0), note);
            r.addProperty(next.toLowerCase().replace("-", "") + "At", Backend.now());
            alias(r);
            Backend.log(kind + " #" + str(r, "id") + " " + next + (s.users.isEmpty() ? "" : " by " + str(s.users.get(0), "name")));
            return obj("id", num(r, "id", 0), "status", next);
        });
        return this;
    }

    /**
     * The decision a request carries: a complaint closure's closeBy, a status in this kind's codes (a leave's 2 or 4), else
     * approved unless isApproved/approve/accept is false or the status names a rejection.
     */
    private String decided(JsonObject p) {
        // a complaint's closure carries its closing status (closeBy): 1 Completed, 2 Pending, 3 Under Observation
        if (p.has("closeBy")) return num(p, "closeBy", 0) == 1 ? "Resolved" : "Pending";
        String status = str(p, "status");
        for (var code : codes.entrySet()) {
            if (code.getValue().isJsonPrimitive() && code.getValue().getAsString().equals(status)) return code.getKey();
        }
        for (String key : new String[] {"isApproved", "approve", "isAccept", "accept", "approved"}) {
            if (p.has(key)) return Backend.bool(p, key) || "1".equals(str(p, key)) ? "Approved" : "Rejected";
        }
        boolean reject = status != null && (status.toLowerCase().startsWith("reject") || status.equals("false") || status.equals("0"));
        return reject ? "Rejected" : "Approved";
    }

    private void alias(JsonObject r) {
        for (String a : aliases) {
            String[] kv = a.split("=");
            JsonElement v = kv[1].startsWith("@") ? com.google.gson.JsonParser.parseString(kv[1].substring(1)) : r.get(kv[1]);
            // "!name=field": the app reads under this name what it sent under another (a name it also sent for something else)
            if (v != null && !v.isJsonNull() && kv[0].startsWith("!")) r.add(kv[0].substring(1), v.deepCopy());
            else if (v != null && !r.has(kv[0])) r.add(kv[0], v.deepCopy());
        }
    }
}

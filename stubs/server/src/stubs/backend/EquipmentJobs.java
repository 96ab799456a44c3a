/*
 * Stand-in for the app's backend (not part of the app): the paths of the equipment approval and
 * of a supervisor's look at one visitor or training request. The request is the one the crew
 * submitted (Requests keeps it); an approval moves its status, as the lists then show.
 * Dispatch and receipt move it on as a stock request's do (StockJobs).
 */
package stubs.backend;

import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.str;

import com.google.gson.JsonObject;

final class EquipmentJobs {

    private EquipmentJobs() {
    }

    static void register(Backend b) {
        b.route("sendEquipmentApprovalRequest", (p, s) -> {
            JsonObject r = b.find("equipment", p, "requestId", "equipmentRequestId", "id");
            if (!"Pending".equals(str(r, "state"))) throw new Backend.Failure(400, "Request #" + str(r, "id") + " is " + str(r, "state"));
            r.addProperty("state", "Approved");
            r.addProperty("status", "Approved");
            r.addProperty("approvedAt", Backend.now());
            r.add("approveDate", r.get("approvedAt")); // the name the app's details read, as for stock
            r.addProperty("approvedBy", s.users.isEmpty() ? null : str(s.users.get(0), "name"));
            Backend.log("equipment #" + str(r, "id") + " Approved by " + str(r, "approvedBy"));
            return obj("id", r.get("id").getAsInt(), "status", "Approved");
        });
        // a visit as the crew sent it, under the names that the supervisor's details screen reads
        b.route("getVisitorsTrainingRequestDetails", (p, s) -> {
            JsonObject r = b.find("visitor", p, "requestId", "visitedid", "id").deepCopy();
            String[][] names = {{"visitorName", "visitername"}, {"company", "oragnization"}, {"purpose", "visitpurpose"},
                    {"phoneNumber", "contactnumber"}, {"visitDate", "visiteddate"}, {"remarks", "remark"}};
            for (String[] n : names) if (r.has(n[0]) && !r.has(n[1])) r.add(n[1], r.get(n[0]));
            return r;
        });
        // dispatch and receipt as for stock (StockJobs), the items under "equipment"; the receipt's time comes as dateTime
        String[] ids = {"equipmentRequestId", "requestId", "id"};
        // what the store and the request's ambulance hold of each item: the approve and dispatch screens read the one, the view-only details the other
        b.route("getEquipmentDetailsForApproveAndDispatch", (p, s) -> StockJobs.withAmbulance(b, StockJobs.withStore(b, "equipment", b.find("equipment", p, ids), "equipment"), "equipment"));
        b.route("sendEquipmentDispatched", (p, s) -> StockJobs.move(b, "equipment", b.find("equipment", p, ids), p, "Approved", "Dispatched", "dispatchQuan", "equipment"));
        b.route("getDispatchedEquipment", (p, s) -> StockJobs.withAmbulance(b, b.find("equipment", p, ids), "equipment"));
        b.route("sendEquipmentReceived", (p, s) -> {
            if (p.has("dateTime")) p.add("receiveDate", p.remove("dateTime"));
            return StockJobs.move(b, "equipment", b.find("equipment", p, ids), p, "Dispatched", "Received", "receivedQuantity", "equipment");
        });
        b.route("getTrainingRequestDetails", (p, s) -> b.find("training", p, "requestId", "trainingId", "id"));
    }
}

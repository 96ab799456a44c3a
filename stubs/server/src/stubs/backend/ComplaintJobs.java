/*
 * Stand-in for the app's backend (not part of the app): the complaint list with the list screen's
 * filters: a keyword (searchfor) found in the ambulance number, district, base or problem; the
 * ambulance status picked (ambStatusSearch: Pending until the complaint is resolved, then
 * Available, as the list reads ambStatus); the raising date between fromDate and toDate.
 * The list answers the page asked for (pageIndex from 1, pageSize).
 * One complaint (eqpbreakdownid) in the shape of the app's ComplaintDetailsModel: the form's
 * fields under the model's names, a picked item as the seed list's item, and what its closure sent.
 * An edit is the form sent again naming the complaint (searchValue): it changes that complaint (Requests).
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class ComplaintJobs {

    private ComplaintJobs() {
    }

    static void register(Backend b) {
        // a raised complaint is of the ambulance picked on the form (vehicleId): its number, base and district
        var submit = b.handler("addComplaintRequest");
        b.route("addComplaintRequest", (p, s) -> {
            for (JsonElement e : b.seed().getAsJsonArray("ambulances")) {
                JsonObject v = e.getAsJsonObject();
                if (num(v, "id", 0) != num(p, "vehicleId", 0)) continue;
                p.addProperty("vehicleNumber", str(v, "vehicleNumber"));
                p.addProperty("baseLocation", str(v, "baseLocation"));
                p.addProperty("district", b.districtName(num(v, "districtId", 0)));
            }
            return submit.apply(p, s);
        });
        // the picked ambulance's odometer now (lastodometer) and at its last complaint (preveqpbreakodo: that form's current odometer)
        b.route("getEquipmentBreakdownOdometers", (p, s) -> {
            String number = str(p, "vehicleNumber");
            JsonObject v = number == null || number.isBlank() || number.equals("null") ? s.vehicle : b.vehicle(number);
            if (v == null) return new JsonObject();
            int last = 0;
            for (JsonObject r : b.records("complaint")) if (str(v, "vehicleNumber").equals(str(r, "vehicleNumber"))) last = num(r, "selectedCount", last);
            return obj("lastodometer", num(v, "odometer", 0), "preveqpbreakodo", last);
        });
        b.route("getComplaintAndReplacementRequestList", (p, s) -> {
            String keyword = blankToNull(str(p, "searchfor")), status = blankToNull(str(p, "ambStatusSearch"));
            String from = blankToNull(str(p, "fromDate")), to = blankToNull(str(p, "toDate"));
            JsonArray out = new JsonArray();
            List<JsonObject> all = b.visible("complaint", s);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i).deepCopy();
                r.addProperty("ambStatus", "Resolved".equals(str(r, "state")) ? "Available" : "Pending");
                String text = (str(r, "vehicleNumber") + " " + str(r, "district") + " " + str(r, "baseLocation") + " " + str(r, "description")).toLowerCase();
                String day = String.valueOf(str(r, "createdAt")).substring(0, 10);
                if (keyword != null && !text.contains(keyword.toLowerCase())) continue;
                if (status != null && !status.equalsIgnoreCase(str(r, "ambStatus"))) continue;
                if ((from != null && day.compareTo(from.substring(0, 10)) < 0) || (to != null && day.compareTo(to.substring(0, 10)) > 0)) continue;
                out.add(r);
            }
            return Backend.page(p, out);
        });
        b.route("getComplaintAndReplacementDetails", (p, s) -> {
            JsonObject r = b.find("complaint", p, "eqpbreakdownid", "id");
            JsonObject d = r.deepCopy();
            // state: not the complaint's status word but its district's state, as the seed lists both (the edit form
            // loads the district's ambulances and crews by its id); the ambulance by its seed id, as the form sends it back
            d.remove("state");
            JsonObject district = obj("id", 0, "name", str(r, "district"));
            for (JsonElement e : b.seed().getAsJsonArray("districts")) if (str(e.getAsJsonObject(), "name").equals(str(r, "district"))) district = e.getAsJsonObject().deepCopy();
            for (JsonElement e : b.seed().getAsJsonArray("states")) if (num(e.getAsJsonObject(), "id", 0) == num(district, "stateId", -1)) d.add("state", e.deepCopy());
            d.add("district", district);
            d.add("mt_amb_no", obj("id", num(b.vehicle(str(r, "vehicleNumber")), "id", 0), "number", str(r, "vehicleNumber"), "baselocation", str(r, "baseLocation")));
            d.add("ambStatus", obj("id", 0, "name", "Resolved".equals(str(r, "state")) ? "Available" : "Pending"));
            // the form's fields under the names the details model reads (the edit form reads them back the same way)
            JsonObject pilot = b.users("DRIVER").stream().filter(u -> num(u, "id", 0) == num(r, "pilotId", -1)).findFirst().orElse(null);
            if (pilot != null) d.add("mt_pilot_name", obj("id", num(pilot, "id", 0), "name", str(pilot, "name"), "value", str(pilot, "mobile")));
            String[][] dates = {{"mt_offroad_datetime", "endDate"}, {"mt_breakdown_date", "returnDate"}, {"mt_ex_onroad_datetime", "endDateOverride"}};
            for (String[] n : dates) if (str(r, n[1]) != null && !str(r, n[1]).startsWith("0000")) d.add(n[0], r.get(n[1]));
            String[][] counts = {{"mt_previos_odometer", "previousCount"}, {"mt_previous_breakdown_odmeter", "selectedIndex"}, {"currentOdometer", "selectedCount"}, {"estimateCost", "distance"}};
            for (String[] n : counts) if (num(r, n[1], -1) >= 0) d.addProperty(n[0], Double.parseDouble(str(r, n[1])));
            for (String key : new String[] {"currentOdometer", "mt_previos_odometer", "mt_previous_breakdown_odmeter"}) if (d.has(key)) d.addProperty(key, num(d, key, 0));
            d.remove("serviceCenter");
            picked(b, d, "serviceCenter", r, "serviceCenter", "workshops");
            picked(b, d, "eqp_type", r, "equipmentType", "equipmentTypes");
            picked(b, d, "equipmentname", r, "equipmentName", "equipment");
            picked(b, d, "mt_breakdown_type", r, "problemObserved", "problemObserved");
            picked(b, d, "shiftType", r, "shiftTypeId", "shiftTypes");
            if (r.has("remarkItem") && r.get("remarkItem").isJsonObject()) d.add("offroadstdRemark", r.get("remarkItem"));
            if (r.has("emtItem") && r.get("emtItem").isJsonObject()) d.add("ambstatusRemark", r.get("emtItem"));
            if (str(r, "remark") != null) d.addProperty("commonRemarkOther", str(r, "remark"));
            // what the closure (sendTelriRixRequest) sent, under the model's names: its amounts, bill, days, end odometer and parts
            // (used; required from HQ under pending reason 1; sent to HQ under reason 2)
            String[][] closure = {{"totalAmount", "engineerCost"}, {"labourCost", "vendorCost"}, {"mt_bill_number", "vendorRemarks"},
                    {"totalNumberOfDays", "setPendingReason"}, {"mt_end_odometer", "otherPendingReason"}, {"spareused", "enggRepPartList"},
                    {"sparerequired", "repairedEquipmentPartList"}, {"sparesendhq", "newEquipmentPartList"}};
            for (String[] n : closure) if (r.has(n[1]) && !r.get(n[1]).isJsonNull()) d.add(n[0], r.get(n[1]).deepCopy());
            return d;
        });
    }

    /** The seed list's item that the form sent (by id, name or value) under [from], as [to]; nothing when none was picked. */
    private static void picked(Backend b, JsonObject d, String to, JsonObject r, String from, String list) {
        String sent = blankToNull(str(r, from));
        if (sent == null || sent.equals("null") || sent.equals("0")) return;
        JsonObject item = obj("item", sent);
        b.expand(item, "item", list);
        d.add(to, item.get("item"));
    }

    private static String blankToNull(String v) {
        return v == null || v.isBlank() ? null : v;
    }
}

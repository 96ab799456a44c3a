/*
 * Stand-in for the app's backend (not part of the app): the paths of the crews' and supervisors'
 * jobs (assigned calls, incident steps and closure, patients and their forms, odometer, fleet look-ups,
 * option lists). Each answer is computed from Backend's state: the seeded calls and what the app
 * has submitted. A job's issue adds its paths here.
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

final class Jobs {

    /** The incident steps as the app numbers them (DriverParametersSyncStatus.SyncStatus ordinals). */
    private static final String[] STEPS = {"other", "acknowledge", "startFromBaseLocation", "atScene", "fromScene",
            "atHospital", "patientHandover", "backToBaseLocation", "completed", "abandoned"};
    private static final int AT_SCENE = 3, FROM_SCENE = 4, AT_HOSPITAL = 5, PATIENT_HANDOVER = 6, ABANDONED = 9;

    private Jobs() {
    }

    static void register(Backend b) {
        // option lists from the seed
        b.list("getPatientAvailableReasons", "patientNotAvailableReasons");
        b.list("getPatientReasons", "patientReasons");
        b.list("getProviderImpressions", "providerImpressions");
        b.list("getPupils", "pupils");
        b.list("getResponseSoundList", "respiratorySounds");
        // the handover condition tab's pulse and capillary refill choices
        b.list("getStartFromBase", "pulse");
        b.list("getStartFromOptions", "capillaryRefill");
        b.list("getChiefComplaints", "chiefComplaints");
        b.list("getSkinList", "skin");
        b.list("getAtSceneResponseRemarks", "atSceneRemarks");
        b.list("getGcs", "gcs");
        b.list("getCaseTypes", "caseTypes");
        b.list("getLocations", "consciousness");
        b.list("getPatientHandoverIssueList", "handoverIssues");
        b.list("getInjuryMatrix", "injuryMatrix");
        b.list("getInterventions", "interventions");
        b.list("getMedicalAdviceGivenBy", "medicalAdviceGivenBy");
        b.list("getMedicalHistory", "medicalHistory");
        b.list("getAccidentalTypeList", "accidentalTypes");
        b.list("getBreakdownTypeList", "breakdownTypes");
        b.list("getTyreTypeList", "tyreTypes");
        b.list("getStandardRemarkForComplaint", "complaintRemarks");
        b.list("getShiftType", "shiftTypes");
        b.list("getBreakdownShiftType", "shiftTypes");
        b.list("getSendRemarkList", "sendRemarks");
        b.list("sendRemarkList", "sendRemarks");
        b.list("getQualityCheckList", "qualityChecks");
        b.list("getAmbulanceStatusList", "ambulanceStatus");
        b.list("getBreakdownDistrictList", "districts");
        b.list("getBreakdownEquipmentList", "equipment");
        b.list("getBreakdownEquipmentTypeList", "equipmentTypes");
        b.list("getBreakdownServiceCenterList", "workshops");
        b.list("getBreakdownSeverityList", "severity");
        b.list("getProblemObserved", "problemObserved");
        b.list("getBreakdownPartUsedList", "partsUsed");
        b.route("getEquipmentList", (p, s) -> items(b, "equipment", null));

        // assigned calls: the seeded calls of the session's ambulance, as their steps leave them
        b.route("getAssignedCallList", (p, s) -> calls(b, s, false));
        // the dashboard's completed list: activeCalls, those completed today (this shift), then welreTec, the earlier ones;
        // incidents: the completed calls as the completed-calls screen reads them
        b.route("getWelreTec", (p, s) -> {
            JsonArray today = new JsonArray(), earlier = new JsonArray();
            for (JsonElement c : calls(b, s, true)) (str(c.getAsJsonObject(), "incidentDate").startsWith(java.time.LocalDate.now().toString()) ? today : earlier).add(c);
            return obj("welreTec", earlier, "activeCalls", today, "incidents", calls(b, s, true));
        });
        b.route("getAssignIncidentCallDetails", (p, s) -> {
            JsonObject call = incident(b, p);
            // the on-scene call may be closed once a patient is added
            call.addProperty("addPatientVisible", !patients(b, str(call, "incidentId")).isEmpty());
            return call;
        });
        b.route("acceptIncidentId", (p, s) -> {
            JsonObject call = incident(b, p);
            if (p.has("accepted") && !p.get("accepted").getAsBoolean()) {
                // a rejected call leaves the crew's lists
                call.addProperty("incidentStatus", "Rejected");
                call.addProperty("accepted", false);
                call.addProperty("rejectedAt", Backend.now());
                return obj("incidentId", str(call, "incidentId"), "incidentStatus", "Rejected");
            }
            call.addProperty("incidentStatus", "In-progress");
            call.addProperty("accepted", true);
            // the details' parametersType is the step the crew is to report next
            call.addProperty("parametersType", 1);
            call.addProperty("acceptedAt", Backend.now());
            for (JsonObject u : s.users) call.addProperty("DRIVER".equals(str(u, "role")) ? "driverName" : "paramedicName", str(u, "name"));
            return obj("incidentId", str(call, "incidentId"), "incidentStatus", "In-progress");
        });
        b.route("getDriverParameters", (p, s) -> step(b, p, s));
        b.route("getAllDriverParameters", (p, s) -> {
            JsonObject steps = steps(incident(b, p));
            JsonObject data = steps.deepCopy();
            data.addProperty("id", str(p, "incidentId"));
            // the call's own date and time: when it came in, before which no step can be
            JsonObject call = incident(b, p);
            data.addProperty("inDateTime", str(call, "incidentDate"));
            return data;
        });
        b.route("getAtSceneTimeDiffOnClosePg", (p, s) -> {
            int limit = b.seed().get("closureTimeLimitMinutes").getAsInt();
            // the closure form asks by vehicle for the longest time allowed at the scene ("time")
            if (!p.has("incidentId")) return obj("time", limit, "vehicleNumber", str(vehicle(s), "vehicleNumber"));
            JsonObject steps = steps(incident(b, p));
            return obj("maxAllowedTime", limit, "time", limit,
                    "timeDiff", minutes(str(steps, STEPS[AT_SCENE]), str(steps, STEPS[FROM_SCENE])));
        });
        b.route("checkAllInfo", (p, s) -> {
            JsonObject call = incident(b, p);
            if (patients(b, str(call, "incidentId")).isEmpty() && !call.has("patientAvailability")) {
                throw new Backend.Failure(400, "Add the patient's details or why no patient was taken");
            }
            for (JsonObject patient : patients(b, str(call, "incidentId"))) {
                if (num(patient, "patient_info_complete", 0) != 1) {
                    throw new Backend.Failure(400, "Details of " + str(patient, "firstName") + " are not complete");
                }
            }
            return obj("incidentId", str(call, "incidentId"), "allInfoAdded", true);
        });
        b.route("completeClosure", (p, s) -> {
            JsonObject call = incident(b, p);
            call.add("closure", p.deepCopy());
            call.addProperty("incidentStatus", "Completed");
            steps(call).addProperty("completed", Backend.now());
            // the closure's end reading is the ambulance's odometer now: the next closure's previous reading
            vehicle(s).addProperty("odometer", num(p, "endOdometer", num(vehicle(s), "odometer", 0)));
            Backend.log("call " + str(call, "incidentId") + " closed");
            return obj("incidentId", str(call, "incidentId"), "message", "Call closed");
        });
        // a report per patient: kept on the patient it was sent for
        b.route("submitReport", (p, s) -> {
            JsonObject call = incident(b, p);
            b.find("patient", p, "patientId").add("report", p.deepCopy());
            return obj("incidentId", str(call, "incidentId"), "message", "Report saved");
        });
        b.route("callUploadPCRForm", (p, s) -> {
            JsonObject call = incident(b, p);
            // each page sent for the call is kept, in the order sent ("Upload more" sends the next)
            JsonArray pages = call.has("pcrForm") ? call.getAsJsonArray("pcrForm") : new JsonArray();
            pages.add(p.deepCopy());
            call.add("pcrForm", pages);
            return obj("incidentId", str(call, "incidentId"), "message", "PCR form saved");
        });
        // the patient's report as the report tab shows it: its note (or that one was sent), none before it is sent
        b.route("getReportData", (p, s) -> {
            incident(b, p);
            JsonObject patient = b.find("patient", p, "patientId");
            JsonObject report = patient.has("report") ? patient.getAsJsonObject("report") : null;
            String note = report == null ? null : str(report, "note");
            return obj("id", num(patient, "id", 0), "name", report == null ? null : note == null || note.isBlank() ? "Report added" : note,
                    "value", String.valueOf(report != null));
        });
        b.route("checkPatientAvailable", (p, s) -> {
            JsonObject call = incident(b, p);
            call.add("patientAvailability", p.deepCopy());
            return obj("incidentId", str(call, "incidentId"), "message", "Saved");
        });

        // patients of a call and the forms filled for each
        b.route("addPatient", (p, s) -> {
            incident(b, p);
            JsonObject patient = p.has("patientId") ? b.find("patient", p, "patientId") : b.submit("patient", p, s);
            Backend.normalizeDates(p.deepCopy()).entrySet().forEach(e -> patient.add(e.getKey(), e.getValue()));
            // the form's fields under the names the app's PatientDetails reads them back by
            String[][] names = {{"patientFName", "firstName"}, {"patientMName", "middleName"}, {"patientLName", "lastName"},
                    {"bgroup", "bloodGroup"}, {"ptnComToHosp", "patientComToHosp"}, {"ptnComToHospReason", "patientComToHospRes"}};
            for (String[] n : names) if (p.has(n[0])) patient.add(n[1], p.get(n[0]));
            if (patient.get("bloodGroup") == null || patient.get("bloodGroup").isJsonNull()) patient.add("bloodGroup", obj("id", 0, "name", "", "value", ""));
            b.expand(patient, "patientComToHospRes", "patientReasons");
            if (patient.get("patientComToHospRes") instanceof JsonObject reason) reason.add("other", p.get("ptnComToHospReasonOther"));
            // complete once named, aged, gendered and whether it comes to hospital is answered
            boolean complete = str(patient, "firstName") != null && !str(patient, "firstName").isBlank() && num(patient, "age", 0) > 0
                    && str(patient, "gender") != null && num(patient, "patientComToHosp", -1) != -1;
            patient.addProperty("patientCompleteInfoFlag", complete);
            // the app's PatientDetails reads these as {id, name, value}
            b.expand(patient, "bloodGroup", "bloodGroups");
            b.expand(patient, "patientImpProvider", "providerImpressions");
            b.expand(patient, "patientCaseType", "caseTypes");
            patient.addProperty("patient_info_complete", 1);
            return obj("patientId", num(patient, "id", 0), "message", "Patient saved");
        });
        b.route("getPatientList", (p, s) -> {
            JsonArray out = new JsonArray();
            for (JsonObject patient : patients(b, str(incident(b, p), "incidentId"))) out.add(patient);
            return out;
        });
        b.route("getPatientDetails", (p, s) -> b.find("patient", p, "patientId", "id"));
        form(b, "submitInitialAssessment", "getInitialAssessment", "initial_complete");
        // the initial assessment as InitialAssessmentDetails reads it, its picks as {id, name, value}, those none (-1)
        // or not sent as none ({id: -1}, no name: the field shows its prompt);
        // for a patient with nothing saved yet a blank one, with nothing picked (loc -1)
        b.route("getInitialAssessment", (p, s) -> {
            JsonObject patient = b.find("patient", p, "patientId", "id");
            JsonObject saved = patient.has("submitInitialAssessment") ? patient.getAsJsonObject("submitInitialAssessment").deepCopy() : new JsonObject();
            saved.addProperty("id", str(patient, "id"));
            // the readings the app parses as numbers are null where none was saved
            for (String key : new String[] {"iniCirPulsePresentTxt", "iniConBsl"}) if (!saved.has(key)) saved.add(key, JsonNull.INSTANCE);
            String[][] picks = {{"loc", "consciousness"}, {"iniConGcs", "gcs"}, {"iniConPupilsLeft", "pupils"}, {"iniConPupilsRight", "pupils"},
                    {"iniAdGivenBy", "medicalAdviceGivenBy"}, {"iniAdGivenByname", "medicalAdviceGivenBy"}, {"iniskin", "skin"}, {"respsound", "respiratorySounds"}};
            for (String[] pick : picks) if (saved.get(pick[0]) == null || saved.get(pick[0]).isJsonNull()) saved.addProperty(pick[0], -1);
            for (String[] pick : picks) b.expand(saved, pick[0], pick[1]);
            return saved;
        });
        keep(b, "submitOngoingAssessment", "ongoing_complete");
        // the ongoing assessment as OngoingAssessmentDetailsModel reads it, the picks sent by id as {id, name, value}
        b.route("editOngoingAssessment", (p, s) -> {
            JsonElement sent = b.find("patient", p, "patientId", "id").get("submitOngoingAssessment");
            if (sent == null) return JsonNull.INSTANCE;
            JsonObject saved = sent.getAsJsonObject().deepCopy();
            if (num(saved, "ongPhSignSymptoms", 0) == 0) saved.add("ongPhSignSymptoms", JsonNull.INSTANCE); // none picked
            b.expand(saved, "ongPhSignSymptoms", "chiefComplaints");
            b.expand(saved, "ongIntervention", "interventions");
            b.expand(saved, "ongPastMedHist", "medicalHistory");
            return saved;
        });
        keep(b, "submitPatientHandoverCondition", "handover_cond_complete");
        // the handover condition as HandoverAssessmentDetails reads it: the hc* readings under its ini* names,
        // the picks sent by id as {id, name, value}, those none (-1) or not sent as none ({id: -1}, no name: the field
        // shows its prompt), no cardiac arrest time where none was sent;
        // with none saved yet a blank one, that the app still loads the tab's lists for: nothing picked,
        // the breathing none (not the model's own default, Present)
        b.route("editPatientHandoverCondition", (p, s) -> {
            JsonElement sent = b.find("patient", p, "patientId", "id").get("submitPatientHandoverCondition");
            JsonObject saved = sent == null ? obj("iniBreathing", null) : sent.getAsJsonObject().deepCopy();
            String[][] names = {{"hcAirway", "iniAirway"}, {"hcBreathing", "iniBreathing"}, {"hcBreathingTxt", "iniBreathingTxt"},
                    {"hcOxySatGetNf", "iniOxySatGetNf"}, {"hcOxySatGetNfTxt", "iniOxySatGetNfTxt"}, {"hcCirPulsePresent", "iniCirPulsePresent"},
                    {"hcCirPulsePresentTxt", "iniCirPulsePresentTxt"}, {"hcCirCapRefillGreatT", "iniCirCapRefillTsec"},
                    {"hcBpSysbpTxt", "iniBpSysbpTxt"}, {"hcBpDibpTxt", "iniBpDysbpTxt"}, {"hcPiTxt", "providerImpression"}, {"hcPs", "status"}};
            for (String[] name : names) if (saved.has(name[0])) saved.add(name[1], saved.remove(name[0]));
            String[][] picks = {{"loc", "consciousness"}, {"providerImpression", "providerImpressions"}, {"status", "patientStatus"},
                    {"patientCaseType", "caseTypes"}, {"hcConGcs", "gcs"}, {"hcConPupilsLeft", "pupils"}, {"hcConPupilsRight", "pupils"},
                    {"iniskin", "skin"}, {"respsound", "respiratorySounds"}};
            for (String[] pick : picks) if (saved.get(pick[0]) == null || saved.get(pick[0]).isJsonNull()) saved.addProperty(pick[0], -1);
            for (String[] pick : picks) b.expand(saved, pick[0], pick[1]);
            if ("".equals(str(saved, "hcCardiacTime"))) saved.remove("hcCardiacTime");
            return saved;
        });
        // the obvious-death reasons as the patient's saved handover condition answered them (yes: selected), else as the seed has them
        b.route("getObviousDeathList", (p, s) -> {
            JsonArray out = b.seed().getAsJsonObject("lists").getAsJsonArray("obviousDeath").deepCopy();
            JsonElement sent = b.find("patient", p, "patientId").get("submitPatientHandoverCondition");
            if (sent != null) for (JsonElement answer : sent.getAsJsonObject().getAsJsonArray("obvioudDeathQuesAns")) {
                for (JsonElement reason : out) if (num(reason.getAsJsonObject(), "id", 0) == num(answer.getAsJsonObject(), "id", -1))
                    reason.getAsJsonObject().addProperty("selected", "yes".equals(str(answer.getAsJsonObject(), "queAns")));
            }
            return out;
        });
        keep(b, "submitPatientHandoverIssue", "handover_issue_complete");
        // the handover issue as HandoverIssue reads it: the sent fields under its names, blanks left out,
        // the reason picked (none is 0) as {id, name, value}
        b.route("editPatientHandoverIssue", (p, s) -> {
            JsonElement sent = b.find("patient", p, "patientId", "id").get("submitPatientHandoverIssue");
            if (sent == null) return JsonNull.INSTANCE;
            JsonObject saved = sent.getAsJsonObject(), issue = new JsonObject();
            String[][] names = {{"hiPatHandover", "patientHandoverIssue"}, {"opdNoTxt", "opdNo"}, {"patHandoverIssue", "patientHandoverIssueReason"},
                    {"hospPersonName", "hospPersonName"}, {"corrActionDt", "hospCorrDateTime"}, {"comWithHosp", "hospCommHosp"}, {"hiRemark", "hospRemark"}};
            for (String[] name : names) if (str(saved, name[0]) != null && !str(saved, name[0]).isEmpty()) issue.add(name[1], saved.get(name[0]));
            if (num(issue, "patientHandoverIssueReason", 0) == 0) issue.remove("patientHandoverIssueReason");
            b.expand(issue, "patientHandoverIssueReason", "handoverIssues");
            return issue;
        });
        stock(b, "getPatientMedicine", "editPatientMedicine", "medicine_complete", "medicines");
        stock(b, "submitPatientConsumable", "editPatientConsumable", "consumable_complete", "consumables");
        stock(b, "addMedicineNonUnit", "getMedicineNonUnit", "medicine_non_unit_complete", "nonUnitMedicines");
        stock(b, "addConsumableNonUnit", "getConsumableNonUnit", "consumable_non_unit_complete", "nonUnitConsumables");
        b.route("getEquipmentListCount", (p, s) -> items(b, "equipment", null));

        // hospitals: the seed's, by district and type; the one chosen for a call is kept on it
        b.route("getStateDistrictHospitalList", (p, s) -> {
            JsonObject call = p.has("incidentId") && !"-1".equals(str(p, "incidentId")) ? incident(b, p) : null;
            int district = num(p, "district", call == null ? 0 : districtOf(b, str(call, "districtName")));
            String type = "all".equals(str(p, "hospitalType")) ? null : str(p, "hospitalType");
            JsonArray list = new JsonArray();
            for (JsonElement e : b.seed().getAsJsonArray("hospitals")) {
                JsonObject h = e.getAsJsonObject();
                if ((district <= 0 || num(h, "districtId", 0) == district) && (type == null || type.equals(str(h, "hospitalType")))) list.add(h);
            }
            JsonObject data = new JsonObject();
            data.add("district", district(b, district));
            data.add("hospital_list", list);
            data.add("hospital", call == null ? null : call.get("hospital"));
            return data;
        });
        b.route("addOtherHospital", (p, s) -> {
            JsonObject call = incident(b, p);
            int id = num(p, "hospitalId", 0);
            JsonObject chosen = null;
            for (JsonElement e : b.seed().getAsJsonArray("hospitals")) {
                if (id > 0 && num(e.getAsJsonObject(), "hospId", 0) == id) chosen = e.getAsJsonObject().deepCopy();
            }
            if (chosen == null) {
                // a hospital typed in by the crew
                String type = str(p, "hospitalType");
                chosen = obj("hospName", str(p, "hospitalName"), "hospAddress", str(p, "hospitalAddress"), "other", true,
                        "hospitalType", type, "hospType", "pvt".equals(type), "districtId", num(p, "hospitalDistrict", 0));
            }
            call.add("hospital", chosen);
            return obj("incidentId", str(call, "incidentId"), "hospName", str(chosen, "hospName"));
        });
        b.route("getHospitalDetails", (p, s) -> {
            JsonObject call = incident(b, p);
            JsonObject h = call.getAsJsonObject("hospital");
            if (h == null) return obj("hospitalType", null, "district", district(b, districtOf(b, str(call, "districtName"))), "hospital", null);
            return obj("hospitalType", str(h, "hospitalType"), "district", district(b, num(h, "districtId", 0)), "hospital", h);
        });
        b.route("getPvtHospitalAmount", (p, s) -> {
            JsonObject call = incident(b, p);
            JsonObject h = call.getAsJsonObject("hospital");
            JsonObject rate = b.seed().getAsJsonObject("privateHospitalCharge");
            boolean paid = h != null && "pvt".equals(str(h, "hospitalType"));
            int km = num(p, "distance", num(p, "km", 0));
            return obj("amount", paid ? num(rate, "base", 0) + km * num(rate, "perKm", 0) : 0, "hospitalType", h == null ? null : str(h, "hospitalType"));
        });

        // odometer of the session's ambulance
        // loginLogoutOdo: the reading the odometer sheets of the shift start and the logout check against;
        // endOdometer: the previous leg's end, which the closure form reads
        b.route("getPreviousOdometer", (p, s) -> obj("previousOdometer", num(vehicle(s), "odometer", 0),
                "loginLogoutOdo", num(vehicle(s), "odometer", -1), "endOdometer", num(vehicle(s), "odometer", 0),
                "vehicleNumber", str(vehicle(s), "vehicleNumber")));
        b.route("updateOdometer", (p, s) -> {
            JsonObject vehicle = vehicle(s);
            int before = num(vehicle, "odometer", 0);
            int reading = reading(vehicle, p);
            vehicle.addProperty("odometer", reading);
            b.submit("odometer", p, s); // the reading with the crew's remark
            return obj("previousOdometer", before, "odometer", reading, "difference", reading - before);
        });
        b.route("getOdometerDifference", (p, s) -> {
            JsonObject vehicle = vehicle(s);
            int now = num(vehicle, "odometer", 0);
            int start = num(vehicle, "shiftStartOdometer", now);
            int limit = b.seed().get("odometerDifferenceLimit").getAsInt();
            // both closure forms (regular and on-scene) read the allowed difference as "odometerDfferance"
            return obj("odometer", now, "difference", now - start, "odometerDifference", limit, "odometerDfferance", limit);
        });
        b.route("getEquipmentBreakdownOdometers", (p, s) -> obj("odometer", num(vehicle(s), "odometer", 0)));
        for (String path : new String[] {"getOdometerWithTypeForAll", "getOdometerForFuelFilling", "getGpsOdometerForFuelFilling"}) {
            b.route(path, (p, s) -> obj("previousOdometer", num(vehicle(s), "odometer", 0), "odometer", num(vehicle(s), "odometer", 0)));
        }
        b.route("sendLoginOdometerDetails", (p, s) -> {
            JsonObject vehicle = vehicle(s);
            int reading = reading(vehicle, p);
            b.submit("odometer", p, s).addProperty("odometer", reading);
            vehicle.addProperty("odometer", reading);
            vehicle.addProperty("shiftStartOdometer", reading);
            return obj("odometer", reading, "message", "Shift started");
        });
        // the start-of-shift checklist that follows it (equipment, consumables, oxygen cylinder checked)
        b.route("sendEquipmentsChecked", (p, s) -> {
            JsonObject checklist = b.submit("checklist", p, s);
            return obj("id", num(checklist, "id", 0), "vehicleNumber", str(checklist, "vehicleNumber"), "message", "Checklist saved");
        });
        b.route("logoutWithOdometerDetails", (p, s) -> {
            int reading = s.vehicle == null ? 0 : reading(s.vehicle, p);
            b.submit("odometer", p, s).addProperty("odometer", reading);
            if (s.vehicle != null) s.vehicle.addProperty("odometer", reading);
            Backend.log("logout: " + s.users.size() + " user(s)" + (s.vehicle == null ? "" : " off " + str(s.vehicle, "vehicleNumber")));
            s.users.clear();
            s.vehicle = null;
            return obj("odometer", reading, "message", "Logged out");
        });

        // fleet look-ups: crews and managers, ambulances, who is on board, stock on board, status
        b.route("getPilotList", (p, s) -> people(b.users("DRIVER"), "mobile"));
        b.route("getEmtList", (p, s) -> people(b.users("PARAMEDIC"), "mobile"));
        b.route("getInformedToList", (p, s) -> people(b.users("OTHER_ROLE"), "designation"));
        b.route("getDistrictManagerList", (p, s) -> people(b.users("OTHER_ROLE"), "designation"));
        b.route("getBririTro", (p, s) -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : ambulances(b, s, 0)) out.add(obj("id", num(v, "id", 0), "name", str(v, "vehicleNumber"), "value", str(v, "baseLocation")));
            return out;
        });
        b.route("getDistrictWiseBririTro", (p, s) -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : ambulances(b, s, num(p, "districtId", num(p, "district", 0)))) {
                out.add(obj("id", num(v, "id", 0), "number", str(v, "vehicleNumber"), "baselocation", str(v, "baseLocation"), "amb_type", str(v, "type")));
            }
            return out;
        });
        b.route("getAmbulanceWiseCallList", (p, s) -> {
            // the picked ambulance's (id) calls: inctype 1 assigned, 2 completed; the call's day within fromDate..toDate;
            // searchfor in its caller, complaint or id; page pageIndex (from 1) of pageSize calls
            String number = Backend.norm(str(ambulance(b, p, s), "vehicleNumber"));
            String from = str(p, "fromDate"), to = str(p, "toDate"), text = String.valueOf(str(p, "searchfor")).toLowerCase();
            int kind = num(p, "inctype", 0), size = num(p, "pageSize", 10), skip = (num(p, "pageIndex", 1) - 1) * size;
            JsonArray out = new JsonArray();
            for (JsonObject call : b.records("incident")) {
                String day = str(call, "incidentDate").substring(0, 10), status = str(call, "incidentStatus");
                boolean over = "Completed".equals(status) || "Abandoned".equals(status);
                if (!number.equals(Backend.norm(str(call, "vehicleNumber"))) || (kind == 1 && over) || (kind == 2 && !over)) continue;
                if ((from != null && !from.isBlank() && day.compareTo(from.substring(0, 10)) < 0) || (to != null && !to.isBlank() && day.compareTo(to.substring(0, 10)) > 0)) continue;
                if (!(str(call, "callerName") + " " + str(call, "chiefComplaint") + " " + str(call, "incidentId")).toLowerCase().contains(text)) continue;
                if (skip-- > 0 || (size > 0 && out.size() == size)) continue;
                JsonObject row = call.deepCopy();
                row.addProperty("callDateTime", str(call, "incidentDate"));
                row.addProperty("callStatus", over ? 2 : 1);
                out.add(row);
            }
            return out;
        });
        b.route("getAmbulanceAttendees", (p, s) -> {
            // the crew logged in on the ambulance under the names the app reads; code 1: nobody on board
            JsonObject vehicle = ambulance(b, p, s);
            JsonObject crew = obj("vehicleNumber", str(vehicle, "vehicleNumber"));
            for (Backend.Session on : b.sessionsOn(vehicle)) {
                for (JsonObject u : on.users) crew.addProperty("PARAMEDIC".equals(str(u, "role")) ? "paramedicName" : "driverName", str(u, "name"));
            }
            if (crew.size() == 1) throw new Backend.Failure(1, "No user logged in on " + str(vehicle, "vehicleNumber"));
            int code = status(b, vehicle);
            crew.addProperty("ambulanceStatus", code == 1 ? "On road" : code == 2 ? "On a call" : "Off road");
            return crew;
        });
        b.route("getAmbulanceWiseOdometer", (p, s) -> {
            JsonObject vehicle = ambulance(b, p, s);
            return obj("vehicleNumber", str(vehicle, "vehicleNumber"), "odometer", num(vehicle, "odometer", 0), "endOdometer", num(vehicle, "odometer", 0),
                    "shiftStartOdometer", num(vehicle, "shiftStartOdometer", num(vehicle, "odometer", 0)));
        });
        b.route("getInventoryList", (p, s) -> {
            int type = num(p, "inventoryType", 1);
            JsonArray out = new JsonArray();
            for (JsonElement e : items(b, type <= 2 ? "medicines" : type <= 4 ? "consumables" : "equipment", null)) {
                JsonObject item = e.getAsJsonObject();
                out.add(obj("id", num(item, "id", 0), "name", str(item, "name"), "count", num(item, "avaQuanInAmb", 0)));
            }
            return out;
        });
        b.route("getAmbulanceOffRoadStatus", (p, s) -> obj("ambStatus", status(b, ambulance(b, p, s))));
        StaffJobs.register(b);
        FleetJobs.register(b);
        EquipmentJobs.register(b);
        DashJobs.register(b);
        StockJobs.register(b);
        FillingJobs.register(b);
        DetailsJobs.register(b);
    }

    /** A patient form: the submit path keeps it for the patient, the other path gives it back. */
    private static void form(Backend b, String submit, String read, String flag) {
        keep(b, submit, flag);
        b.route(read, (p, s) -> {
            JsonObject patient = b.find("patient", p, "patientId", "id");
            JsonElement saved = patient.get(submit);
            // a form never saved: no data, as the app's observers expect
            return saved != null ? saved.deepCopy() : JsonNull.INSTANCE;
        });
    }

    private static void keep(Backend b, String submit, String flag) {
        b.route(submit, (p, s) -> {
            JsonObject patient = b.find("patient", p, "patientId", "id");
            patient.add(submit, Backend.normalizeDates(p.deepCopy()));
            patient.addProperty(flag, 1);
            return obj("patientId", num(patient, "id", 0), "message", "Saved");
        });
    }

    /**
     * Medicines or consumables given to a patient: the submit path keeps them; the read path lists
     * the seed's items (StockListModel: list, otherList) with the counts given so far.
     */
    private static void stock(Backend b, String submit, String read, String flag, String seedKey) {
        keep(b, submit, flag);
        b.route(read, (p, s) -> {
            JsonObject patient = p.has("patientId") ? b.find("patient", p, "patientId") : null;
            JsonObject data = new JsonObject();
            data.add("list", items(b, seedKey, patient == null ? null : patient.getAsJsonObject(submit)));
            data.add("otherList", new JsonArray());
            return data;
        });
    }

    /** Seed items as AmbulanceStockDetails (id, name, count, checked, avaQuanInAmb), counts from a saved form. */
    private static JsonArray items(Backend b, String seedKey, JsonObject saved) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.seed().getAsJsonObject("lists").getAsJsonArray(seedKey)) {
            JsonObject item = e.getAsJsonObject();
            int count = saved == null ? 0 : counted(saved, num(item, "id", 0));
            out.add(obj("id", num(item, "id", 0), "name", str(item, "name"), "count", count, "checked", count > 0,
                    "avaQuanInAmb", Math.max(0, 20 - count)));
        }
        return out;
    }

    /** The count given for an item id in any list of {id, count|quantity} that the form holds. */
    private static int counted(JsonObject form, int id) {
        for (var entry : form.entrySet()) {
            if (!entry.getValue().isJsonArray()) continue;
            for (JsonElement e : entry.getValue().getAsJsonArray()) {
                if (e.isJsonObject() && num(e.getAsJsonObject(), "id", -1) == id) {
                    JsonObject o = e.getAsJsonObject();
                    return num(o, "count", num(o, "quantity", 1));
                }
            }
        }
        return 0;
    }

    /** An incident step: its time is kept; abandoning ends the call. */
    private static JsonElement step(Backend b, JsonObject p, Backend.Session s) {
        JsonObject call = incident(b, p);
        int step = num(p, "parametersType", 0);
        if (step <= 0 || step >= STEPS.length) throw new Backend.Failure(400, "Unknown step " + step);
        String time = str(p, "dateTime") != null ? str(Backend.normalizeDates(obj("dateTime", str(p, "dateTime"))), "dateTime") : Backend.now();
        steps(call).addProperty(STEPS[step], time);
        steps(call).addProperty(STEPS[step] + "At", str(p, "lat") + "," + str(p, "lng"));
        int odometer = num(p, "endOdometer", 0);
        JsonObject vehicle = s.vehicle;
        if (vehicle != null && odometer > num(vehicle, "odometer", 0)) vehicle.addProperty("odometer", odometer);
        if (step == ABANDONED) call.addProperty("incidentStatus", "Abandoned");
        else if (!"Completed".equals(str(call, "incidentStatus"))) call.addProperty("incidentStatus", "In-progress");
        call.addProperty("parametersType", step < 8 ? step + 1 : step);
        return obj("code", step, "message", STEPS[step] + " saved at " + time, "outOfSych", false,
                "odometer", vehicle == null ? 0 : num(vehicle, "odometer", 0),
                "paraAtHosp", steps(call).has(STEPS[AT_HOSPITAL]), "paraPtnHandover", steps(call).has(STEPS[PATIENT_HANDOVER]));
    }

    private static JsonArray calls(Backend b, Backend.Session s, boolean done) {
        JsonArray out = new JsonArray();
        for (JsonObject call : b.visible("incident", s)) {
            String status = str(call, "incidentStatus");
            boolean over = "Completed".equals(status) || "Abandoned".equals(status);
            if (over == done && !"Rejected".equals(status)) out.add(call);
        }
        return out;
    }

    private static int reading(JsonObject vehicle, JsonObject p) {
        int before = num(vehicle, "odometer", 0);
        int reading = num(p, "odometer", num(p, "odometerReading", num(p, "endOdometer", num(p, "newodometer", before))));
        if (reading < before) throw new Backend.Failure(400, "Odometer " + reading + " is below the last reading " + before);
        return reading;
    }

    private static JsonArray people(List<JsonObject> users, String valueKey) {
        JsonArray out = new JsonArray();
        for (JsonObject u : users) out.add(obj("id", num(u, "id", 0), "name", str(u, "name"), "value", str(u, valueKey)));
        return out;
    }

    /** Every ambulance for other roles (of a district when given), the session's own for a crew. */
    private static List<JsonObject> ambulances(Backend b, Backend.Session s, int district) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : b.seed().getAsJsonArray("ambulances")) {
            JsonObject v = e.getAsJsonObject();
            boolean mine = s.type == Backend.OTHER_ROLE || v == s.vehicle;
            if (mine && (district <= 0 || num(v, "districtId", 0) == district)) out.add(v);
        }
        return out;
    }

    /** The ambulance a request names (vehicleNumber, or ambulanceId / id), else the session's. */
    private static JsonObject ambulance(Backend b, JsonObject p, Backend.Session s) {
        // the ambulance picked on a supervisor's screen, else the one of the session
        boolean picked = p.has("ambulance") && p.get("ambulance").isJsonPrimitive() && !str(p, "ambulance").isBlank();
        String number = picked ? str(p, "ambulance") : str(p, "vehicleNumber");
        if (number != null && !number.isBlank()) return b.vehicle(number);
        int id = num(p, "ambulanceId", num(p, "id", 0));
        for (JsonElement e : b.seed().getAsJsonArray("ambulances")) if (num(e.getAsJsonObject(), "id", 0) == id) return e.getAsJsonObject();
        return vehicle(s);
    }

    /**
     * The ambulance's status code: an open maintenance, fuel or oxygen request, the scheduled service the seed has it off
     * the road for (offRoadFor: the request type due) until such a request is completed, a call under way, else on road.
     */
    private static int status(Backend b, JsonObject vehicle) {
        String number = Backend.norm(str(vehicle, "vehicleNumber"));
        String[][] codes = {{"addBreakdownMaintenanceRequest", "18"}, {"addAccidentalMaintenanceRequest", "7"},
                {"addOffroadMaintenanceRequest", "12"}, {"addPreventiveMaintenanceRequest", "16"}, {"addObdeMexMaintenanceRequest", "14"},
                {"sendFuelFillingRequest", "9"}, {"sendOxygenFillingRequest", "8"}};
        String due = str(vehicle, "offRoadFor");
        for (String kind : new String[] {"maintenance", "fuel", "oxygen"}) {
            for (JsonObject r : b.records(kind)) {
                if (!number.equals(Backend.norm(str(r, "vehicleNumber")))) continue;
                String st = str(r, "state");
                if ("Completed".equals(st) && String.valueOf(due).equals(str(r, "requestType"))) due = null; // serviced
                if ("Completed".equals(st) || "Rejected".equals(st) || "Resolved".equals(st)) continue;
                for (String[] c : codes) if (c[0].equals(str(r, "requestType"))) return Integer.parseInt(c[1]);
            }
        }
        for (String[] c : codes) if (c[0].equals(due)) return Integer.parseInt(c[1]);
        for (JsonObject call : b.records("incident")) {
            if (number.equals(Backend.norm(str(call, "vehicleNumber"))) && "In-progress".equals(str(call, "incidentStatus"))) return 2;
        }
        return 1;
    }

    private static int districtOf(Backend b, String name) {
        for (JsonElement e : b.seed().getAsJsonArray("districts")) {
            if (e.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(String.valueOf(name))) return num(e.getAsJsonObject(), "id", 0);
        }
        return 0;
    }

    private static JsonElement district(Backend b, int id) {
        for (JsonElement e : b.seed().getAsJsonArray("districts")) {
            if (num(e.getAsJsonObject(), "id", 0) == id) return e.deepCopy();
        }
        return null;
    }

    private static JsonObject incident(Backend b, JsonObject p) {
        return b.find("incident", p, "incidentId");
    }

    private static JsonObject steps(JsonObject call) {
        if (!call.has("steps")) call.add("steps", new JsonObject());
        return call.getAsJsonObject("steps");
    }

    private static List<JsonObject> patients(Backend b, String incidentId) {
        return b.records("patient").stream().filter(x -> incidentId.equals(str(x, "incidentId"))).toList();
    }

    private static JsonObject vehicle(Backend.Session s) {
        if (s.vehicle == null) throw new Backend.Failure(400, "No ambulance in this session");
        return s.vehicle;
    }

    private static long minutes(String from, String to) {
        if (from == null || to == null) return 0;
        try {
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            return Duration.between(LocalDateTime.parse(from, f), LocalDateTime.parse(to, f)).toMinutes();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

/*
 * Stand-in for the app's backend (not part of the app): the paths of the crews' and supervisors'
 * jobs (assigned calls, incident steps and closure, patients and their forms, odometer, leave,
 * option lists). Each answer is computed from Backend's state: the seeded calls and what the app
 * has submitted. A job's issue adds its paths here.
 */
package stubs.backend;

import static stubs.backend.Backend.num;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
        b.list("getObviousDeathList", "obviousDeath");

        // assigned calls: the seeded calls of the session's ambulance, as their steps leave them
        b.route("getAssignedCallList", (p, s) -> calls(b, s, false));
        b.route("getWelreTec", (p, s) -> obj("welreTec", calls(b, s, true), "activeCalls", calls(b, s, false)));
        b.route("getAssignIncidentCallDetails", (p, s) -> incident(b, p));
        b.route("acceptIncidentId", (p, s) -> {
            JsonObject call = incident(b, p);
            call.addProperty("incidentStatus", "In-progress");
            call.addProperty("isAccepted", true);
            call.addProperty("acceptedAt", Backend.now());
            return obj("incidentId", str(call, "incidentId"), "incidentStatus", "In-progress");
        });
        b.route("getDriverParameters", (p, s) -> step(b, p, s));
        b.route("getAllDriverParameters", (p, s) -> {
            JsonObject steps = steps(incident(b, p));
            JsonObject data = steps.deepCopy();
            data.addProperty("id", num(p, "incidentId", 0));
            return data;
        });
        b.route("getAtSceneTimeDiffOnClosePg", (p, s) -> {
            JsonObject steps = steps(incident(b, p));
            return obj("maxAllowedTime", b.seed().get("closureTimeLimitMinutes").getAsInt(),
                    "timeDiff", minutes(str(steps, STEPS[AT_SCENE]), str(steps, STEPS[FROM_SCENE])));
        });
        b.route("checkAllInfo", (p, s) -> {
            JsonObject call = incident(b, p);
            for (JsonObject patient : patients(b, str(call, "incidentId"))) {
                if (!"true".equals(str(patient, "patient_info_complete"))) {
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
            Backend.log("call " + str(call, "incidentId") + " closed");
            return obj("incidentId", str(call, "incidentId"), "message", "Call closed");
        });
        b.route("submitReport", (p, s) -> {
            JsonObject call = incident(b, p);
            call.add("report", p.deepCopy());
            return obj("incidentId", str(call, "incidentId"), "message", "Report saved");
        });
        b.route("getReportData", (p, s) -> {
            JsonObject call = incident(b, p);
            return obj("id", num(call, "patientCount", 0), "name", str(call, "incidentId"), "value", String.valueOf(call.has("report")));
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
            p.entrySet().forEach(e -> patient.add(e.getKey(), e.getValue()));
            patient.addProperty("patient_info_complete", true);
            return obj("patientId", num(patient, "id", 0), "message", "Patient saved");
        });
        b.route("getPatientList", (p, s) -> {
            JsonArray out = new JsonArray();
            for (JsonObject patient : patients(b, str(incident(b, p), "incidentId"))) out.add(patient);
            return out;
        });
        b.route("getPatientDetails", (p, s) -> b.find("patient", p, "patientId", "id"));
        form(b, "submitInitialAssessment", "getInitialAssessment", "initial_complete");
        form(b, "submitOngoingAssessment", "editOngoingAssessment", "ongoing_complete");
        form(b, "submitPatientHandoverCondition", "editPatientHandoverCondition", "handover_cond_complete");
        form(b, "submitPatientHandoverIssue", "editPatientHandoverIssue", "handover_issue_complete");
        form(b, "getPatientMedicine", "editPatientMedicine", "medicine_complete");
        form(b, "submitPatientConsumable", "editPatientConsumable", "consumable_complete");
        form(b, "addMedicineNonUnit", "getMedicineNonUnit", "medicine_non_unit_complete");
        form(b, "addConsumableNonUnit", "getConsumableNonUnit", "consumable_non_unit_complete");

        // odometer of the session's ambulance
        b.route("getPreviousOdometer", (p, s) -> obj("previousOdometer", num(vehicle(s), "odometer", 0),
                "vehicleNumber", str(vehicle(s), "vehicleNumber")));
        b.route("updateOdometer", (p, s) -> {
            JsonObject vehicle = vehicle(s);
            int before = num(vehicle, "odometer", 0);
            int reading = num(p, "odometer", num(p, "endOdometer", -1));
            if (reading < before) throw new Backend.Failure(400, "Odometer " + reading + " is below the last reading " + before);
            vehicle.addProperty("odometer", reading);
            return obj("previousOdometer", before, "odometer", reading, "difference", reading - before);
        });
        b.route("getOdometerDifference", (p, s) -> {
            JsonObject vehicle = vehicle(s);
            int now = num(vehicle, "odometer", 0);
            int start = num(vehicle, "shiftStartOdometer", now);
            return obj("odometer", now, "difference", now - start);
        });
        b.route("getEquipmentBreakdownOdometers", (p, s) -> obj("odometer", num(vehicle(s), "odometer", 0)));

        // leave: the crew's requests, approved or rejected by a supervisor
        b.route("requestLeave", (p, s) -> b.submit("leave", p, s));
        b.route("sendAddEditLeaveRequest", (p, s) -> b.submit("leave", p, s));
        b.route("getLeaveList", (p, s) -> {
            JsonArray out = new JsonArray();
            String status = str(p, "status");
            for (JsonObject r : b.visible("leave", s)) {
                if (status == null || status.isBlank() || status.equalsIgnoreCase(str(r, "status"))) out.add(r);
            }
            return out;
        });
        b.route("cancelLeaveList", (p, s) -> decide(b.find("leave", p, "leaveId", "id"), "Cancelled", p));
        b.route("approveRejectLeave", (p, s) -> {
            JsonObject leave = b.find("leave", p, "leaveId", "id");
            boolean approve = Backend.bool(p, "isApproved") || "approved".equalsIgnoreCase(str(p, "status"));
            return decide(leave, approve ? "Approved" : "Rejected", p);
        });
    }

    private static JsonObject decide(JsonObject request, String status, JsonObject p) {
        request.addProperty("status", status);
        String reason = str(p, "rejectionReason") != null ? str(p, "rejectionReason") : str(p, "remark");
        if (reason != null) request.addProperty("rejectionReason", reason);
        Backend.log("request #" + str(request, "id") + " " + status);
        return obj("id", num(request, "id", 0), "status", status);
    }

    /** A patient form: the submit path keeps it for the patient, the other path gives it back. */
    private static void form(Backend b, String submit, String read, String flag) {
        b.route(submit, (p, s) -> {
            JsonObject patient = b.find("patient", p, "patientId", "id");
            patient.add(submit, p.deepCopy());
            patient.addProperty(flag, true);
            return obj("patientId", num(patient, "id", 0), "message", "Saved");
        });
        b.route(read, (p, s) -> {
            JsonObject patient = b.find("patient", p, "patientId", "id");
            JsonElement saved = patient.get(submit);
            return saved != null ? saved.deepCopy() : obj("patientId", num(patient, "id", 0));
        });
    }

    /** An incident step: its time is kept; abandoning ends the call. */
    private static JsonElement step(Backend b, JsonObject p, Backend.Session s) {
        JsonObject call = incident(b, p);
        int step = num(p, "parametersType", 0);
        if (step <= 0 || step >= STEPS.length) throw new Backend.Failure(400, "Unknown step " + step);
        String time = str(p, "dateTime") != null ? str(p, "dateTime") : Backend.now();
        steps(call).addProperty(STEPS[step], time);
        int odometer = num(p, "endOdometer", 0);
        JsonObject vehicle = s.vehicle;
        if (vehicle != null && odometer > num(vehicle, "odometer", 0)) vehicle.addProperty("odometer", odometer);
        if (step == ABANDONED) call.addProperty("incidentStatus", "Abandoned");
        else if (!"Completed".equals(str(call, "incidentStatus"))) call.addProperty("incidentStatus", "In-progress");
        call.addProperty("parametersType", step);
        return obj("code", step, "message", STEPS[step] + " saved at " + time, "outOfSych", false,
                "odometer", vehicle == null ? 0 : num(vehicle, "odometer", 0),
                "paraAtHosp", steps(call).has(STEPS[AT_HOSPITAL]), "paraPtnHandover", steps(call).has(STEPS[PATIENT_HANDOVER]));
    }

    private static JsonArray calls(Backend b, Backend.Session s, boolean done) {
        JsonArray out = new JsonArray();
        for (JsonObject call : b.visible("incident", s)) {
            String status = str(call, "incidentStatus");
            boolean over = "Completed".equals(status) || "Abandoned".equals(status);
            if (over == done) out.add(call);
        }
        return out;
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

/*
 * Starts the backend server for each test and calls it over real HTTP with JSON POSTs, keeping the
 * session cookie between calls. Values the client never sees, such as issued OTPs, reset
 * passwords, stored devices and pushes, are read straight from server.backend(). Tests switch
 * identity by clearing or restoring the cookie field, which every post within a test shares.
 */
package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Self-check of the stand-in backend over HTTP: device registration, vehicle and crew OTP login, features per role. */
public class BackendServerTest {
    private BackendServer server;
    /**
     * The only client state. post sends it with every request and replaces it whenever a reply
     * sets one.
     */
    private String cookie;

    @Before
    public void start() throws IOException {
        // Started before every test and closed after it.
        server = BackendServer.start();
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Returns the reply body parsed as a JSON object, whether or not the status signals an error.
     */
    private JsonObject post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String setCookie = c.getHeaderField("Set-Cookie");
        // Keeps only the name=value part, so "SID=abc; Path=/" becomes "SID=abc".
        if (setCookie != null) cookie = setCookie.split(";")[0];
        // HttpURLConnection throws from getInputStream when the status is 400 or above, so error
        // replies are read from the error stream instead.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static int errorCode(JsonObject reply) {
        // A JSON null error counts as success and is reported as 0. Otherwise the error object's
        // code is returned, for example 401 before login.
        return reply.get("error").isJsonNull() ? 0 : reply.getAsJsonObject("error").get("code").getAsInt();
    }

    @Test
    public void crewLogsInWithTheOtpsItIssuedAndSeesCrewFeatures() throws IOException {
        JsonObject device = post("getDeviceInfo", "{\"deviceId\":0,\"modelName\":\"Acme X1\",\"appVersion\":15,\"token\":\"\"}");
        // The device id the server assigned, which the crew login sends back later.
        int deviceId = device.getAsJsonObject("data").get("deviceId").getAsInt();
        assertNotNull(cookie);
        assertEquals("Acme X1", server.backend().devices().get(0).get("modelName").getAsString());
        // Registering a device sets a cookie, yet the dashboard call still answers 401 until the
        // crew logs in.
        assertEquals(401, errorCode(post("getDashboardFeature", "{}")));

        post("getVehicleOtp", "{\"type\":3,\"vehicleNumber\":\"MH 12 AB 1234\"}");
        // The OTP is requested with spaces in the vehicle number but read back under the number
        // without them.
        String vehicleOtp = server.backend().otpFor("MH12AB1234");
        // A wrong OTP must give the invalid-OTP code before the right OTP is tried.
        assertEquals(Backend.VEHICLE_OTP_INVALID, errorCode(post("checkVehicleOtp",
                "{\"type\":3,\"vehicleNumber\":\"MH12AB1234\",\"otp\":\"x\",\"skipotp\":false}")));
        JsonObject crew = post("checkVehicleOtp", "{\"type\":3,\"vehicleNumber\":\"MH12AB1234\",\"otp\":\"" + vehicleOtp + "\",\"skipotp\":false}");
        // The reply lists the vehicle's crew, with two entries under pilot.
        assertEquals(2, crew.getAsJsonObject("data").getAsJsonArray("pilot").size());

        post("requestPilotEmtOtp", "{\"type\":3,\"vehicleNumber\":\"MH12AB1234\",\"pilotId\":11,\"emtId\":21}");
        // Each crew member gets an OTP, looked up by that member's phone number.
        String pilotOtp = server.backend().otpFor("9800000011");
        String emtOtp = server.backend().otpFor("9800000021");
        JsonObject login = post("checkPilotEmtOtp", "{\"type\":3,\"vehicleNumber\":\"MH12AB1234\",\"pilotId\":11,\"emtId\":21,"
                + "\"otp\":\"" + pilotOtp + "\",\"emtotp\":\"" + emtOtp + "\",\"skipotp\":false,\"deviceId\":" + deviceId + "}");
        assertEquals("Pune Station Base", login.getAsJsonObject("data").get("ambBaseLoc").getAsString());

        JsonObject features = post("getDashboardFeature", "{}").getAsJsonObject("data");
        assertTrue(features.get("sendStockEquipmentRequest").getAsBoolean());
        assertEquals(5, features.getAsJsonArray("listOfDashFeatures").size()); // with Inventory and Mark Attendance
    }

    @Test
    public void otherRoleLogsInWithItsPasswordAndAResetOneAfterwards() throws IOException {
        // Type 4 requests carry a user name and password. A wrong password gives WRONG_PASSWORD,
        // and the right one gives no error.
        assertEquals(Backend.WRONG_PASSWORD, errorCode(post("checkPilotEmtOtp",
                "{\"type\":4,\"userName\":\"dm.pune\",\"password\":\"nope\",\"skipotp\":true}")));
        assertEquals(0, errorCode(post("checkPilotEmtOtp",
                "{\"type\":4,\"userName\":\"dm.pune\",\"password\":\"Manager@31\",\"skipotp\":true}")));
        assertTrue(post("getDashboardFeature", "{}").getAsJsonObject("data").get("approveStockEquipmentRequest").getAsBoolean());

        post("forgotPassword", "{\"type\":4,\"userName\":\"dm.pune\"}");
        // forgotPassword replaces the stored password. The new value is read from the backend
        // because the client never receives it.
        String fresh = server.backend().passwordOf("dm.pune");
        assertNotEquals("Manager@31", fresh);
        // After the reset, the old password is refused and only the fresh one is accepted.
        assertEquals(Backend.WRONG_PASSWORD, errorCode(post("checkPilotEmtOtp",
                "{\"type\":4,\"userName\":\"dm.pune\",\"password\":\"Manager@31\",\"skipotp\":true}")));
        assertEquals(0, errorCode(post("checkPilotEmtOtp",
                "{\"type\":4,\"userName\":\"dm.pune\",\"password\":\"" + fresh + "\",\"skipotp\":true}")));
    }

    /**
     * Logs the crew in through the vehicle OTP and then driverLogin with phone numbers and
     * passwords, for tests that only need a crew session.
     */
    private void crewLogin() throws IOException {
        post("getVehicleOtp", "{\"type\":3,\"vehicleNumber\":\"MH12AB1234\"}");
        post("checkVehicleOtp", "{\"type\":3,\"vehicleNumber\":\"MH12AB1234\",\"otp\":\"" + server.backend().otpFor("MH12AB1234") + "\"}");
        assertEquals(0, errorCode(post("driverLogin", "{\"type\":3,\"vehicleNumber\":\"MH12AB1234\",\"pilotMobNo\":\"9800000011\","
                + "\"pilotPass\":\"Pilot@11\",\"emtMobNo\":\"9800000021\",\"emtPass\":\"Emt@21\"}")));
    }

    @Test
    public void aClosedCallLeavesTheAssignedListForTheCompletedOne() throws IOException {
        crewLogin();
        // The crew starts with five assigned calls, and closing one must leave four.
        assertEquals(5, post("getAssignedCallList", "{}").getAsJsonArray("data").size());
        post("acceptIncidentId", "{\"incidentId\":\"INC2400101\"}");
        post("getDriverParameters", "{\"incidentId\":\"INC2400101\",\"parametersType\":3,\"dateTime\":\"2026-12-14 09:00:00\"}");
        // The parameter sent with parametersType 3 is expected to come back under atScene.
        assertEquals("2026-12-14 09:00:00", post("getAllDriverParameters", "{\"incidentId\":\"INC2400101\"}")
                .getAsJsonObject("data").get("atScene").getAsString());
        // addPatient returns the new patient's id, which the assessment calls then use as their
        // key.
        int patientId = post("addPatient", "{\"incidentId\":\"INC2400101\",\"firstName\":\"Sanjay\",\"age\":54}")
                .getAsJsonObject("data").get("patientId").getAsInt();
        assertEquals("Sanjay", post("getPatientList", "{\"incidentId\":\"INC2400101\"}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("firstName").getAsString());
        post("submitInitialAssessment", "{\"patientId\":" + patientId + ",\"pulse\":88}");
        assertEquals(88, post("getInitialAssessment", "{\"patientId\":" + patientId + "}").getAsJsonObject("data").get("pulse").getAsInt());
        // checkAllInfo must report no error before the closure is completed.
        assertEquals(0, errorCode(post("checkAllInfo", "{\"incidentId\":\"INC2400101\"}")));
        post("completeClosure", "{\"incidentId\":\"INC2400101\"}");

        assertEquals(4, post("getAssignedCallList", "{}").getAsJsonArray("data").size());
        // The whole activeCalls array is searched as text for the closed call's id.
        assertTrue(post("getWelreTec", "{}").getAsJsonObject("data").getAsJsonArray("activeCalls").toString() // completed today
                .contains("\"incidentId\":\"INC2400101\""));
    }

    @Test
    public void aLeaveRequestIsListedAndShowsTheSupervisorsDecision() throws IOException {
        // Registers a device with a push token, so the supervisor's decision can later be found
        // among that token's pushes.
        int deviceId = post("getDeviceInfo", "{\"deviceId\":0,\"token\":\"tok-1\"}").getAsJsonObject("data").get("deviceId").getAsInt();
        // Cleared so that the driver login runs without the registration's session cookie.
        cookie = null;
        post("driverLogin", "{\"type\":1,\"vehicleNumber\":\"MH12AB1234\",\"pilotMobNo\":\"9800000011\",\"pilotPass\":\"Pilot@11\",\"deviceId\":" + deviceId + "}");
        int id = post("sendAddEditLeaveRequest", "{\"reason\":\"Family function\",\"startDateTime\":\"20/12/2026 09:00\"}")
                .getAsJsonObject("data").get("id").getAsInt();
        // The crew session is saved and the cookie is cleared for the other role's login and
        // decision. It is then restored so the leave list is read as the crew.
        String crewCookie = cookie;
        cookie = null;
        post("checkPilotEmtOtp", "{\"type\":4,\"userName\":\"dm.pune\",\"password\":\"Manager@31\",\"skipotp\":true}");
        post("updateLeaveStatus", "{\"leaveId\":" + id + ",\"isApproved\":false,\"rejectionReason\":\"Short staffed\"}");
        cookie = crewCookie;
        JsonObject leave = post("getLeaveList", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        // The rejected leave shows status 4, and the push carries the same value as the string
        // "4".
        assertEquals(4, leave.get("status").getAsInt());
        // The start time sent as day/month/year with minutes comes back as year-month-day with
        // seconds.
        assertEquals("2026-12-20 09:00:00", leave.get("startDateTime").getAsString());
        // Takes the first push of type Leave sent to the registered token. orElseThrow fails the
        // test if there is none.
        JsonObject push = server.backend().pushes("tok-1").stream().filter(d -> "Leave".equals(d.get("type").getAsString())).findFirst().orElseThrow();
        assertEquals("4", push.get("status").getAsString());
        assertEquals("Short staffed", leave.get("rejectionReason").getAsString());
    }
}

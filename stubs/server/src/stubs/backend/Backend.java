/*
 * Stand-in for the app's backend (not part of the app): the state and the answers behind
 * BackendServer. It starts from the seed it ships (seed.json beside it: fleet, crews, users, lists,
 * feature codes per role), keeps in memory what the app sends (devices, sessions, OTPs, submitted
 * requests) and computes each answer from the request and that state. Every OTP and reset password
 * it issues is written to its log ("[stub-backend] OTP ...") and can be read by tests.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

public final class Backend {

    /** Role as the app sends it: the ordinal of its RoleModel.Role (OTHER, DRIVER, PARAMEDIC, BOTH, OTHER_ROLE). */
    static final int DRIVER = 1, PARAMEDIC = 2, BOTH = 3, OTHER_ROLE = 4;

    /** Error codes the app's login observers tell apart. */
    static final int INVALID_OTP = 1, OTP_EXPIRED = 2, TOO_MANY_ATTEMPTS = 3, WRONG_PASSWORD = 4;
    /** The vehicle OTP screen's: 1, 2, 3 no driver, paramedic, either assigned; 4 expired; 5 invalid. */
    static final int VEHICLE_OTP_EXPIRED = 4, VEHICLE_OTP_INVALID = 5;

    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One app install, from the first reply's Set-Cookie on; logged in once users are bound to it. */
    public static final class Session {
        public final String id;
        public Integer deviceId;
        public int type = -1;
        public final List<JsonObject> users = new ArrayList<>();
        public JsonObject vehicle;

        Session(String id) {
            this.id = id;
        }

        boolean loggedIn() {
            return !users.isEmpty();
        }
    }

    private record Otp(String code, long expiresAt, int[] attemptsLeft) {
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject seed;
    private final Map<String, BiFunction<JsonObject, Session, JsonElement>> handlers = new HashMap<>();
    /** Paths answered before a login. */
    private final Set<String> open = Set.of("getDeviceInfo", "checkLatLngApiHit", "getRequestForLoginRole",
            "getVehicleOtp", "checkVehicleOtp", "resendVehicleOtp", "requestPilotEmtOtp", "resendPilotEmtOtp",
            "checkPilotEmtOtp", "driverLogin", "validateUser", "forgotPassword");

    private final Map<Integer, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    /** Push messages sent to device tokens: {"token", "data": {type, message, ...}}. */
    private final List<JsonObject> pushes = new ArrayList<>();
    /** Uploaded files by the path they are served back at (GET /<path>). */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private int nextId = 100;

    Backend(JsonObject seed) {
        this.seed = seed;
        routes();
        // the seeded calls of today came in before this start: the day's last a minute before it, each other one as long
        // before that as the seed has it (none before midnight)
        LocalDateTime start = LocalDateTime.now().withSecond(0).withNano(0);
        java.time.LocalTime last = java.time.LocalTime.MIN;
        for (JsonElement e : seed.getAsJsonArray("incidents")) {
            java.time.LocalTime at = java.time.LocalTime.parse(str(e.getAsJsonObject(), "incidentTime"));
            if ("today".equals(str(e.getAsJsonObject(), "incidentDate")) && at.isAfter(last)) last = at;
        }
        for (JsonElement e : seed.getAsJsonArray("incidents")) {
            JsonObject call = e.getAsJsonObject().deepCopy();
            if ("today".equals(str(call, "incidentDate"))) {
                call.addProperty("incidentDate", start.toLocalDate().toString());
                long before = java.time.Duration.between(java.time.LocalTime.parse(str(call, "incidentTime")), last).toMinutes() + 1;
                java.time.LocalTime at = start.toLocalTime().toSecondOfDay() / 60 > before ? start.toLocalTime().minusMinutes(before) : java.time.LocalTime.MIN;
                call.addProperty("incidentTime", at.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            }
            // a call's date carries its time: the closure counts the allowed time at the scene from it
            call.addProperty("incidentDate", str(call, "incidentDate") + " " + str(call, "incidentTime"));
            records.computeIfAbsent("incident", k -> new ArrayList<>()).add(call);
        }
        // requests raised before the start, if the seed has any
        for (Map.Entry<String, JsonElement> kind : seed.getAsJsonObject("requests").entrySet()) {
            for (JsonElement e : kind.getValue().getAsJsonArray()) records.computeIfAbsent(kind.getKey(), k -> new ArrayList<>()).add(e.getAsJsonObject().deepCopy());
        }
        Jobs.register(this);
        Requests.register(this);
        MaintenanceJobs.register(this);
        ComplaintJobs.register(this);
        MaintenanceReviewJobs.register(this);
    }

    static JsonObject loadSeed() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    static void log(String line) {
        System.out.println("[stub-backend] " + line);
    }

    // ---- read access for tests ----

    /** The device info each install registered (what the app sent, plus the deviceId given). */
    public synchronized List<JsonObject> devices() {
        return new ArrayList<>(devices.values());
    }

    /** The OTP last issued for a vehicle number, mobile number or user name, or null. */
    public synchronized String otpFor(String key) {
        JsonObject user = user(key);
        Otp otp = otps.get(norm(user != null ? str(user, "mobile") : key));
        return otp == null ? null : otp.code;
    }

    /** The SMS text that carries the OTP last issued for that key (as SMS retrieval hands it to the app), or null. */
    public synchronized String smsFor(String key) {
        String code = otpFor(key);
        return code == null ? null : "<#> Your login OTP is " + code + ". It is valid for " + seed.get("otpMinutes").getAsInt() + " minutes.";
    }

    /** The stored password of a user (by mobile number or user name), e.g. after a reset. */
    public synchronized String passwordOf(String key) {
        JsonObject user = user(key);
        return user == null ? null : str(user, "password");
    }

    /** The requests of one kind that the app submitted, with the status they now have. */
    public synchronized List<JsonObject> records(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, List.of()));
    }

    /** The data of the push messages sent to a device token, oldest first. */
    public synchronized List<JsonObject> pushes(String token) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : pushes) if (p.get("token").getAsString().equals(token)) out.add(p.getAsJsonObject("data"));
        return out;
    }

    /** Sends a push message to the devices where one of these users is logged in. */
    void push(int userId, JsonObject data) {
        for (Session s : sessions.values()) {
            boolean on = false;
            for (JsonObject u : s.users) on |= num(u, "id", 0) == userId;
            JsonObject device = s.deviceId == null ? null : devices.get(s.deviceId);
            String token = device == null ? null : str(device, "token");
            if (!on || token == null || token.isEmpty()) continue;
            pushes.add(obj("token", token, "data", data));
            log("push to device " + s.deviceId + ": " + data);
        }
    }

    /** The login of the session a cookie ("MHEMSSESSION=id") names: {names, vehicleNumber, type}, or null if none. */
    public synchronized JsonObject loginOf(String cookie) {
        Session s = cookie == null ? null : sessions.get(cookie.substring(cookie.indexOf('=') + 1));
        if (s == null || !s.loggedIn()) return null;
        StringBuilder names = new StringBuilder();
        for (JsonObject u : s.users) names.append(names.length() == 0 ? "" : " / ").append(str(u, "name"));
        return obj("names", names.toString(), "vehicleNumber", s.vehicle == null ? null : str(s.vehicle, "vehicleNumber"), "type", s.type);
    }

    /** The paths called, in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    // ---- sessions and dispatch ----

    synchronized Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    synchronized Session newSession() {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""));
        sessions.put(s.id, s);
        return s;
    }

    synchronized JsonElement call(String name, JsonObject params, Session session) {
        calls.add(name);
        BiFunction<JsonObject, Session, JsonElement> handler = handlers.get(name);
        if (handler == null) throw new Failure(404, "No such API: " + name);
        if (!open.contains(name) && !session.loggedIn()) throw new Failure(401, "Session expired, please log in again");
        try {
            return handler.apply(params, session);
        } catch (Failure f) {
            throw f;
        } catch (RuntimeException e) {
            log(name + " failed: " + e);
            throw new Failure(500, "Server error: " + e.getMessage());
        }
    }

    private void routes() {
        // launcher
        handlers.put("getDeviceInfo", this::registerDevice);
        // whether live positions are wanted, as the seed says: the app asks at launch, before a login
        handlers.put("checkLatLngApiHit", (p, s) -> obj("latlong", seed.get("sendLatLongDynamically").getAsBoolean()));
        // role screen and logins
        handlers.put("getRequestForLoginRole", (p, s) -> seed.get("roles").deepCopy());
        handlers.put("getVehicleOtp", this::vehicleOtp);
        handlers.put("resendVehicleOtp", this::vehicleOtp);
        handlers.put("checkVehicleOtp", this::checkVehicleOtp);
        handlers.put("requestPilotEmtOtp", this::userOtp);
        handlers.put("resendPilotEmtOtp", this::userOtp);
        handlers.put("checkPilotEmtOtp", this::checkUserOtp);
        handlers.put("driverLogin", this::mobileLogin);
        handlers.put("validateUser", this::validateUser);
        handlers.put("forgotPassword", this::forgotPassword);
        // dashboard
        handlers.put("getDashboardFeature", this::dashboardFeatures);
        handlers.put("getDidNumbers", (p, s) -> {
            JsonObject did = seed.getAsJsonObject("didNumbers");
            return obj("UG-DCO", str(did, "dcoNumber"), "UG-OperationManager", str(did, "operationNumber"),
                    "UG-ERCP", str(did, "ercpNumber"));
        });
        // seed lists: [id, name, value] items, filtered by districtId/stateId when the request names one
        list("getDistricts", "districts");
        list("getStateList", "states");
        list("getBloodGroups", "bloodGroups");
        list("getPatientStatus", "patientStatus");
        list("getPrivateHospitalPaymentModes", "privateHospitalPaymentModes");
        list("getPaymentModeList", "paymentModes");
        list("getFuelStationList", "fuelStations");
        list("getOxygenStationList", "oxygenStations");
        list("getCylinderTypeList", "cylinderTypes");
        list("getWorksShopNameList", "workshops");
        list("getStandardRemark", "standardRemarks");
        list("getStandardRemarkListWithTypeForAll", "standardRemarks");
    }

    void route(String path, BiFunction<JsonObject, Session, JsonElement> handler) {
        handlers.put(path, handler);
    }

    /** The handler a path has so far, for a later route that adds to it. */
    BiFunction<JsonObject, Session, JsonElement> handler(String path) {
        return handlers.get(path);
    }

    // ---- requests the app submits: kept by kind, listed afterwards with the status they have ----

    private static final String[] DATE_TIMES = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "dd/MM/yyyy hh:mm a",
            "dd-MM-yyyy hh:mm a", "dd MMM yyyy hh:mm a", "MMM d, yyyy h:mm:ss a"};
    private static final String[] DATES = {"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "dd MMM yyyy"};
    private static final String[] TIMES = {"HH:mm:ss", "HH:mm", "hh:mm a", "h:mm a"};

    /**
     * Dates and times the app sends (fields named *date*, *time* or dob) are kept in this server's
     * formats, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" and "HH:mm:ss", which the app's Gson reads back.
     */
    static JsonObject normalizeDates(JsonObject r) {
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            String key = e.getKey().toLowerCase();
            if (!(key.contains("date") || key.contains("time") || key.equals("dob")) || !e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString().trim();
            String out = null;
            for (String f : DATE_TIMES) out = out != null ? out : parse(v, f, "dt");
            for (String f : DATES) out = out != null ? out : parse(v, f, "d");
            for (String f : TIMES) out = out != null ? out : parse(v, f, "t");
            if (out != null) e.setValue(new JsonPrimitive(out));
        }
        return r;
    }

    private static String parse(String value, String pattern, String kind) {
        try {
            DateTimeFormatter f = DateTimeFormatter.ofPattern(pattern, java.util.Locale.US);
            return switch (kind) {
                case "dt" -> LocalDateTime.parse(value, f).format(TIME);
                case "d" -> java.time.LocalDate.parse(value, f).toString();
                default -> java.time.LocalTime.parse(value, f).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
            };
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** Keeps a submitted request: its fields plus id, status "Pending", who sent it and when. */
    JsonObject submit(String kind, JsonObject p, Session s) {
        JsonObject r = normalizeDates(p.deepCopy());
        int id = nextId++;
        r.addProperty("id", id);
        r.addProperty("status", "Pending");
        r.addProperty("state", "Pending");
        r.addProperty("createdAt", now());
        // the sender: the session's first user; a leave of a crew of two, the member its leaveType names (1 driver, 2 paramedic)
        JsonObject by = s.users.isEmpty() ? null : s.users.get(0);
        for (JsonObject u : s.users) {
            boolean named = num(r, "leaveType", 0) == ("PARAMEDIC".equals(str(u, "role")) ? PARAMEDIC : DRIVER);
            if (kind.equals("leave") && num(r, "type", 0) == BOTH && named) by = u;
        }
        r.addProperty("userName", by == null ? null : str(by, "name"));
        r.addProperty("userId", by == null ? 0 : num(by, "id", 0));
        if (s.vehicle != null && !r.has("vehicleNumber")) r.addProperty("vehicleNumber", str(s.vehicle, "vehicleNumber"));
        if (s.vehicle != null && !r.has("baseLocation")) r.addProperty("baseLocation", str(s.vehicle, "baseLocation"));
        if (s.vehicle != null && !r.has("district")) r.addProperty("district", districtName(num(s.vehicle, "districtId", 0)));
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(r);
        log(kind + " #" + id + " submitted by " + str(r, "userName"));
        return r;
    }

    /** Other roles see every request of a kind; crews those of their ambulance or their own. */
    List<JsonObject> visible(String kind, Session s) {
        List<JsonObject> out = new ArrayList<>();
        String vehicle = s.vehicle == null ? null : norm(str(s.vehicle, "vehicleNumber"));
        for (JsonObject r : records.getOrDefault(kind, List.of())) {
            boolean mine = false;
            for (JsonObject u : s.users) mine |= num(r, "userId", -1) == num(u, "id", 0);
            if (s.type == OTHER_ROLE || mine || (vehicle != null && vehicle.equals(norm(str(r, "vehicleNumber"))))) out.add(r);
        }
        return out;
    }

    /** The request of a kind named by the first of these keys that the request carries. */
    JsonObject find(String kind, JsonObject p, String... idKeys) {
        for (String key : idKeys) {
            String id = str(p, key);
            if (id == null) continue;
            for (JsonObject r : records.getOrDefault(kind, List.of())) {
                if (id.equals(str(r, "id")) || id.equals(str(r, key))) return r;
            }
            throw new Failure(400, "No " + kind + " " + id);
        }
        throw new Failure(400, "Which " + kind + "? (" + String.join(", ", idKeys) + ")");
    }

    /**
     * A seed-list item that the app sends by id, name or value (its code) becomes the item itself ({id, name,
     * value}), as the app's models read it back; a list of them likewise. The list "managers"
     * is the seed's other-role users.
     */
    void expand(JsonObject r, String key, String seedKey) {
        JsonElement v = r.get(key);
        if (v == null || v.isJsonNull()) return;
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : v.getAsJsonArray()) {
                // an item sent as {"id": n} alone comes back whole
                boolean idOnly = x.isJsonObject() && x.getAsJsonObject().has("id") && !x.getAsJsonObject().has("name");
                out.add(x.isJsonPrimitive() ? item(x.getAsString(), seedKey) : idOnly ? item(str(x.getAsJsonObject(), "id"), seedKey) : x);
            }
            r.add(key, out);
        } else if (v.isJsonPrimitive()) {
            r.add(key, item(v.getAsString(), seedKey));
        }
    }

    private JsonObject item(String idOrName, String seedKey) {
        JsonArray all = seedKey.equals("managers") ? new JsonArray() : seed.getAsJsonObject("lists").getAsJsonArray(seedKey);
        if (seedKey.equals("managers")) {
            for (JsonObject u : users("OTHER_ROLE")) all.add(obj("id", num(u, "id", 0), "name", str(u, "name"), "value", str(u, "designation")));
        }
        if (idOrName.equals("-1")) return obj("id", -1, "name", null); // the app's none: no item, and no name, so the field shows its prompt
        for (JsonElement e : all) {
            JsonObject it = e.getAsJsonObject();
            if (idOrName.equals(str(it, "id")) || idOrName.equalsIgnoreCase(str(it, "name")) || idOrName.equals(str(it, "value"))) return it.deepCopy();
        }
        return obj("id", num(obj("v", idOrName), "v", 0), "name", idOrName, "value", idOrName);
    }

    /** Seed users of a role (DRIVER, PARAMEDIC, OTHER_ROLE). */
    List<JsonObject> users(String role) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("users")) if (role.equals(str(e.getAsJsonObject(), "role"))) out.add(e.getAsJsonObject());
        return out;
    }

    /** The sessions logged in on an ambulance. */
    List<Session> sessionsOn(JsonObject vehicle) {
        List<Session> out = new ArrayList<>();
        for (Session s : sessions.values()) if (s.loggedIn() && s.vehicle == vehicle) out.add(s);
        return out;
    }

    JsonObject seed() {
        return seed;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    void list(String path, String key) {
        handlers.put(path, (p, s) -> {
            // a remark type may have a list of its own: the fuel form's (3) holds no Other, as the form adds its own
            String own = key + "OfType" + str(p, "remarkType");
            JsonElement all = seed.getAsJsonObject("lists").has(own) ? seed.getAsJsonObject("lists").get(own) : seed.getAsJsonObject("lists").get(key);
            if (all == null) all = seed.get(key);
            JsonArray out = new JsonArray();
            for (JsonElement e : all.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (matches(item, p, "districtId") && matches(item, p, "stateId")) out.add(item.deepCopy());
            }
            return out;
        });
    }

    private static boolean matches(JsonObject item, JsonObject p, String key) {
        int wanted = num(p, key, 0);
        return wanted <= 0 || !item.has(key) || item.get(key).getAsInt() == wanted;
    }

    // ---- launcher ----

    private JsonElement registerDevice(JsonObject p, Session s) {
        int id = num(p, "deviceId", 0);
        if (!devices.containsKey(id)) id = nextId++;
        JsonObject device = p.deepCopy();
        device.addProperty("deviceId", id);
        device.addProperty("registeredAt", LocalDateTime.now().format(TIME));
        devices.put(id, device);
        s.deviceId = id;
        log("device " + id + " registered: " + str(p, "modelName") + ", Android " + str(p, "osVersion")
                + ", app " + str(p, "appVersion"));
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", id);
        data.add("versionInfo", seed.get("versionInfo").deepCopy());
        return data;
    }

    // ---- logins ----

    private JsonElement vehicleOtp(JsonObject p, Session s) {
        JsonObject vehicle = vehicle(str(p, "vehicleNumber"));
        issueOtp(str(vehicle, "vehicleNumber"), "vehicle " + str(vehicle, "vehicleNumber"));
        return obj("isGovtAmbulance", vehicle.get("isGovtAmbulance").getAsBoolean());
    }

    private JsonElement checkVehicleOtp(JsonObject p, Session s) {
        JsonObject vehicle = vehicle(str(p, "vehicleNumber"));
        try {
            if (!bool(p, "skipotp")) checkOtp(str(vehicle, "vehicleNumber"), str(p, "otp"));
        } catch (Failure f) {
            // the vehicle OTP screen reads 5 as a wrong OTP and 4 as one to ask again (expired or used up)
            throw new Failure(f.code == INVALID_OTP ? VEHICLE_OTP_INVALID : VEHICLE_OTP_EXPIRED, f.getMessage());
        }
        int type = num(p, "type", BOTH);
        JsonArray pilots = crew(vehicle, "pilotIds");
        JsonArray emts = crew(vehicle, "emtIds");
        if (type == BOTH && pilots.isEmpty() && emts.isEmpty()) throw new Failure(3, "No driver or paramedic is assigned to this ambulance");
        if ((type == DRIVER || type == BOTH) && pilots.isEmpty()) throw new Failure(1, "No driver is assigned to this ambulance");
        if ((type == PARAMEDIC || type == BOTH) && emts.isEmpty()) throw new Failure(2, "No paramedic is assigned to this ambulance");
        s.vehicle = vehicle;
        JsonObject data = new JsonObject();
        data.add("pilot", pilots);
        data.add("emt", emts);
        return data;
    }

    private JsonElement userOtp(JsonObject p, Session s) {
        List<JsonObject> users = loginUsers(p);
        String code = null;
        for (JsonObject u : users) code = issueOtp(str(u, "mobile"), str(u, "name") + " (" + str(u, "mobile") + ")");
        StringBuilder to = new StringBuilder();
        for (JsonObject u : users) to.append(to.length() == 0 ? "" : ", ").append(masked(str(u, "mobile")));
        // the app's OTP-sent observer reads "otp" (as the number the last SMS carries)
        return obj("message", "OTP sent to " + to, "otp", Integer.parseInt(code));
    }

    private JsonElement checkUserOtp(JsonObject p, Session s) {
        List<JsonObject> users = loginUsers(p);
        // a password login of a crew of two has one field: the password of either of them admits both
        Failure refused = null;
        for (JsonObject u : users) {
            if (bool(p, "skipotp")) {
                try {
                    checkPassword(u, str(p, "password"));
                    return login(s, p, users);
                } catch (Failure f) {
                    refused = f;
                }
            } else {
                String code = "PARAMEDIC".equals(str(u, "role")) && p.has("emtotp") ? str(p, "emtotp") : str(p, "otp");
                matchOtp(str(u, "mobile"), code);
            }
        }
        if (refused != null) throw refused;
        for (JsonObject u : users) otps.remove(norm(str(u, "mobile")));
        return login(s, p, users);
    }

    private JsonElement mobileLogin(JsonObject p, Session s) {
        List<JsonObject> users = new ArrayList<>();
        int type = num(p, "type", BOTH);
        if (type == DRIVER || type == BOTH) users.add(checkPassword(known(str(p, "pilotMobNo")), str(p, "pilotPass")));
        if (type == PARAMEDIC || type == BOTH) users.add(checkPassword(known(str(p, "emtMobNo")), str(p, "emtPass")));
        if (users.isEmpty()) throw new Failure(400, "Unknown login type " + type);
        return login(s, p, users);
    }

    private JsonElement validateUser(JsonObject p, Session s) {
        JsonObject u = user(str(p, "userName"));
        // the user name screen reads code 1 as an unknown user
        if (u == null) throw new Failure(1, "No user " + str(p, "userName"));
        return obj("userName", str(u, "userName"), "name", str(u, "name"), "mobile", masked(str(u, "mobile")));
    }

    private JsonElement forgotPassword(JsonObject p, Session s) {
        // the crew's sheet names the one whose mobile number is typed
        JsonObject typed = p.has("mobile") ? user(str(p, "mobile")) : null;
        if (p.has("mobile") && (typed == null || !loginUsers(p).contains(typed))) throw new Failure(2, "Mobile number not registered");
        List<JsonObject> users = p.has("userName") ? List.of(known(str(p, "userName"))) : typed != null ? List.of(typed) : loginUsers(p);
        for (JsonObject u : users) {
            String fresh = "Mh" + (100000 + RANDOM.nextInt(900000));
            u.addProperty("password", fresh);
            log("new password for " + str(u, "name") + " (" + str(u, "mobile") + "): " + fresh);
        }
        return obj("message", "A new password was sent to " + masked(str(users.get(0), "mobile")));
    }

    /** Binds the users to the session; the reply carries what the app stores after a login. */
    private JsonElement login(Session s, JsonObject p, List<JsonObject> users) {
        s.users.clear();
        s.users.addAll(users);
        s.type = num(p, "type", BOTH);
        if (devices.containsKey(num(p, "deviceId", 0))) s.deviceId = num(p, "deviceId", 0);
        String number = str(p, "vehicleNumber");
        if (number != null && !number.isBlank()) s.vehicle = vehicle(number);
        if (s.type == OTHER_ROLE) s.vehicle = null; // a supervisor is on no ambulance, whoever used the install before
        StringBuilder names = new StringBuilder();
        for (JsonObject u : users) names.append(names.length() == 0 ? "" : " / ").append(str(u, "name"));
        String base = s.vehicle != null ? str(s.vehicle, "baseLocation") : districtName(num(users.get(0), "districtId", 0));
        log("login: " + names + (s.vehicle != null ? " on " + str(s.vehicle, "vehicleNumber") : ""));
        if (s.vehicle != null) {
            // the calls waiting for this ambulance reach the crew as push messages
            for (JsonObject call : records.getOrDefault("incident", List.of())) {
                if (norm(str(call, "vehicleNumber")).equals(norm(str(s.vehicle, "vehicleNumber"))) && "Pending".equals(str(call, "incidentStatus"))) {
                    push(num(users.get(0), "id", 0), obj("type", "Call", "message", "New call " + str(call, "incidentId"),
                            "discription", str(call, "incidentType") + " at " + str(call, "incidentAddress")));
                }
            }
        }
        return obj("userName", names.toString(), "message", "Login successful", "ambBaseLoc", base);
    }

    /** The users a login request names: userName (other roles), or the pilot and/or EMT by id or mobile. */
    private List<JsonObject> loginUsers(JsonObject p) {
        List<JsonObject> users = new ArrayList<>();
        int type = num(p, "type", BOTH);
        if (type == OTHER_ROLE) {
            users.add(known(str(p, "userName")));
            return users;
        }
        JsonObject vehicle = p.has("vehicleNumber") && !str(p, "vehicleNumber").isBlank() ? vehicle(str(p, "vehicleNumber")) : null;
        JsonObject pilot = person(p, "pilotId", "pilotMobNo", "pilotMobile", "mobile", "DRIVER");
        JsonObject emt = person(p, "emtId", "emtMobNo", "emtMobile", "mobile", "PARAMEDIC");
        if (pilot != null && type != PARAMEDIC) users.add(pilot);
        if (emt != null && type != DRIVER) users.add(emt);
        if (users.isEmpty()) throw new Failure(type == PARAMEDIC ? 2 : 1, "No such driver or paramedic");
        for (JsonObject u : users) {
            if (vehicle != null && !onVehicle(vehicle, u)) {
                throw new Failure(400, str(u, "name") + " is not crew of " + str(vehicle, "vehicleNumber"));
            }
        }
        return users;
    }

    private JsonObject person(JsonObject p, String idKey, String mobKey, String mobKey2, String mobKey3, String role) {
        int id = num(p, idKey, -1);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!role.equals(str(u, "role"))) continue;
            String mobile = str(u, "mobile");
            if (id > 0 && num(u, "id", 0) == id) return u;
            if (mobile.equals(str(p, mobKey)) || mobile.equals(str(p, mobKey2)) || mobile.equals(str(p, mobKey3))) return u;
        }
        return null;
    }

    // ---- dashboard ----

    private JsonElement dashboardFeatures(JsonObject p, Session s) {
        String group = s.type == OTHER_ROLE ? "OTHER_ROLE" : "crew";
        // a user may have rights of their own (a view-only user: neither send nor approve nor dispatch)
        if (!s.users.isEmpty() && s.users.get(0).has("permissions")) group = str(s.users.get(0), "permissions");
        JsonObject names = seed.getAsJsonObject("featureNames");
        JsonArray list = new JsonArray();
        for (JsonElement code : seed.getAsJsonObject("features").getAsJsonArray(group)) {
            list.add(obj("featureName", str(names, code.getAsString()), "code", code.getAsInt()));
        }
        JsonObject data = seed.getAsJsonObject("permissions").getAsJsonObject(group).deepCopy();
        data.add("listOfDashFeatures", list);
        return data;
    }

    // ---- OTPs and passwords ----

    private String issueOtp(String key, String forWhom) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        long minutes = seed.get("otpMinutes").getAsLong();
        otps.put(norm(key), new Otp(code, System.currentTimeMillis() + minutes * 60_000, new int[] {seed.get("otpAttempts").getAsInt()}));
        log("OTP " + code + " for " + forWhom + ", valid " + minutes + " min");
        return code;
    }

    private void checkOtp(String key, String code) {
        matchOtp(key, code);
        otps.remove(norm(key));
    }

    /** Checks a code without using it up (a crew of two has both checked before either is used). */
    private void matchOtp(String key, String code) {
        Otp otp = otps.get(norm(key));
        if (otp == null || System.currentTimeMillis() > otp.expiresAt) throw new Failure(OTP_EXPIRED, "OTP expired, request a new one");
        if (otp.attemptsLeft[0] <= 0) throw new Failure(TOO_MANY_ATTEMPTS, "Too many attempts, request a new OTP");
        if (!otp.code.equals(code == null ? "" : code.trim())) {
            otp.attemptsLeft[0]--;
            throw new Failure(INVALID_OTP, "Invalid OTP");
        }
    }

    /**
     * The app encodes the password before sending it; the stored one is accepted as sent, in
     * Base64, or as an MD5 / SHA-256 hex digest.
     */
    private JsonObject checkPassword(JsonObject user, String sent) {
        String stored = str(user, "password");
        if (sent == null || stored == null) throw new Failure(WRONG_PASSWORD, "Wrong password");
        String s = sent.trim();
        byte[] raw = stored.getBytes(StandardCharsets.UTF_8);
        boolean ok = s.equals(stored) || s.equals(Base64.getEncoder().encodeToString(raw).trim())
                || s.equalsIgnoreCase(digest("MD5", raw)) || s.equalsIgnoreCase(digest("SHA-256", raw));
        if (!ok) throw new Failure(WRONG_PASSWORD, "Wrong password");
        return user;
    }

    private static String digest(String algorithm, byte[] raw) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(raw));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- seed look-ups ----

    JsonObject vehicle(String number) {
        String n = norm(number);
        for (JsonElement e : seed.getAsJsonArray("ambulances")) {
            if (norm(str(e.getAsJsonObject(), "vehicleNumber")).equals(n)) return e.getAsJsonObject();
        }
        throw new Failure(400, number == null || number.isBlank() ? "Enter the vehicle number" : "Vehicle " + number + " is not registered");
    }

    /** A user by mobile number or user name. */
    private JsonObject user(String key) {
        String k = norm(key);
        if (k.isEmpty()) return null; // an empty key is no user, not one without a user name
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (norm(str(u, "mobile")).equals(k) || norm(str(u, "userName")).equals(k)) return u;
        }
        return null;
    }

    private JsonObject known(String key) {
        JsonObject u = user(key);
        if (u == null) throw new Failure(400, "No user " + key);
        return u;
    }

    private JsonObject userById(int id) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            if (num(e.getAsJsonObject(), "id", 0) == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The vehicle's pilots or EMTs as the app's ServerModel: id, name, value (mobile). */
    private JsonArray crew(JsonObject vehicle, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement id : vehicle.getAsJsonArray(key)) {
            JsonObject u = userById(id.getAsInt());
            out.add(obj("id", id.getAsInt(), "name", str(u, "name"), "value", str(u, "mobile")));
        }
        return out;
    }

    private static boolean onVehicle(JsonObject vehicle, JsonObject user) {
        for (String key : new String[] {"pilotIds", "emtIds"}) {
            for (JsonElement id : vehicle.getAsJsonArray(key)) if (id.getAsInt() == num(user, "id", 0)) return true;
        }
        return false;
    }

    String districtName(int id) {
        for (JsonElement e : seed.getAsJsonArray("districts")) {
            if (num(e.getAsJsonObject(), "id", 0) == id) return str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    // ---- JSON helpers ----

    static String norm(String key) {
        return key == null ? "" : key.replaceAll("[\\s-]", "").toUpperCase();
    }

    private static String masked(String mobile) {
        return mobile == null || mobile.length() < 4 ? "" : "******" + mobile.substring(mobile.length() - 4);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int fallback) {
        try {
            String s = str(o, key);
            return s == null || s.isBlank() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The page of [rows] that a paged list asks for: page pageIndex (from 1) of pageSize rows; all rows when it names no size. */
    static JsonArray page(JsonObject p, JsonArray rows) {
        int size = num(p, "pageSize", 0), skip = (num(p, "pageIndex", 1) - 1) * size;
        if (size <= 0) return rows;
        JsonArray out = new JsonArray();
        for (int i = Math.max(skip, 0); i < rows.size() && out.size() < size; i++) out.add(rows.get(i));
        return out;
    }

    static boolean bool(JsonObject o, String key) {
        return "true".equalsIgnoreCase(str(o, key));
    }

    /** {"k1": v1, "k2": v2, ...} from alternating keys and values. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement j ? j
                    : v instanceof Number n ? new JsonPrimitive(n)
                    : v instanceof Boolean b ? new JsonPrimitive(b)
                    : new JsonPrimitive(v.toString());
            o.add((String) pairs[i], e);
        }
        return o;
    }
}

/*
 * Static helpers over one private SharedPreferences file. The getters return a default that stands
 * for "not set". Each setter opens its own editor and applies a single key. Some setters share a
 * key (loginType, vehicleNumber), so the last write wins. clearSession wipes every key at once.
 * hideKeyboard and log are small helpers that do not use the preferences.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The session kept in the "generalPref" preferences, and hiding the soft keyboard.
 */
public final class Coroutines {

    private static final String PREFERENCES = "generalPref";

    /**
     * Private constructor: only the static members are meant to be used.
     */
    private Coroutines() {
    }

    /** Hides the soft keyboard of the activity (or of the activity behind the context). */
    public static void hideKeyboard(Context context) {
        // Only an Activity context is handled; any other context returns at once with no effect.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // With nothing focused, a fresh View is created so that the call below still has a view to
        // take a window token from.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Logs a debug message under the class name of its source (an object or an exception). */
    public static void log(Object source, String message) {
        // The tag is the runtime class's simple name, so a subclass or exception type logs under
        // its own name.
        Log.d(source.getClass().getSimpleName(), message);
    }

    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app, and every helper below reads and writes this
        // one file.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor edit(Context context) {
        // Each call starts a new editor, so saves made through separate helpers are applied one
        // key at a time, not as one transaction.
        return getPreferences(context).edit();
    }

    /** The role the user logged in with ({@code RoleModel.Role} ordinal), -1 before login. */
    public static int getUserType(Context context) {
        return getPreferences(context).getInt("loginType", -1);
    }

    public static String getVehicleNumber(Context context) {
        // Returns an empty string when no vehicle number was saved.
        return getPreferences(context).getString("vehicleNumber", "");
    }

    /** The open incident, "-1" when there is none. */
    public static String getIncidentId(Context context) {
        return getPreferences(context).getString("incidentId", "-1");
    }

    /** The journey stage reached (the status code that IncidentDetailsViewModel stores). */
    public static int getParametersType(Context context) {
        // Returns 0 when no stage has been stored yet.
        return getPreferences(context).getInt("incidentStatus", 0);
    }

    public static boolean isOnSceneCall(Context context) {
        // Defaults to true, so until setOnSceneCall runs, the call counts as on scene.
        return getPreferences(context).getBoolean("isOnSceneCall", true);
    }

    /** Whether the patient comes along: 0 yes, 1 no, -1 not answered. */
    public static int getPatientAvailability(Context context) {
        return getPreferences(context).getInt("isPatientComing", -1);
    }

    public static int getAnyPatientAvailability(Context context) {
        // Returns -1 when nothing has been stored, the same default as getPatientAvailability.
        return getPreferences(context).getInt("isAnyPatientAvailable", -1);
    }

    /** The time the incident was taken up, or null when none is stored. */
    public static Long getIncidentTime(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // contains is checked first because getLong needs a default. Returning null keeps a
        // missing time apart from a stored 0.
        return preferences.contains("incidentTime") ? Long.valueOf(preferences.getLong("incidentTime", 0L)) : null;
    }

    /**
     * Start and end odometer readings; 0 means none is stored.
     */
    public static int startKm(Context context) {
        return getPreferences(context).getInt("startOdometer", 0);
    }

    public static int endKm(Context context) {
        return getPreferences(context).getInt("endOdometer", 0);
    }

    public static boolean isViewOnly(Context context) {
        return getPreferences(context).getBoolean("isViewOnly", false);
    }

    /** 1 while a call is in progress on this device. */
    public static int getSavedFlag(Context context) {
        // Reads the key that setCallStatus writes; returns 0 when it was never set.
        return getPreferences(context).getInt("callInProgress", 0);
    }

    /** 0 before the location permission was asked for during an incident, 1 after. */
    public static int getPermissionStage(Context context) {
        return getPreferences(context).getInt("permissionStage", 0);
    }

    public static void setPermissionStage(Context context, int stage) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getPermissionStage call made right after sees the new stage.
        edit(context).putInt("permissionStage", stage).apply();
    }

    public static void saveIncidentId(Context context, String incidentId) {
        edit(context).putString("incidentId", incidentId).apply();
    }

    /** Where the crew drives to (the hospital, or the destination); the map and the call dialog read it. */
    public static void saveLatitude(Context context, float latitude) {
        // Stored as floats, so a coordinate keeps about seven significant digits.
        edit(context).putFloat("hospLat", latitude).apply();
    }

    public static void saveLongitude(Context context, float longitude) {
        edit(context).putFloat("hospLong", longitude).apply();
    }

    public static void saveBaseLocation(Context context, String baseLocation) {
        edit(context).putString("baseLocation", baseLocation).apply();
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        edit(context).putBoolean("isLogin", loggedIn).apply();
    }

    public static void saveUserName(Context context, String userName) {
        edit(context).putString("userName", userName).apply();
    }

    /** Stores the role the user logged in with; it is sent as "type" with later requests. */
    public static void saveRole(Context context, int role) {
        // Writes the same key as saveLoginMode, so whichever of the two runs later decides the
        // role that getUserType returns.
        edit(context).putInt("loginType", role).apply();
    }

    /** EnterPasswordViewModel.userId is the vehicle number the login was for (none for other roles). */
    public static void saveUserId(Context context, String userId) {
        // Writes the same key as saveVehicleNumber, so getVehicleNumber returns whichever of the
        // two was saved last.
        edit(context).putString("vehicleNumber", userId).apply();
    }

    public static void saveSessionToken(Context context, String token) {
        edit(context).putString("sessionToken", token).apply();
    }

    public static void saveLoginMode(Context context, int mode) {
        edit(context).putInt("loginType", mode).apply(); // the role, read as "loginType" everywhere
    }

    public static void saveLoginName(Context context, String name) {
        edit(context).putString("loginName", name).apply();
    }

    public static void saveVehicleNumber(Context context, String vehicleNumber) {
        edit(context).putString("vehicleNumber", vehicleNumber).apply();
    }

    public static void saveAtHospitalFlag(Context context, boolean atHospital) {
        edit(context).putBoolean("paraAtHosp", atHospital).apply();
    }

    public static void saveHandoverFlag(Context context, boolean handedOver) {
        edit(context).putBoolean("paraPtnHandover", handedOver).apply();
    }

    public static void setOnSceneCall(Context context, boolean onScene) {
        edit(context).putBoolean("isOnSceneCall", onScene).apply();
    }

    public static void savePatientAvailability(Context context, int availability) {
        edit(context).putInt("isPatientComing", availability).apply();
    }

    public static void saveCallCompleted(Context context, boolean completed) {
        edit(context).putBoolean("callCompleted", completed).apply();
    }

    public static void saveDispatchId(Context context, String dispatchId) {
        edit(context).putString("dispatchId", dispatchId).apply();
    }

    public static void saveCallType(Context context, int callType) {
        edit(context).putInt("incidentCallType", callType).apply();
    }

    public static void saveTransportStatus(Context context, int status) {
        edit(context).putInt("transportStatus", status).apply();
    }

    /** 1 while a call is in progress on this device, 0 once it is finished. */
    public static void setCallStatus(Context context, int status) {
        edit(context).putInt("callInProgress", status).apply();
    }

    public static void setAmbulanceId(Context context, int ambulanceId) {
        edit(context).putInt("ambulanceId", ambulanceId).apply();
    }

    public static void setHospitalId(Context context, int hospitalId) {
        edit(context).putInt("hospitalId", hospitalId).apply();
    }

    /**
     * Each journey flag has its own key, so setting one does not reset the others.
     */
    public static void setIncidentStarted(Context context, boolean started) {
        edit(context).putBoolean("incidentStarted", started).apply();
    }

    public static void setDispatched(Context context, boolean dispatched) {
        edit(context).putBoolean("dispatched", dispatched).apply();
    }

    public static void setArrivedAtScene(Context context, boolean arrived) {
        edit(context).putBoolean("arrivedAtScene", arrived).apply();
    }

    public static void setTransporting(Context context, boolean transporting) {
        edit(context).putBoolean("transporting", transporting).apply();
    }

    /** Forgets the whole session (on logout or when the server ends it). */
    public static void clearSession(Context context) {
        // clear removes every key in the file, including permissionStage and the odometer
        // readings. Every getter then falls back to its default: for example, getIncidentId gives
        // "-1" and isOnSceneCall gives true.
        edit(context).clear().apply();
    }
}

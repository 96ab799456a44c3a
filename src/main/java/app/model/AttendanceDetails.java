/*
 * Holds three values under the JSON keys in their annotations: driverName, paramedicName and
 * ambulanceStatus. Nothing in the class sets them, and a key that was absent leaves its getter
 * returning null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Who is logged in on one ambulance: its driver, its paramedic and its status.
 */
public final class AttendanceDetails {

    @SerializedName("driverName")
    private String driverName;

    @SerializedName("paramedicName")
    private String paramedicName;

    @SerializedName("ambulanceStatus")
    private String ambulanceStatus;

    public final String getDriverName() {
        return driverName;
    }

    public final String getParamedicName() {
        return paramedicName;
    }

    public final String getAmbulanceStatus() {
        return ambulanceStatus;
    }
}

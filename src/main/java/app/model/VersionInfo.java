/*
 * Carries a version record from JSON: an id, a device platform, a location path, a current version
 * number and a last compulsory version number. equals and hashCode compare and fold all five
 * fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class VersionInfo {
    @SerializedName("id")
    private final String id;
    @SerializedName("devicePlatform")
    private final String devicePlatform;
    @SerializedName("locationPath")
    private final String locationPath;
    @SerializedName("currentVersion")
    private final int currentVersion;
    @SerializedName("lastCompulsoryVersion")
    private final int lastCompulsoryVersion;

    // The argument is ignored; every field takes its default value.
    public VersionInfo(int flags) {
        id = "";
        devicePlatform = "";
        locationPath = "";
        currentVersion = 0;
        lastCompulsoryVersion = 0;
    }

    /**
     * Delegates to the int constructor with 0, so Gson starts every object from those defaults.
     */
    public VersionInfo() {
        this(0);
    }

    @Override
    public int hashCode() {
        // Uses the form 31 * result + next, starting from the id's hash. It calls hashCode on the
        // strings without null checks, relying on both constructors setting them to non-null
        // values.
        int result = id.hashCode();
        result = 31 * result + devicePlatform.hashCode();
        result = 31 * result + locationPath.hashCode();
        result = 31 * result + Integer.hashCode(currentVersion);
        result = 31 * result + Integer.hashCode(lastCompulsoryVersion);
        return result;
    }

    @Override
    public String toString() {
        return "VersionInfo(id=" + id + ", devicePlatform=" + devicePlatform + ", locationPath=" + locationPath + ", currentVersion=" + currentVersion + ", lastCompulsoryVersion=" + lastCompulsoryVersion + ')';
    }

    public final int getCurrentVersion() {
        return currentVersion;
    }

    public final int getLastCompulsoryVersion() {
        return lastCompulsoryVersion;
    }

    public final String getLocationPath() {
        return locationPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VersionInfo)) return false;

        VersionInfo that = (VersionInfo) o;

        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(devicePlatform, that.devicePlatform)) return false;
        if (!Intrinsics.areEqual(locationPath, that.locationPath)) return false;
        // The version numbers are primitive ints, so they are compared with != and == rather than
        // through areEqual.
        if (currentVersion != that.currentVersion) return false;
        return lastCompulsoryVersion == that.lastCompulsoryVersion;
    }
}

/*
 * Holds a device id and its VersionInfo as read by Gson from deviceId and versionInfo, with value
 * equality over both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class DeviceInfo {

    @SerializedName("deviceId")
    private final int deviceId;

    @SerializedName("versionInfo")
    private final VersionInfo versionInfo;

    /**
     * Gson can use this no-argument constructor and then write JSON values over the fields. The
     * defaults leave versionInfo non-null when the key is absent, and hashCode depends on that
     * because it calls versionInfo.hashCode() directly.
     */
    public DeviceInfo() {
        this.deviceId = 0;
        this.versionInfo = new VersionInfo(0);
    }

    public final int getDeviceId() {
        return deviceId;
    }

    public final VersionInfo getVersionInfo() {
        return versionInfo;
    }

    @Override
    public String toString() {
        return new StringBuilder("DeviceInfo(deviceId=")
                .append(deviceId)
                .append(", versionInfo=")
                .append(versionInfo)
                .append(')')
                .toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof DeviceInfo)) return false;
        final DeviceInfo deviceInfo = (DeviceInfo) other;
        return (deviceId == deviceInfo.deviceId)
                && Intrinsics.areEqual(versionInfo, deviceInfo.versionInfo);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(deviceId);
        return 31 * result + versionInfo.hashCode();
    }
}

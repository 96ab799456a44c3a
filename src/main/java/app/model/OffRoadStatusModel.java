/*
 * Wraps the numeric ambulance status from JSON, and getStatus turns it into a ServerStatus value.
 * The raw number defaults to 1. A null or any number not listed in the enum resolves to ONLINE.
 * equals, hashCode and toString work on the raw number, not on the enum.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OffRoadStatusModel {

    @SerializedName("ambStatus")
    private Integer status;

    public OffRoadStatusModel() {
        status = 1;
    }

    /**
     * Codes are not in numeric order and some numbers are skipped. Lookup goes by value, so the
     * declaration order doesn't matter, but each value must stay unique because the first match
     * wins.
     */
    public enum ServerStatus {
        ONLINE(1),
        BUSY(2),
        TYRE_LIFE(14),
        ACCIDENTAL(7),
        STANDBY_OXYGEN(8),
        STANDBY_FUEL(9),
        OFF_ROAD_ON_ROAD(12),
        PREVENTIVE(16),
        BREAKDOWN(18);

        public static final Companion Companion = new Companion();

        private final int value;

        private ServerStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        public static final class Companion {
        }
    }

    /**
     * Maps the server value to its status, falling back to {@link ServerStatus#ONLINE}.
     */
    public final ServerStatus getStatus() {
        // Examples: ambStatus 7 resolves to ACCIDENTAL, 3 matches nothing and falls back to
        // ONLINE, and null is treated as 1, which is also ONLINE.
        final int value = this.status != null ? this.status.intValue() : 1;

        final ServerStatus[] values = ServerStatus.values();

        ServerStatus status = null;

        for (final ServerStatus temp : values) {
            // The int is autoboxed for equals, so this compares numeric values rather than object
            // references.
            if (Integer.valueOf(temp.getValue()).equals(value)) {
                status = temp;
                break;
            }
        }

        return status == null ? ServerStatus.ONLINE : status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof OffRoadStatusModel))
            return false;

        final OffRoadStatusModel data = (OffRoadStatusModel) other;

        if (!Intrinsics.areEqual(this.status, data.status))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.status == null ? 0 : this.status.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder message = new StringBuilder();
        message.append("OffRoadStatusModel(");
        message.append("offRoadServerStatus=").append(this.status);
        message.append(')');
        return message.toString();
    }
}

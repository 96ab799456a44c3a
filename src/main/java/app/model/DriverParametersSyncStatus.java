/*
 * Carries a driver-parameter sync result that Gson fills from the JSON keys in the annotations and
 * that can be flattened into an Android Parcel. writeToParcel and ParcelCreator.createFromParcel
 * must handle the six fields in the same order, with each boolean stored as an int. getStatus
 * turns the numeric code into a SyncStatus constant by ordinal. equals and hashCode compare all
 * six fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DriverParametersSyncStatus implements Parcelable {

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DriverParametersSyncStatus> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<DriverParametersSyncStatus> {
        @Override
        public final DriverParametersSyncStatus createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so these reads follow writeToParcel
            // exactly, and any nonzero int becomes true. If the parcel holds a null string, the
            // constructor throws instead of returning an instance.
            return new DriverParametersSyncStatus(parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final DriverParametersSyncStatus[] newArray(int size) {
            return new DriverParametersSyncStatus[size];
        }
    }

    // The status code is the ordinal of the status; unknown codes map to OTHER.
    public final SyncStatus getStatus() {
        // Example: code 3 passes OTHER(0), ACKNOWLEDGE(1) and START_FROM_BASE(2), then returns
        // AT_SCENE(3). Codes such as -1 or 10 match no ordinal and fall back to OTHER.
        int statusCode = getStatusCode();
        for (SyncStatus status : SyncStatus.values()) {
            if (status.ordinal() == statusCode) {
                return status;
            }
        }
        return SyncStatus.OTHER;
    }

    @SerializedName("code")
    private int statusCode;

    @SerializedName("message")
    private final String message;

    /**
     * The key must match the server's JSON spelling exactly. The Java field name can change, but
     * the annotation string cannot.
     */
    @SerializedName("outOfSych")
    private final boolean outOfSync;

    @SerializedName("odometer")
    private final int odometer;

    @SerializedName("paraAtHosp")
    private final boolean patientAtHospital;

    @SerializedName("paraPtnHandover")
    private final boolean patientHandover;

    /**
     * Gives code 0, which getStatus reports as OTHER, plus an empty message, odometer 0 and all
     * flags false.
     */
    public DriverParametersSyncStatus() {
        this(0);
    }

    public DriverParametersSyncStatus(int serverStatus) {
        this(serverStatus, "", false, 0, false, false);
    }

    public DriverParametersSyncStatus(int serverStatus, String message, boolean outOfSych, int odometer, boolean patientAtHospital, boolean patientHandover) {
        // A null message throws here before any field is set, so hashCode can call
        // message.hashCode() on instances built through this constructor.
        Intrinsics.checkNotNullParameter(message, "message");
        this.statusCode = serverStatus;
        this.message = message;
        this.outOfSync = outOfSych;
        this.odometer = odometer;
        this.patientAtHospital = patientAtHospital;
        this.patientHandover = patientHandover;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            if(!(other instanceof DriverParametersSyncStatus)) {
                result = false;
            }
            else if(this.statusCode != ((DriverParametersSyncStatus)other).statusCode) {
                result = false;
            }
            else if(!Intrinsics.areEqual(this.message, ((DriverParametersSyncStatus)other).message)) {
                result = false;
            }
            else if(this.outOfSync != (((DriverParametersSyncStatus)other).outOfSync)) {
                result = false;
            }
            else if(this.odometer != (((DriverParametersSyncStatus)other).odometer)) {
                result = false;
            }
            else if(this.patientAtHospital != (((DriverParametersSyncStatus)other).patientAtHospital)) {
                result = false;
            }
            else if(this.patientHandover != (((DriverParametersSyncStatus)other).patientHandover)) {
                result = false;
            }
        }
        return result;
    }

    public final boolean isOutOfSync() {
        return this.outOfSync;
    }

    public final boolean isPatientAtHospital() {
        return this.patientAtHospital;
    }

    public final boolean isPatientHandover() {
        return this.patientHandover;
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals compares, with booleans adding 1 or 0, so equal
        // objects hash alike. In the default instance every term is 0 (an empty string hashes to
        // 0), so it hashes to 0.
        int hash = (((Integer.hashCode(this.statusCode) * 31 + this.message.hashCode()) * 31 + (this.outOfSync ? 1 : 0)) * 31 + Integer.hashCode(this.odometer)) * 31 + (this.patientAtHospital ? 1 : 0);
        return hash * 31 + (this.patientHandover ? 1 : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("DriverParametersSyncStatus(serverIncidentStatus=");
        builder.append(this.statusCode);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", outOfSych=");
        builder.append(this.outOfSync);
        builder.append(", prevOdometer=");
        builder.append(this.odometer);
        builder.append(", patientAtHosp=");
        builder.append(this.patientAtHospital);
        builder.append(", patientPtnHandover=");
        builder.append(this.patientHandover);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order is the contract with createFromParcel. Adding or moving a field needs the
        // same change there, or every later value is read from the wrong slot.
        out.writeInt(this.statusCode);
        out.writeString(this.message);
        out.writeInt(this.outOfSync ? 1 : 0);
        out.writeInt(this.odometer);
        out.writeInt(this.patientAtHospital ? 1 : 0);
        out.writeInt(this.patientHandover ? 1 : 0);
    }

    /**
     * Declaration order fixes each ordinal that getStatus matches against the server code, so
     * inserting or reordering constants changes what every code means.
     */
    public enum SyncStatus {
        OTHER,
        ACKNOWLEDGE,
        START_FROM_BASE,
        AT_SCENE,
        FROM_SCENE,
        AT_HOSPITAL,
        PATIENT_HANDOVER,
        BACK_TO_BASE,
        COMPLETED,
        ABANDONED;

        public static final Companion Companion = new Companion();

        public static final class Companion {

        }
    }
}

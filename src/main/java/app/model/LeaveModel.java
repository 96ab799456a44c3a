/*
 * Represents one leave application. Its reason, date range, numeric server status, rejection
 * reason and user name come from JSON through Gson, and leaveAction is an extra public int.
 * getStatus reads the stored status code back as a LeaveStatus by matching it against each
 * constant's value, and LeaveStatus.toString supplies a display label. The class is Parcelable so
 * it can pass between Android components. writeToParcel writes the eight fields in a fixed order,
 * and the CREATOR reads them back in that same order through the full constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveModel implements Parcelable {

    /**
     * Each constant carries the integer the server uses for it. OTHER's 0 is also what the
     * no-argument constructor stores, so a fresh LeaveModel reports OTHER.
     */
    public enum LeaveStatus {
        OTHER(0),
        APPLIED(1),
        APPROVED(2),
        PENDING(3),
        REJECTED(4),
        CANCEL(5);

        public static final Companion Companion = new Companion();
        private final int value;

        LeaveStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        /**
         * Maps each named constant to a display label; for example, CANCEL gives "Canceled". OTHER
         * falls through to Enum.toString and prints "OTHER".
         */
        public String toString() {
            String name = name();
            return Intrinsics.areEqual(name, APPLIED.name()) ? "Applied"
                    : Intrinsics.areEqual(name, APPROVED.name()) ? "Approved"
                    : Intrinsics.areEqual(name, PENDING.name()) ? "Pending"
                    : Intrinsics.areEqual(name, REJECTED.name()) ? "Rejected"
                    : Intrinsics.areEqual(name, CANCEL.name()) ? "Canceled" : super.toString();
        }

        /**
         * Declares no members. The lookup by value lives in LeaveModel.getStatus.
         */
        public static final class Companion {}
    }

    @SerializedName("id")
    private int id;
    @SerializedName("reason")
    private String reason;
    @SerializedName("startDateTime")
    private Date fromDate;
    @SerializedName("endDateTime")
    private Date toDate;
    @SerializedName("status")
    private int serverStatus;
    @SerializedName("rejectionReason")
    private String rejectionReason;
    @SerializedName("userName")
    private String userName;
    public int leaveAction;

    public LeaveModel(int id, String reason, Date fromDate, Date toDate, int serverStatus, String rejectionReason, String userName, int leaveAction) {
        super();
        this.id = id;
        this.reason = reason;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.serverStatus = serverStatus;
        this.rejectionReason = rejectionReason;
        this.userName = userName;
        this.leaveAction = leaveAction;
    }

    /**
     * Gson can build through this constructor and then overwrite only the fields present in the
     * JSON. Absent reason, rejectionReason and userName stay "", and absent dates stay null.
     */
    public LeaveModel() {
        this(0, "", null, null, 0, "", "", 0);
    }

    public final int getId() {
        return this.id;
    }

    public final String getReason() {
        return this.reason;
    }

    public final Date getFromDate() {
        return this.fromDate;
    }

    public final Date getToDate() {
        return this.toDate;
    }

    public final String getRejectionReason() {
        return this.rejectionReason;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Changing the code here changes what getStatus reports and also changes equals and hashCode.
     */
    public final void setServerStatus(int serverStatus) {
        this.serverStatus = serverStatus;
    }

    // Maps the numeric server status to its enum value; unknown values map to OTHER
    public final LeaveStatus getStatus() {
        // Scans the six constants in order. For example, serverStatus 4 returns REJECTED, while 9
        // matches none and returns OTHER.
        for (LeaveStatus status : LeaveStatus.values()) {
            if (status.getValue() == this.serverStatus) {
                return status;
            }
        }
        return LeaveStatus.OTHER;
    }

    public String toString() {
        return "LeaveModel(id=" + this.id + ", reason=" + this.reason + ", fromDate=" + this.fromDate + ", toDate=" + this.toDate + ", serverStatus=" + this.serverStatus + ", rejectionReason=" + this.rejectionReason + ", userName=" + this.userName + ", leaveAction=" + this.leaveAction + ')';
    }


    public int hashCode() {
        int result = Integer.hashCode(this.id);
        // reason is hashed without a null check, unlike rejectionReason and userName below.
        result = (result * 31) + this.reason.hashCode();
        result = (result * 31) + (this.fromDate != null ? this.fromDate.hashCode() : 0);
        result = (result * 31) + (this.toDate != null ? this.toDate.hashCode() : 0);
        result = (result * 31) + Integer.hashCode(this.serverStatus);
        result = (result * 31) + (this.rejectionReason != null ? this.rejectionReason.hashCode() : 0);
        result = (result * 31) + (this.userName != null ? this.userName.hashCode() : 0);
        result = (result * 31) + Integer.hashCode(this.leaveAction);
        return result;
    }


    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LeaveModel)) {
            return false;
        } else {
            LeaveModel that = (LeaveModel) other;
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.reason, that.reason)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fromDate, that.fromDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.toDate, that.toDate)) {
                return false;
            } else if (this.serverStatus != that.serverStatus) {
                return false;
            } else if (!Intrinsics.areEqual(this.rejectionReason, that.rejectionReason)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userName, that.userName)) {
                return false;
            } else {
                return this.leaveAction == that.leaveAction;
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Dates go through writeSerializable because Parcel has no method for Date. The order of these
     * eight writes must match the reads in createFromParcel exactly, or values land in the wrong
     * fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.reason);
        dest.writeSerializable(this.fromDate);
        dest.writeSerializable(this.toDate);
        dest.writeInt(this.serverStatus);
        dest.writeString(this.rejectionReason);
        dest.writeString(this.userName);
        dest.writeInt(this.leaveAction);
    }


    public static final Parcelable.Creator<LeaveModel> CREATOR = new LeaveModel.LeaveModelCreator();

    public static final class LeaveModelCreator implements Parcelable.Creator {
        public LeaveModel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each read consumes the next value in the
            // order writeToParcel wrote them. The casts restore the Date objects, and a null date
            // comes back as null.
            return new LeaveModel(parcel.readInt(), parcel.readString(), (Date) parcel.readSerializable(), (Date) parcel.readSerializable(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt());
        }


        /**
         * Parcelable.Creator requires this to build typed arrays, whose slots start out null.
         */
        public LeaveModel[] newArray(int size) {
            return new LeaveModel[size];
        }
    }

}

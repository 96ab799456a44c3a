/*
 * Holds one vehicle maintenance request with its dates, costs, remark and status text, filled from
 * JSON by Gson. reqId and requestDate also accept the alternate keys reReqId and reReqDate. The
 * status string is kept raw and read on demand by getStatusType, which matches it
 * case-insensitively to a MaintenanceStatus whose toString gives a display label. Costs stay as
 * strings exactly as received. The class is Parcelable: writeToParcel and the CREATOR's
 * createFromParcel move the eight fields in one fixed order through the full constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MaintenanceRequest implements Parcelable {

    /**
     * Constant names are matched against the raw status text, so renaming a constant changes which
     * server strings it recognises.
     */
    public enum MaintenanceStatus {
        OTHER,
        PENDING,
        APPROVED,
        REJECTED,
        COMPLETED;

        public static final Companion Companion = new Companion();

        /**
         * For example, COMPLETED gives "Completed". OTHER falls through to Enum.toString and
         * prints "OTHER".
         */
        public String toString() {
            String name = name();
            return Intrinsics.areEqual(name, PENDING.name()) ? "Pending"
                    : Intrinsics.areEqual(name, APPROVED.name()) ? "Approved"
                    : Intrinsics.areEqual(name, REJECTED.name()) ? "Rejected"
                    : Intrinsics.areEqual(name, COMPLETED.name()) ? "Completed" : super.toString();
        }

        public static final class Companion {}
    }

    /**
     * Gson fills this field from either "reqId" or "reReqId". When both keys appear, the one read
     * last wins.
     */
    @SerializedName(value = "reqId", alternate = "reReqId")
    private final int reqId;
    @SerializedName(value = "reqDate", alternate = "reReqDate")
    private final Date requestDate;
    @SerializedName(value = "status")
    private final String status;
    @SerializedName(value = "remark")
    private final String remark;
    @SerializedName(value = "vehicleNumber")
    private final String vehicleNumber;
    @SerializedName(value = "approvedCost")
    private final String approvedCost;
    @SerializedName(value = "exOnroadDatetime")
    private final Date expectedDate;
    /**
     * This key starts with a capital letter, unlike the others, and Gson matches keys
     * case-sensitively, so the JSON must use exactly "EstimatedCost".
     */
    @SerializedName(value = "EstimatedCost")
    private final String estimatedCost;

    public MaintenanceRequest(int reqId, Date requestDate, String status, String remark, String vehicleNumber, String approvedCost, Date expectedDate, String estimatedCost) {
        super();
        this.reqId = reqId;
        this.requestDate = requestDate;
        this.status = status;
        this.remark = remark;
        this.vehicleNumber = vehicleNumber;
        this.approvedCost = approvedCost;
        this.expectedDate = expectedDate;
        this.estimatedCost = estimatedCost;
    }

    /**
     * Exposes reqId under the name getId; the parcel, equals and hashCode also use reqId.
     */
    public final int getId() {
        return this.reqId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final String getApprovedCost() {
        return this.approvedCost;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final Date getRequestDate() {
        return this.requestDate;
    }

    public final String getEstimatedCost() {
        return this.estimatedCost;
    }

    public final Date getExpectedDate() {
        return this.expectedDate;
    }

    // Matches the status name ignoring case; unknown names map to OTHER
    public final MaintenanceStatus getStatusType() {
        // A null status becomes "", which equals no constant name and so yields OTHER. For
        // example, "approved" yields APPROVED and "in progress" yields OTHER.
        String status = this.status != null ? this.status : "";
        for (MaintenanceStatus value : MaintenanceStatus.values()) {
            if (StringsKt.equals(value.name(), status, true)) {
                return value;
            }
        }
        return MaintenanceStatus.OTHER;
    }

    public String toString() {
        return "MaintenanceRequestModel(id=" + this.reqId + ", requestDate=" + this.requestDate + ", serverStatus=" + this.status + ", remark=" + this.remark + ", vehicleNumber=" + this.vehicleNumber + ", approvedCost=" + this.approvedCost + ", expectedDate=" + this.expectedDate + ", estimatedCost=" + this.estimatedCost + ')';
    }

    /**
     * Gson can build through this constructor and then set only the keys present in the JSON.
     * Absent dates stay null, and absent strings stay "".
     */
    public MaintenanceRequest() {
        this(0,null,"","","","",null,"");
    }


    /**
     * Folds all eight fields, each null-checked, with multiplier 31, in the order equals compares
     * them.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.reqId);
        result = (result * 31) + (this.requestDate != null ? this.requestDate.hashCode() : 0);
        result = (result * 31) + (this.status != null ? this.status.hashCode() : 0);
        result = (result * 31) + (this.remark != null ? this.remark.hashCode() : 0);
        result = (result * 31) + (this.vehicleNumber != null ? this.vehicleNumber.hashCode() : 0);
        result = (result * 31) + (this.approvedCost != null ? this.approvedCost.hashCode() : 0);
        result = (result * 31) + (this.expectedDate != null ? this.expectedDate.hashCode() : 0);
        result = (result * 31) + (this.estimatedCost != null ? this.estimatedCost.hashCode() : 0);
        return result;
    }


    /**
     * Returns at the first differing field. Intrinsics.areEqual treats two nulls as equal, and the
     * status comparison is case-sensitive, unlike getStatusType.
     */
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MaintenanceRequest)) {
            return false;
        } else {
            MaintenanceRequest that = (MaintenanceRequest) other;
            if (this.reqId != that.reqId) {
                return false;
            } else if (!Intrinsics.areEqual(this.requestDate, that.requestDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.remark, that.remark)) {
                return false;
            } else if (!Intrinsics.areEqual(this.vehicleNumber, that.vehicleNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.approvedCost, that.approvedCost)) {
                return false;
            } else if (!Intrinsics.areEqual(this.expectedDate, that.expectedDate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.estimatedCost, that.estimatedCost);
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
     * Dates are written as Serializable because Parcel has no Date method. The order of the eight
     * writes must stay in step with the reads in createFromParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.reqId);
        dest.writeSerializable(this.requestDate);
        dest.writeString(this.status);
        dest.writeString(this.remark);
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.approvedCost);
        dest.writeSerializable(this.expectedDate);
        dest.writeString(this.estimatedCost);
    }


    public static final Parcelable.Creator<MaintenanceRequest> CREATOR = new MaintenanceRequest.MaintenanceRequestCreator();

    public static final class MaintenanceRequestCreator implements Parcelable.Creator {
        public MaintenanceRequest createFromParcel(Parcel parcel) {
            // Reads in exactly the order writeToParcel wrote, relying on left-to-right argument
            // evaluation. A null date written by writeSerializable comes back as null.
            return new MaintenanceRequest(parcel.readInt(), (Date) parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (Date) parcel.readSerializable(), parcel.readString());
        }


        /**
         * Parcelable.Creator requires this to build typed arrays, whose slots start out null.
         */
        public MaintenanceRequest[] newArray(int size) {
            return new MaintenanceRequest[size];
        }
    }

}

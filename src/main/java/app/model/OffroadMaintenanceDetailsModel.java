/*
 * Carries the details of one off-road maintenance request: an expected date, odometer readings,
 * remarks, district managers, informed parties, uploaded images and costs. Gson fills it as a
 * read-only value, and it can travel inside an Android Parcel. Every reference field may be null,
 * and the no-argument constructor leaves all of them null with a request id of 0. writeToParcel
 * writes the fields in a fixed sequence, and the nested Creator reads them back in that sequence,
 * using presence markers for the ServerModel values. equals and hashCode compare all twelve
 * fields, and the list getters hand out the stored lists themselves.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import com.google.gson.annotations.SerializedName;

public final class OffroadMaintenanceDetailsModel implements Parcelable {

    public static final Parcelable.Creator<OffroadMaintenanceDetailsModel> CREATOR = new Creator();

    @SerializedName("requestId")
    private final int
    requestId;

    /**
     * Gson fills this Date from the exOnroadDatetime key. How that text is parsed depends on the
     * Gson date settings in use, which this class does not set.
     */
    @SerializedName("exOnroadDatetime")
    private final Date
    expectedDate;

    @SerializedName("endOdometer")
    private final String
    endOdometer;

    @SerializedName("previosOdometer")
    private final String
    previousOdometer;

    @SerializedName("remark")
    private final String
    remark;

    @SerializedName("otherUserRemark")
    private final String
    otherUserRemark;

    @SerializedName("stdremark")
    private final ServerModel
    standardRemark;

    @SerializedName("distManager")
    private final ArrayList<ServerModel>
    districtManagers;

    @SerializedName("informedTo")
    private final ArrayList<String>
    informedTo;

    @SerializedName("uploadedImages")
    private final ArrayList<String>
    uploadedImages;

    @SerializedName("estimateCost")
    private final String
    estimateCost;

    @SerializedName("approvedCost")
    private final String
    approvedCost;

    public OffroadMaintenanceDetailsModel() {
        // Leaves requestId at 0 and every reference field null, so code that reads a default
        // instance must null-check each getter result.
        this(0, null, null, null, null, null, null, null, null, null, null, null);
    }

    public OffroadMaintenanceDetailsModel(int requestId, Date expectedDate, String endOdometer, String previousOdometer, String remark, String otherUserRemark, ServerModel standardRemark, ArrayList<ServerModel> districtManagers, ArrayList<String> informedTo, ArrayList<String> uploadedImages, String estimateCost, String approvedCost) {
        this.requestId = requestId;
        this.expectedDate = expectedDate;
        this.endOdometer = endOdometer;
        this.previousOdometer = previousOdometer;
        this.remark = remark;
        this.otherUserRemark = otherUserRemark;
        this.standardRemark = standardRemark;
        this.districtManagers = districtManagers;
        this.informedTo = informedTo;
        this.uploadedImages = uploadedImages;
        this.estimateCost = estimateCost;
        this.approvedCost = approvedCost;
    }

    public final String getApprovedCost() {
        return this.approvedCost;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares field by field with the null-safe Intrinsics.areEqual. Lists match only when
        // they hold equal elements in the same order, and a null list never equals an empty one.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffroadMaintenanceDetailsModel)) {
            return false;
        }
        OffroadMaintenanceDetailsModel offroadMaintenanceDetailsModel = (OffroadMaintenanceDetailsModel) obj;
        if (this.requestId != offroadMaintenanceDetailsModel.requestId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expectedDate, offroadMaintenanceDetailsModel.expectedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endOdometer, offroadMaintenanceDetailsModel.endOdometer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousOdometer, offroadMaintenanceDetailsModel.previousOdometer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remark, offroadMaintenanceDetailsModel.remark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserRemark, offroadMaintenanceDetailsModel.otherUserRemark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.standardRemark, offroadMaintenanceDetailsModel.standardRemark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.districtManagers, offroadMaintenanceDetailsModel.districtManagers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.informedTo, offroadMaintenanceDetailsModel.informedTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploadedImages, offroadMaintenanceDetailsModel.uploadedImages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.estimateCost, offroadMaintenanceDetailsModel.estimateCost)) {
            return false;
        }
        return Intrinsics.areEqual(this.approvedCost, offroadMaintenanceDetailsModel.approvedCost);
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies the running total by 31, with nulls
        // adding 0. With only requestId set to 1 and every other field null, the result is 31 to
        // the eleventh power, wrapped to an int.
        int requestIdHash = Integer.hashCode(this.requestId) * 31;
        Date expectedDate = this.expectedDate;
        int approvedCostHash = 0;
        int expectedDateHash = (requestIdHash + (expectedDate == null ? 0 : expectedDate.hashCode())) * 31;
        String endOdometer = this.endOdometer;
        int endOdometerHash = (expectedDateHash + (endOdometer == null ? 0 : endOdometer.hashCode())) * 31;
        String previousOdometer = this.previousOdometer;
        int previousOdometerHash = (endOdometerHash + (previousOdometer == null ? 0 : previousOdometer.hashCode())) * 31;
        String remark = this.remark;
        int remarkHash = (previousOdometerHash + (remark == null ? 0 : remark.hashCode())) * 31;
        String otherUserRemark = this.otherUserRemark;
        int otherUserRemarkHash = (remarkHash + (otherUserRemark == null ? 0 : otherUserRemark.hashCode())) * 31;
        ServerModel standardRemark = this.standardRemark;
        int standardRemarkHash = (otherUserRemarkHash + (standardRemark == null ? 0 : standardRemark.hashCode())) * 31;
        ArrayList<ServerModel> districtManagers = this.districtManagers;
        int districtManagersHash = (standardRemarkHash + (districtManagers == null ? 0 : districtManagers.hashCode())) * 31;
        ArrayList<String> informedTo = this.informedTo;
        int informedToHash = (districtManagersHash + (informedTo == null ? 0 : informedTo.hashCode())) * 31;
        ArrayList<String> uploadedImages = this.uploadedImages;
        int uploadedImagesHash = (informedToHash + (uploadedImages == null ? 0 : uploadedImages.hashCode())) * 31;
        String estimateCost = this.estimateCost;
        int estimateCostHash = (uploadedImagesHash + (estimateCost == null ? 0 : estimateCost.hashCode())) * 31;
        String approvedCost = this.approvedCost;
        // approvedCost is added last without a further multiplication, so it shifts the total by
        // exactly its own hash.
        if (approvedCost != null) {
            approvedCostHash = approvedCost.hashCode();
        }
        return estimateCostHash + approvedCostHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OffroadMaintenanceDetailsModel(id=");
        sb.append(this.requestId);
        sb.append(", expectedDate=");
        sb.append(this.expectedDate);
        sb.append(", startOdometer=");
        sb.append(this.endOdometer);
        sb.append(", endOdometer=");
        sb.append(this.previousOdometer);
        sb.append(", remark=");
        sb.append(this.remark);
        sb.append(", otherUserRemark=");
        sb.append(this.otherUserRemark);
        sb.append(", standardRemark=");
        sb.append(this.standardRemark);
        sb.append(", districtManager=");
        sb.append(this.districtManagers);
        sb.append(", informedTo=");
        sb.append(this.informedTo);
        sb.append(", uploadedImages=");
        sb.append(this.uploadedImages);
        sb.append(", estimateCost=");
        sb.append(this.estimateCost);
        sb.append(", approvedCost=");
        sb.append(this.approvedCost);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's equality and
     * hash.
     */
    public final ArrayList<ServerModel> getDistrictManagers() {
        return this.districtManagers;
    }

    public final String getEstimateCost() {
        return this.estimateCost;
    }

    public final Date getExpectedDate() {
        return this.expectedDate;
    }

    public final int getRequestId() {
        return this.requestId;
    }

    public final ArrayList<String> getInformedTo() {
        return this.informedTo;
    }

    public final String getOtherUserRemark() {
        return this.otherUserRemark;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final ServerModel getStandardRemark() {
        return this.standardRemark;
    }

    public final String getEndOdometer() {
        return this.endOdometer;
    }

    public final ArrayList<String> getUploadedImages() {
        return this.uploadedImages;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.requestId);
        // The Date goes through Java serialization, so createFromParcel must read it with
        // readSerializable at this same position; a null date round-trips as null.
        parcel.writeSerializable(this.expectedDate);
        parcel.writeString(this.endOdometer);
        parcel.writeString(this.previousOdometer);
        parcel.writeString(this.remark);
        parcel.writeString(this.otherUserRemark);
        // Nullable values are preceded by a marker: 0 for null, 1 for present
        ServerModel standardRemark = this.standardRemark;
        if (standardRemark == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            standardRemark.writeToParcel(parcel, flags);
        }
        ArrayList<ServerModel> districtManagers = this.districtManagers;
        if (districtManagers == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The element count follows the marker, and each ServerModel is written with no marker
            // of its own, so the reader expects exactly that many records back to back.
            parcel.writeInt(districtManagers.size());
            for (ServerModel manager : districtManagers) {
                manager.writeToParcel(parcel, flags);
            }
        }
        // writeStringList records a null list differently from an empty one, and
        // createStringArrayList returns null for it, so both cases survive the trip.
        parcel.writeStringList(this.informedTo);
        parcel.writeStringList(this.uploadedImages);
        parcel.writeString(this.estimateCost);
        parcel.writeString(this.approvedCost);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in exactly the order writeToParcel wrote. Adding, removing or reordering a
            // field on only one side shifts every later read onto the wrong values.
            int requestId = parcel.readInt();
            Date expectedDate = (Date) parcel.readSerializable();
            String endOdometer = parcel.readString();
            String previousOdometer = parcel.readString();
            String remark = parcel.readString();
            String otherUserRemark = parcel.readString();
            int hasStandardRemark = parcel.readInt();
            ArrayList districtManagers = null;
            // A 0 marker means nothing was written for the standard remark, so nothing is read for
            // it; otherwise ServerModel's own Creator reads its fields from this position.
            ServerModel standardRemark = hasStandardRemark == 0 ? null : ServerModel.CREATOR.createFromParcel(parcel);
            // A nonzero marker means a size and that many ServerModel records follow; marker 1
            // with size 0 yields an empty list, not null.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                districtManagers = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    districtManagers.add(ServerModel.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList<String> informedTo = parcel.createStringArrayList();
            ArrayList<String> uploadedImages = parcel.createStringArrayList();
            String estimateCost = parcel.readString();
            String approvedCost = parcel.readString();
            return new OffroadMaintenanceDetailsModel(requestId, expectedDate, endOdometer, previousOdometer, remark, otherUserRemark, standardRemark, districtManagers, informedTo, uploadedImages, estimateCost, approvedCost);
        }

        @Override
        public final Object[] newArray(int size) {
            return new OffroadMaintenanceDetailsModel[size];
        }
    }
}

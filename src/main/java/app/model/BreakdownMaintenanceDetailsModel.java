/*
 * Carries the details of one ambulance breakdown maintenance request: odometer readings, remarks,
 * type, severity, workshop, costs, people informed, uploaded image references and an expected
 * back-on-road time. Gson fills it from JSON, and it also travels as a Parcelable. writeToParcel
 * and the nested creator share one format that must be read in the exact order it was written,
 * with 0 or 1 markers before the two nullable ServerModel values. All fifteen fields are final and
 * set once by the long constructor, whose parameter order differs from the field order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BreakdownMaintenanceDetailsModel implements Parcelable {

    /**
     * Android finds this creator through the static field named CREATOR when it unparcels an
     * instance.
     */
    public static final Parcelable.Creator<BreakdownMaintenanceDetailsModel> CREATOR = new BreakdownDetailsParcelCreator();

    @SerializedName("requestId")
    private final int requestId;

    @SerializedName("exOnroadDatetime")
    private final Date exOnroadDatetime;

    @SerializedName("endOdometer")
    private final String endOdometer;

    /**
     * Gson fills a field only when the JSON key matches exactly, so keys such as previosOdometer,
     * brakdownSeverity and stdremark have to keep their spelling.
     */
    @SerializedName("previosOdometer")
    private final String previousOdometer;

    @SerializedName("remark")
    private final String remark;

    @SerializedName("breakdownType")
    private final String breakdownType;

    @SerializedName("brakdownSeverity")
    private final String breakdownSeverity;

    @SerializedName("workShop")
    private final String workShop;

    @SerializedName("otherUserRemark")
    private final String otherUserRemark;

    @SerializedName("stdremark")
    private final ServerModel standardRemark;

    @SerializedName("distManager")
    private final ArrayList<ServerModel> distManager;

    @SerializedName("informedTo")
    private final ArrayList<String> informedTo;

    @SerializedName("uploadedImages")
    private final ArrayList<String> uploadedImages;

    @SerializedName("estimateCost")
    private final String estimateCost;

    @SerializedName("approvedCost")
    private final String approvedCost;

    public BreakdownMaintenanceDetailsModel() {
        // Gives requestId 0 and leaves every other field null, including the three lists.
        this(0, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameters come in a different order from the fields. The remark object is second, the three
     * lists come near the end, and the final Date parameter becomes exOnroadDatetime. Positional
     * callers must follow this order, as createFromParcel does.
     */
    public BreakdownMaintenanceDetailsModel(
            int requestId,
            ServerModel standardRemark, String endOdometer, String previousOdometer,
            String remark, String breakdownType, String breakdownSeverity,
            String workShop, String otherUserRemark,
            String estimateCost, String approvedCost,
            ArrayList<ServerModel> districtManager, ArrayList<String> informedTo,
            ArrayList<String> uploadedImages, Date expectedDate) {
        this.requestId = requestId;
        this.exOnroadDatetime = expectedDate;
        this.endOdometer = endOdometer;
        this.previousOdometer = previousOdometer;
        this.remark = remark;
        this.breakdownType = breakdownType;
        this.breakdownSeverity = breakdownSeverity;
        this.workShop = workShop;
        this.otherUserRemark = otherUserRemark;
        this.standardRemark = standardRemark;
        this.distManager = districtManager;
        this.informedTo = informedTo;
        this.uploadedImages = uploadedImages;
        this.estimateCost = estimateCost;
        this.approvedCost = approvedCost;
    }

    public final String getApprovedCost() {
        return approvedCost;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two models are equal only when all fifteen fields match. Fields are compared with
     * Intrinsics.areEqual, so two null values count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof BreakdownMaintenanceDetailsModel))
            return false;

        final BreakdownMaintenanceDetailsModel data = (BreakdownMaintenanceDetailsModel) other;

        if (this.requestId != data.requestId)
            return false;

        if (!Intrinsics.areEqual(this.exOnroadDatetime, data.exOnroadDatetime))
            return false;

        if (!Intrinsics.areEqual(this.endOdometer, data.endOdometer))
            return false;

        if (!Intrinsics.areEqual(this.previousOdometer, data.previousOdometer))
            return false;

        if (!Intrinsics.areEqual(this.remark, data.remark))
            return false;

        if (!Intrinsics.areEqual(this.breakdownType, data.breakdownType))
            return false;

        if (!Intrinsics.areEqual(this.breakdownSeverity, data.breakdownSeverity))
            return false;

        if (!Intrinsics.areEqual(this.workShop, data.workShop))
            return false;

        if (!Intrinsics.areEqual(this.otherUserRemark, data.otherUserRemark))
            return false;

        if (!Intrinsics.areEqual(this.standardRemark, data.standardRemark))
            return false;

        if (!Intrinsics.areEqual(this.distManager, data.distManager))
            return false;

        if (!Intrinsics.areEqual(this.informedTo, data.informedTo))
            return false;

        if (!Intrinsics.areEqual(this.uploadedImages, data.uploadedImages))
            return false;

        if (!Intrinsics.areEqual(this.estimateCost, data.estimateCost))
            return false;

        if (!Intrinsics.areEqual(this.approvedCost, data.approvedCost))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order as 31 times the running total plus that field's
        // hash, with nulls adding 0. It covers the same fields that equals compares.
        int hashCode = Integer.hashCode(this.requestId);

        hashCode = 31 * hashCode + (this.exOnroadDatetime == null ? 0 : this.exOnroadDatetime.hashCode());

        hashCode = 31 * hashCode + (this.endOdometer == null ? 0 : this.endOdometer.hashCode());

        hashCode = 31 * hashCode + (this.previousOdometer == null ? 0 : this.previousOdometer.hashCode());

        hashCode = 31 * hashCode + (this.remark == null ? 0 : this.remark.hashCode());

        hashCode = 31 * hashCode + (this.breakdownType == null ? 0 : this.breakdownType.hashCode());

        hashCode = 31 * hashCode + (this.breakdownSeverity == null ? 0 : this.breakdownSeverity.hashCode());

        hashCode = 31 * hashCode + (this.workShop == null ? 0 : this.workShop.hashCode());

        hashCode = 31 * hashCode + (this.otherUserRemark == null ? 0 : this.otherUserRemark.hashCode());

        hashCode = 31 * hashCode + (this.standardRemark == null ? 0 : this.standardRemark.hashCode());

        hashCode = 31 * hashCode + (this.distManager == null ? 0 : this.distManager.hashCode());

        hashCode = 31 * hashCode + (this.informedTo == null ? 0 : this.informedTo.hashCode());

        hashCode = 31 * hashCode + (this.uploadedImages == null ? 0 : this.uploadedImages.hashCode());

        hashCode = 31 * hashCode + (this.estimateCost == null ? 0 : this.estimateCost.hashCode());

        hashCode = 31 * hashCode + (this.approvedCost == null ? 0 : this.approvedCost.hashCode());

        return hashCode;
    }

    public final String getBreakdownSeverity() {
        return breakdownSeverity;
    }

    public final String getBreakdownType() {
        return breakdownType;
    }

    public final ArrayList<ServerModel> getDistManager() {
        return distManager;
    }

    public final String getEstimateCost() {
        return estimateCost;
    }

    public final Date getExOnroadDatetime() {
        return exOnroadDatetime;
    }

    public final int getRequestId() {
        return requestId;
    }

    public final ArrayList<String> getInformedTo() {
        return informedTo;
    }

    public final String getOtherUserRemark() {
        return otherUserRemark;
    }

    public final String getRemark() {
        return remark;
    }

    public final ServerModel getStandardRemark() {
        return standardRemark;
    }

    public final String getEndOdometer() {
        return endOdometer;
    }

    public final ArrayList<String> getUploadedImages() {
        return uploadedImages;
    }

    public final String getWorkShop() {
        return workShop;
    }

    @Override
    public String toString() {
        final StringBuilder message = new StringBuilder();
        message.append("BreakdownMaintenanceDetailsModel(");
        // Labels don't all match the field names. requestId prints as id, exOnroadDatetime as
        // expectedDate, endOdometer as startOdometer, previousOdometer as endOdometer, and
        // distManager as districtManager.
        message.append("id=").append(this.requestId);
        message.append(", expectedDate=").append(this.exOnroadDatetime);
        message.append(", startOdometer=").append(this.endOdometer);
        message.append(", endOdometer=").append(this.previousOdometer);
        message.append(", remark=").append(this.remark);
        message.append(", breakdownType=").append(this.breakdownType);
        message.append(", brakdownSeverity=").append(this.breakdownSeverity);
        message.append(", workShop=").append(this.workShop);
        message.append(", otherUserRemark=").append(this.otherUserRemark);
        message.append(", standardRemark=").append(this.standardRemark);
        message.append(", districtManager=").append(this.distManager);
        message.append(", informedTo=").append(this.informedTo);
        message.append(", uploadedImages=").append(this.uploadedImages);
        message.append(", estimateCost=").append(this.estimateCost);
        message.append(", approvedCost=").append(this.approvedCost);
        message.append(')');
        return message.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.requestId);
        // The Date is written with Java serialization, which also handles a null date. The creator
        // casts what readSerializable returns back to Date.
        out.writeSerializable(this.exOnroadDatetime);
        out.writeString(this.endOdometer);
        out.writeString(this.previousOdometer);
        out.writeString(this.remark);
        out.writeString(this.breakdownType);
        out.writeString(this.breakdownSeverity);
        out.writeString(this.workShop);
        out.writeString(this.otherUserRemark);

        // A leading int of 0 marks a null remark and 1 marks a present one, followed by the
        // ServerModel's own parcel data. The reader checks the same marker before calling
        // ServerModel.CREATOR.
        if (this.standardRemark == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.standardRemark.writeToParcel(out, flags);
        }

        // Nullable list layout: marker 0 means null; otherwise the stream holds marker 1, the
        // size, then each element in order. For two managers that is 1, 2 and then both elements'
        // data. writeToParcel is called directly on each element, so the list must not hold nulls.
        if (this.distManager == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.distManager.size());

            for (final ServerModel data : this.distManager)
                data.writeToParcel(out, flags);
        }

        // writeStringList records a null list separately from an empty one, and
        // createStringArrayList returns null for it. Both lists therefore keep their null or empty
        // state across the round trip.
        out.writeStringList(this.informedTo);
        out.writeStringList(this.uploadedImages);
        out.writeString(this.estimateCost);
        out.writeString(this.approvedCost);
    }

    public static final class BreakdownDetailsParcelCreator implements Parcelable.Creator<BreakdownMaintenanceDetailsModel> {
        @Override
        public BreakdownMaintenanceDetailsModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // These reads mirror writeToParcel field for field. A change in the order of either
            // method would shift every later value into the wrong field.
            final int requestId = parcel.readInt();
            final Date expectedDate = (Date) parcel.readSerializable();
            // The local named startOdometer receives the value written from endOdometer, and the
            // local named endOdometer receives previousOdometer. They go back into the
            // constructor's endOdometer and previousOdometer positions, so each field gets its own
            // value back.
            final String startOdometer = parcel.readString();
            final String endOdometer = parcel.readString();
            final String remark = parcel.readString();
            final String breakdownType = parcel.readString();
            final String breakdownSeverity = parcel.readString();
            final String workshop = parcel.readString();
            final String otherUserRemark = parcel.readString();

            final ServerModel standardRemark = parcel.readInt() == 0 ? null : ServerModel.CREATOR.createFromParcel(parcel);

            ArrayList<ServerModel> districtManager = null;

            // Marker 0 leaves districtManager null. Any other marker reads a size and then that
            // many ServerModel entries, into a list pre-sized to that count.
            if (parcel.readInt() != 0) {
                final int size = parcel.readInt();
                districtManager = new ArrayList<>(size);

                for (int index = 0; index != size; ++index) {
                    districtManager.add(ServerModel.CREATOR.createFromParcel(parcel));
                }
            }

            final ArrayList<String> informedTo = parcel.createStringArrayList();
            final ArrayList<String> images = parcel.createStringArrayList();
            final String estimateCost = parcel.readString();
            final String approvedCost = parcel.readString();

            // Arguments follow the constructor's parameter order rather than the read order: the
            // remark object goes second and expectedDate goes last, where it becomes
            // exOnroadDatetime.
            return new BreakdownMaintenanceDetailsModel(
                    requestId, standardRemark,
                    startOdometer, endOdometer,
                    remark, breakdownType, breakdownSeverity,
                    workshop, otherUserRemark,
                    estimateCost, approvedCost,
                    districtManager, informedTo, images,
                    expectedDate
            );
        }

        @Override
        public BreakdownMaintenanceDetailsModel[] newArray(int size) {
            return new BreakdownMaintenanceDetailsModel[size];
        }
    }
}

/*
 * Carries the details of one maintenance request: odometer readings, remarks, service and workshop
 * names, cost figures, the people informed, image references and an expected date. Gson fills it
 * from JSON through the annotated keys, and the Parcelable side lets it move between Android
 * components. writeToParcel and the private Parcel constructor must visit the fields in the same
 * sequence, because a Parcel carries no field names. Nested ServerModel values are handled by
 * ServerModel's own writeToParcel and CREATOR. All fields are final, but the lists returned by the
 * getters can still be changed.
 */
package app.model;

import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PreventiveMaintenanceDetails implements Parcelable {

    @SerializedName("requestId")
    private final int requestId;

    @SerializedName("exOnroadDatetime")
    private final Date exOnroadDatetime;

    /**
     * Costs and odometer readings are kept as strings exactly as received, and this class does no
     * numeric parsing.
     */
    @SerializedName("endOdometer")
    private final String endOdometer;

    /**
     * The JSON key is spelled previosOdometer, and the annotation must keep that exact string for
     * the value to be read.
     */
    @SerializedName("previosOdometer")
    private final String previousOdometer;

    @SerializedName("remark")
    private final String remark;

    @SerializedName("otherUserRemark")
    private final String otherUserRemark;

    @SerializedName("stdremark")
    private final ServerModel standardRemark;

    @SerializedName("distManager")
    private final ArrayList<ServerModel> districtManager;

    @SerializedName("informedTo")
    private final ArrayList<String> informedTo;

    @SerializedName("scheduleService")
    private final String scheduleService;

    @SerializedName("serviceName")
    private final String serviceName;

    @SerializedName("workShop")
    private final String workShop;

    @SerializedName("estimateCost")
    private final String estimateCost;

    @SerializedName("uploadedImages")
    private final ArrayList<String> uploadedImages;

    @SerializedName("approvedCost")
    private final String approvedCost;

    /**
     * The parameters are not in field order: standardRemark comes second and exOnroadDatetime
     * last, so positional callers must follow this list rather than the declarations above.
     */
    public PreventiveMaintenanceDetails(
            final int requestId,
            final ServerModel standardRemark,
            final String endOdometer,
            final String previousOdometer,
            final String remark,
            final String otherUserRemark,
            final String scheduleService,
            final String serviceName,
            final String workShop,
            final String estimateCost,
            final String approvedCost,
            final ArrayList<ServerModel> districtManager,
            final ArrayList<String> informedTo,
            final ArrayList<String> uploadedImages,
            final Date exOnroadDatetime) {
        this.requestId = requestId;
        this.exOnroadDatetime = exOnroadDatetime;
        this.endOdometer = endOdometer;
        this.previousOdometer = previousOdometer;
        this.remark = remark;
        this.otherUserRemark = otherUserRemark;
        this.standardRemark = standardRemark;
        this.districtManager = districtManager;
        this.informedTo = informedTo;
        this.scheduleService = scheduleService;
        this.serviceName = serviceName;
        this.workShop = workShop;
        this.estimateCost = estimateCost;
        this.uploadedImages = uploadedImages;
        this.approvedCost = approvedCost;
    }

    /**
     * Gives Gson a no-argument constructor. Every reference starts null and requestId starts at 0
     * until JSON values are written over them.
     */
    public PreventiveMaintenanceDetails() {
        this(
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);
    }

    public final String getApprovedCost() {
        return approvedCost;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to one method but not the
     * other shifts every later read onto the wrong data.
     */
    private PreventiveMaintenanceDetails(android.os.Parcel in) {
        requestId = in.readInt();
        exOnroadDatetime = (Date) in.readSerializable();
        endOdometer = in.readString();
        previousOdometer = in.readString();
        remark = in.readString();
        otherUserRemark = in.readString();
        // A leading 0 means the remark was null. Otherwise ServerModel's CREATOR reads the nested
        // body straight from the same Parcel.
        if (in.readInt() == 0) standardRemark = null;
        else standardRemark = ServerModel.CREATOR.createFromParcel(in);
        if (in.readInt() == 0) districtManager = null;
        else {
            // The count follows the presence flag, and that many ServerModel bodies are then read
            // back to back. For two managers the stream holds 1, then 2, then the two bodies.
            final int size = in.readInt();
            districtManager = new ArrayList<>(size);
            for (int i = 0; i != size; ++i)
                districtManager.add(ServerModel.CREATOR.createFromParcel(in));
        }
        // createStringArrayList pairs with writeStringList, which stores a length before the
        // strings and marks a null list itself, so no separate presence flag is written for these
        // lists.
        informedTo = in.createStringArrayList();
        scheduleService = in.readString();
        serviceName = in.readString();
        workShop = in.readString();
        estimateCost = in.readString();
        uploadedImages = in.createStringArrayList();
        // approvedCost is last on both sides, so any field appended later goes after it in both
        // methods.
        approvedCost = in.readString();
    }

    public final String getPreviousOdometer() {
        return previousOdometer;
    }

    public final String getEstimateCost() {
        return estimateCost;
    }

    /**
     * Exposes exOnroadDatetime under another name. It is the only getter whose name differs from
     * its field.
     */
    public final Date getExpectedDate() {
        return exOnroadDatetime;
    }

    public final int getRequestId() {
        return requestId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this object's equals
     * and hashCode results.
     */
    public final ArrayList<String> getInformedTo() {
        return informedTo;
    }

    public final String getOtherUserRemark() {
        return otherUserRemark;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getScheduleService() {
        return scheduleService;
    }

    public final String getServiceName() {
        return serviceName;
    }

    public final ServerModel getStandardRemark() {
        return standardRemark;
    }

    public final ArrayList<String> getUploadedImages() {
        return uploadedImages;
    }

    public final String getWorkShop() {
        return workShop;
    }

    @Override
    public String toString() {
        // The labels do not all follow the field names: endOdometer is printed as startOdometer,
        // previousOdometer as endOdometer, requestId as id and exOnroadDatetime as expectedDate.
        return new StringBuilder("PreventiveMaintenanceDetailsModel(id=")
                .append(requestId)
                .append(", expectedDate=")
                .append(exOnroadDatetime)
                .append(", startOdometer=")
                .append(endOdometer)
                .append(", endOdometer=")
                .append(previousOdometer)
                .append(", remark=")
                .append(remark)
                .append(", otherUserRemark=")
                .append(otherUserRemark)
                .append(", standardRemark=")
                .append(standardRemark)
                .append(", districtManager=")
                .append(districtManager)
                .append(", informedTo=")
                .append(informedTo)
                .append(", scheduleService=")
                .append(scheduleService)
                .append(", serviceName=")
                .append(serviceName)
                .append(", workShop=")
                .append(workShop)
                .append(", estimateCost=")
                .append(estimateCost)
                .append(", uploadedImages=")
                .append(uploadedImages)
                .append(", approvedCost=")
                .append(approvedCost)
                .append(')')
                .toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof PreventiveMaintenanceDetails)) return false;
        final PreventiveMaintenanceDetails details = (PreventiveMaintenanceDetails) other;
        // Compares all fifteen fields, the primitive with == and the rest through the
        // null-tolerant Intrinsics.areEqual. List equality is checked element by element, in
        // order.
        return (requestId == details.requestId)
                && Intrinsics.areEqual(exOnroadDatetime, details.exOnroadDatetime)
                && Intrinsics.areEqual(endOdometer, details.endOdometer)
                && Intrinsics.areEqual(previousOdometer, details.previousOdometer)
                && Intrinsics.areEqual(remark, details.remark)
                && Intrinsics.areEqual(otherUserRemark, details.otherUserRemark)
                && Intrinsics.areEqual(standardRemark, details.standardRemark)
                && Intrinsics.areEqual(districtManager, details.districtManager)
                && Intrinsics.areEqual(informedTo, details.informedTo)
                && Intrinsics.areEqual(scheduleService, details.scheduleService)
                && Intrinsics.areEqual(serviceName, details.serviceName)
                && Intrinsics.areEqual(workShop, details.workShop)
                && Intrinsics.areEqual(estimateCost, details.estimateCost)
                && Intrinsics.areEqual(uploadedImages, details.uploadedImages)
                && Intrinsics.areEqual(approvedCost, details.approvedCost);
    }

    @Override
    public int hashCode() {
        // Combines the same fifteen fields in the same order as equals, with each null counting as
        // 0, so equal objects hash alike.
        int result = Integer.hashCode(requestId);
        result = 31 * result +
                ((exOnroadDatetime != null) ? exOnroadDatetime.hashCode() : 0);
        result = 31 * result +
                ((endOdometer != null) ? endOdometer.hashCode() : 0);
        result = 31 * result +
                ((previousOdometer != null) ? previousOdometer.hashCode() : 0);
        result = 31 * result +
                ((remark != null) ? remark.hashCode() : 0);
        result = 31 * result +
                ((otherUserRemark != null) ? otherUserRemark.hashCode() : 0);
        result = 31 * result +
                ((standardRemark != null) ? standardRemark.hashCode() : 0);
        result = 31 * result +
                ((districtManager != null) ? districtManager.hashCode() : 0);
        result = 31 * result +
                ((informedTo != null) ? informedTo.hashCode() : 0);
        result = 31 * result +
                ((scheduleService != null) ? scheduleService.hashCode() : 0);
        result = 31 * result +
                ((serviceName != null) ? serviceName.hashCode() : 0);
        result = 31 * result +
                ((workShop != null) ? workShop.hashCode() : 0);
        result = 31 * result +
                ((estimateCost != null) ? estimateCost.hashCode() : 0);
        result = 31 * result +
                ((uploadedImages != null) ? uploadedImages.hashCode() : 0);
        result = 31 * result +
                ((approvedCost != null) ? approvedCost.hashCode() : 0);
        return result;
    }

    public final ArrayList<ServerModel> getDistrictManager() {
        return districtManager;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeInt(requestId);
        // The Date is written as a Serializable object rather than as a long, and is read back
        // with readSerializable and a cast.
        out.writeSerializable(exOnroadDatetime);
        out.writeString(endOdometer);
        out.writeString(previousOdometer);
        out.writeString(remark);
        out.writeString(otherUserRemark);
        // Each nested object has a 0/1 presence flag before its body. The list also writes its
        // size, and its elements are written without per-element flags.
        if (standardRemark == null) out.writeInt(0);
        else {
            out.writeInt(1);
            standardRemark.writeToParcel(out, flags);
        }
        if (districtManager == null) out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(districtManager.size());
            for (final ServerModel o : districtManager) {
                o.writeToParcel(out, flags);
            }
        }
        out.writeStringList(informedTo);
        out.writeString(scheduleService);
        out.writeString(serviceName);
        out.writeString(workShop);
        out.writeString(estimateCost);
        out.writeStringList(uploadedImages);
        out.writeString(approvedCost);
    }

    /**
     * Android resolves this public static field by name when unparcelling this type.
     */
    public static final Creator<PreventiveMaintenanceDetails> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<PreventiveMaintenanceDetails> {

        @Override
        public PreventiveMaintenanceDetails createFromParcel(android.os.Parcel parcel) {
            return new PreventiveMaintenanceDetails(parcel);
        }

        /**
         * Allocates a null-filled array of the requested size for the Parcel framework to fill.
         */
        @Override
        public PreventiveMaintenanceDetails[] newArray(int size) {
            return new PreventiveMaintenanceDetails[size];
        }
    }

}

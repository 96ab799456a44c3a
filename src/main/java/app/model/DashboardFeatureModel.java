/*
 * Maps a dashboard configuration payload into a Gson-filled object: a list of
 * DashboardFeatureModelDetails entries plus a set of permission-style flags keyed by their JSON
 * names. No constructor or setter assigns the fields, so their values come from Gson's reflection,
 * and keys missing from the JSON leave the Boolean fields null. Some flags are exposed through
 * getters, and toString, equals and hashCode give value semantics, all three covering the same
 * twelve fields in the same order.
 */
package app.model;


import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardFeatureModel {

    /**
     * Each JSON key is fixed by its annotation, so a field can be renamed without changing what it
     * reads, but editing the annotation string changes which key is mapped.
     */
    @SerializedName("listOfDashFeatures")
    private ArrayList<DashboardFeatureModelDetails> listOfDashFeatures;
    @SerializedName("isAssignedCallDisplay")
    private Boolean isAssignedCallDisplay;
    @SerializedName("isLeaveApprove")
    private Boolean isLeaveApprove;
    @SerializedName("isCallAcceptedDisplay")
    private Boolean isCallAcceptedDisplay;
    @SerializedName("approveStockEquipmentRequest")
    private Boolean approveStockEquipmentRequest;
    @SerializedName("dispatchStockEquipmentRequest")
    private Boolean dispatchStockEquipmentRequest;
    @SerializedName("sendStockEquipmentRequest")
    private Boolean sendStockEquipmentRequest;
    @SerializedName("sendMaintenanceRequest")
    private Boolean sendMaintenanceRequest;
    /**
     * This is the only primitive flag, so an absent key leaves it false rather than null, and
     * callers cannot tell a missing key from an explicit false as they can for the Boolean fields.
     */
    @SerializedName("acceptRejectMaintenanceRequest")
    private boolean acceptRejectMaintenanceRequest;
    @SerializedName("sendComplaintRequest")
    private Boolean sendComplaintRequest;
    @SerializedName("resolvedComplaintRequest")
    private Boolean resolvedComplaintRequest;
    @SerializedName("editComplaintRequest")
    private Boolean editComplaintRequest;

    public final boolean getAcceptRejectMaintenanceRequest() {
        return acceptRejectMaintenanceRequest;
    }

    /**
     * The boxed getters return null when the payload omitted the key, so unboxing their result
     * into a boolean needs a null check first.
     */
    public final Boolean getDispatchStockEquipmentRequest() {
        return dispatchStockEquipmentRequest;
    }

    public final Boolean getEditComplaintRequest() {
        return editComplaintRequest;
    }

    public final ArrayList<DashboardFeatureModelDetails> getListOfDashFeatures() {
        return listOfDashFeatures;
    }

    public final Boolean getApproveStockEquipmentRequest() {
        return approveStockEquipmentRequest;
    }

    public final Boolean getResolvedComplaintRequest() {
        return resolvedComplaintRequest;
    }

    public final Boolean getSendComplaintRequest() {
        return sendComplaintRequest;
    }

    public final Boolean getSendMaintenanceRequest() {
        return sendMaintenanceRequest;
    }

    public final Boolean getSendStockEquipmentRequest() {
        return sendStockEquipmentRequest;
    }

    @Override
    public String toString() {
        // Builds a one-line dump in field order. Two labels differ from the field names:
        // isAssignedCallDisplay is printed as isAssignedDisplay and isLeaveApprove as
        // isLeaveApproveDisplay, which matters when searching logs.
        return new StringBuilder("DashboardFeatureModel(listOfDashFeatures=")
                .append(listOfDashFeatures)
                .append(", isAssignedDisplay=")
                .append(isAssignedCallDisplay)
                .append(", isLeaveApproveDisplay=")
                .append(isLeaveApprove)
                .append(", isCallAcceptedDisplay=")
                .append(isCallAcceptedDisplay)
                .append(", approveStockEquipmentRequest=")
                .append(approveStockEquipmentRequest)
                .append(", dispatchStockEquipmentRequest=")
                .append(dispatchStockEquipmentRequest)
                .append(", sendStockEquipmentRequest=")
                .append(sendStockEquipmentRequest)
                .append(", sendMaintenanceRequest=")
                .append(sendMaintenanceRequest)
                .append(", acceptRejectMaintenanceRequest=")
                .append(acceptRejectMaintenanceRequest)
                .append(", sendComplaintRequest=")
                .append(sendComplaintRequest)
                .append(", resolvedComplaintRequest=")
                .append(resolvedComplaintRequest)
                .append(", editComplaintRequest=")
                .append(editComplaintRequest)
                .append(')')
                .toString();
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also rejects null, and because the class is final no subclass can
        // make the comparison asymmetric.
        if (this == other) return true;
        else if (!(other instanceof DashboardFeatureModel)) return false;
        final DashboardFeatureModel featureModel = (DashboardFeatureModel) other;
        // Intrinsics.areEqual is Kotlin's null-tolerant equality, true when both sides are null or
        // when equals says so, so a null flag never equals an explicit false.
        return Intrinsics.areEqual(listOfDashFeatures, featureModel.listOfDashFeatures)
                && Intrinsics.areEqual(isAssignedCallDisplay, featureModel.isAssignedCallDisplay)
                && Intrinsics.areEqual(isLeaveApprove, featureModel.isLeaveApprove)
                && Intrinsics.areEqual(isCallAcceptedDisplay, featureModel.isCallAcceptedDisplay)
                && Intrinsics.areEqual(approveStockEquipmentRequest, featureModel
                .approveStockEquipmentRequest)
                && Intrinsics.areEqual(dispatchStockEquipmentRequest, featureModel
                .dispatchStockEquipmentRequest)
                && Intrinsics.areEqual(sendStockEquipmentRequest, featureModel
                .sendStockEquipmentRequest)
                && Intrinsics.areEqual(sendMaintenanceRequest, featureModel.sendMaintenanceRequest)
                && (acceptRejectMaintenanceRequest == featureModel.acceptRejectMaintenanceRequest)
                && Intrinsics.areEqual(sendComplaintRequest, featureModel.sendComplaintRequest)
                && Intrinsics.areEqual(resolvedComplaintRequest, featureModel
                .resolvedComplaintRequest)
                && Intrinsics.areEqual(editComplaintRequest, featureModel.editComplaintRequest);
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiply-by-31 scheme in the same order equals compares
        // them, so equal objects get equal codes.
        int code = listOfDashFeatures.hashCode();
        // A boxed Boolean contributes 1231 for true, 1237 for false and 0 for null, which keeps
        // null and false apart just as equals does.
        code = code * 31 +
                ((isAssignedCallDisplay != null) ? isAssignedCallDisplay.hashCode() : 0);
        code = code * 31 +
                ((isLeaveApprove != null) ? isLeaveApprove.hashCode() : 0);
        code = code * 31 +
                ((isCallAcceptedDisplay != null) ? isCallAcceptedDisplay.hashCode() : 0);
        code = code * 31 +
                ((approveStockEquipmentRequest != null) ? approveStockEquipmentRequest
                        .hashCode() : 0);
        code = code * 31 +
                ((dispatchStockEquipmentRequest != null) ? dispatchStockEquipmentRequest
                        .hashCode() : 0);
        code = code * 31 +
                ((sendStockEquipmentRequest != null) ? sendStockEquipmentRequest.hashCode() :
                        0);
        code = code * 31 +
                ((sendMaintenanceRequest != null) ? sendMaintenanceRequest.hashCode() : 0);
        // The primitive flag adds 1 or 0 rather than Boolean.hashCode's 1231 or 1237. A running
        // code of 10 at this step becomes 311 when the flag is true and 310 when it is false.
        code = code * 31 + (acceptRejectMaintenanceRequest ? 1 : 0);
        code = code * 31 +
                ((sendComplaintRequest != null) ? sendComplaintRequest.hashCode() : 0);
        code = code * 31 +
                ((resolvedComplaintRequest != null) ? resolvedComplaintRequest.hashCode() :
                        0);
        code = code * 31 +
                ((editComplaintRequest != null) ? editComplaintRequest.hashCode() : 0);
        return code;
    }

}

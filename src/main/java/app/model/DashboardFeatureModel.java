package app.model;

import json.JsonKey;
import util.Checks;

import java.util.ArrayList;

/**
 * Feature list and permission flags for the dashboard. There is no constructor, so fields start at
 * Java defaults. The Boolean flags can be null, which is distinct from false.
 */
public final class DashboardFeatureModel {

    @JsonKey("listOfDashFeatures")
    private ArrayList<DashboardFeatureModelDetails> listOfDashFeatures;
    @JsonKey("isAssignedCallDisplay")
    private Boolean isAssignedCallDisplay;
    @JsonKey("isLeaveApprove")
    private Boolean isLeaveApprove;
    @JsonKey("isCallAcceptedDisplay")
    private Boolean isCallAcceptedDisplay;
    @JsonKey("approveStockEquipmentRequest")
    private Boolean approveStockEquipmentRequest;
    @JsonKey("dispatchStockEquipmentRequest")
    private Boolean dispatchStockEquipmentRequest;
    @JsonKey("sendStockEquipmentRequest")
    private Boolean sendStockEquipmentRequest;
    @JsonKey("sendMaintenanceRequest")
    private Boolean sendMaintenanceRequest;
    /**
     * Unlike the other flags this is a primitive. It is never null and is false until set, which
     * is why equals uses == here.
     */
    @JsonKey("acceptRejectMaintenanceRequest")
    private boolean acceptRejectMaintenanceRequest;
    @JsonKey("sendComplaintRequest")
    private Boolean sendComplaintRequest;
    @JsonKey("resolvedComplaintRequest")
    private Boolean resolvedComplaintRequest;
    @JsonKey("editComplaintRequest")
    private Boolean editComplaintRequest;

    /**
     * Returns a primitive, so callers need no null check here.
     */
    public final boolean getAcceptRejectMaintenanceRequest() {
        return acceptRejectMaintenanceRequest;
    }

    /**
     * This and the other Boolean getters may return null. Unboxing such a result in a condition
     * throws NullPointerException.
     */
    public final Boolean getDispatchStockEquipmentRequest() {
        return dispatchStockEquipmentRequest;
    }

    public final Boolean getEditComplaintRequest() {
        return editComplaintRequest;
    }

    /**
     * Returns the internal list, not a copy.
     */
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

    /**
     * Compares all twelve fields and must stay consistent with hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof DashboardFeatureModel)) return false;
        final DashboardFeatureModel featureModel = (DashboardFeatureModel) other;
        return Checks.areEqual(listOfDashFeatures, featureModel.listOfDashFeatures)
                && Checks.areEqual(isAssignedCallDisplay, featureModel.isAssignedCallDisplay)
                && Checks.areEqual(isLeaveApprove, featureModel.isLeaveApprove)
                && Checks.areEqual(isCallAcceptedDisplay, featureModel.isCallAcceptedDisplay)
                && Checks.areEqual(approveStockEquipmentRequest, featureModel
                .approveStockEquipmentRequest)
                && Checks.areEqual(dispatchStockEquipmentRequest, featureModel
                .dispatchStockEquipmentRequest)
                && Checks.areEqual(sendStockEquipmentRequest, featureModel
                .sendStockEquipmentRequest)
                && Checks.areEqual(sendMaintenanceRequest, featureModel.sendMaintenanceRequest)
                && (acceptRejectMaintenanceRequest == featureModel.acceptRejectMaintenanceRequest)
                && Checks.areEqual(sendComplaintRequest, featureModel.sendComplaintRequest)
                && Checks.areEqual(resolvedComplaintRequest, featureModel
                .resolvedComplaintRequest)
                && Checks.areEqual(editComplaintRequest, featureModel.editComplaintRequest);
    }

    /**
     * Starts from the list hash, then folds each flag in with a multiplier of 31. A null Boolean
     * adds 0, while Boolean.TRUE adds 1231 and FALSE adds 1237.
     */
    @Override
    public int hashCode() {
        int code = listOfDashFeatures.hashCode();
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
        // The primitive flag adds 1 or 0 rather than Boolean's 1231 or 1237.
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

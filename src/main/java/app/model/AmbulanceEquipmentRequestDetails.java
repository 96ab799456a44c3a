/*
 * Immutable record of one equipment request: an id, district managers, four remark objects with
 * their dates, an expected date and the requested stock lines. When read with Gson, the no-arg
 * constructor runs first and Gson then fills the final fields from the JSON by reflection; the
 * masked constructor sets at most the id and the equipment list. Getters expose ten of the eleven
 * fields. equals and hashCode walk all eleven in the same order, so equal objects hash alike.
 */
package app.model;

import java.util.Date;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AmbulanceEquipmentRequestDetails {
    /**
     * Gson reads either stndRemark or sendRemark into this field, but writes it only under
     * stndRemark, because alternate names apply to reading alone.
     */
    @SerializedName(alternate = "sendRemark", value = "stndRemark")
    private final ServerModel sendRemark;
    @SerializedName("approveRemark")
    private final ServerModel approveRemark;
    @SerializedName("dispatchRemark")
    private final ServerModel dispatchRemark;
    /**
     * The only field without a getter; it is used only by toString, equals and hashCode.
     */
    @SerializedName("id")
    private final String requestId;
    @SerializedName("distManager")
    private final List<ServerModel> distManagers;
    @SerializedName("receiveRemark")
    private final ServerModel receiveRemark;
    @SerializedName("expectedDate")
    private final Date expectedDate;
    @SerializedName("dispatchDate")
    private final Date dispatchDate;
    @SerializedName("receiveDate")
    private final Date receiveDate;
    @SerializedName("approveDate")
    private final Date approveDate;
    @SerializedName("equipment")
    private final List<AmbulanceStockDetails> equipment;

    /**
     * 2047 is 2^11 - 1, so both tested bits are set: the id becomes "" and the list, null here
     * anyway, is discarded. The result has an empty id and every other field null, and Gson
     * overwrites only the keys present in the JSON.
     */
    public AmbulanceEquipmentRequestDetails() {
        this((List) null, 2047);
    }

    public final ServerModel getApproveRemark() {
        return this.approveRemark;
    }

    public final Date getApproveDate() {
        return this.approveDate;
    }

    public final Date getDispatchDate() {
        return this.dispatchDate;
    }

    public final ServerModel getDispatchRemark() {
        return this.dispatchRemark;
    }

    public final List<ServerModel> getDistManagers() {
        return this.distManagers;
    }

    public final List<AmbulanceStockDetails> getEquipment() {
        return this.equipment;
    }

    public final Date getExpectedDate() {
        return this.expectedDate;
    }

    public final Date getReceiveDate() {
        return this.receiveDate;
    }

    public final ServerModel getReceiveRemark() {
        return this.receiveRemark;
    }

    public final ServerModel getSendRemark() {
        return this.sendRemark;
    }

    // Bit 1 of the mask selects the empty default id, bit 1024 drops the given equipment list.
    public AmbulanceEquipmentRequestDetails(List list, int i) {
        // Only bits 1 and 1024 are tested and other mask bits have no effect. Every field except
        // the id and the equipment list is null whatever the mask, and with bit 1 clear the id is
        // null too.
        String str = (i & 1) != 0 ? "" : null;
        // Mask 1 keeps the passed list; masks 1025 and 2047 replace it with null.
        List list2 = (i & 1024) != 0 ? null : list;
        this.requestId = str;
        this.distManagers = null;
        this.sendRemark = null;
        this.approveRemark = null;
        this.dispatchRemark = null;
        this.receiveRemark = null;
        this.expectedDate = null;
        this.dispatchDate = null;
        this.receiveDate = null;
        this.approveDate = null;
        this.equipment = list2;
    }

    @Override
    public String toString() {
        // Several labels match neither the field names nor the JSON keys (dispatchedRemark,
        // dispatchedDate, approvedDate, equipmentList), so this text cannot be read back as the
        // JSON form.
        return "AmbulanceEquipmentRequestDetailsModel(id=" + this.requestId + ", distManager=" + this.distManagers + ", stndRemark=" + this.sendRemark + ", approveRemark=" + this.approveRemark + ", dispatchedRemark=" + this.dispatchRemark + ", receiveRemark=" + this.receiveRemark + ", expectedDate=" + this.expectedDate + ", dispatchedDate=" + this.dispatchDate + ", receiveDate=" + this.receiveDate + ", approvedDate=" + this.approveDate + ", equipmentList=" + this.equipment + ')';
    }

    @Override
    public int hashCode() {
        // Standard fold with multiplier 31. The id is hashed directly, so it must be non-null;
        // each other field adds 0 when null. Worked case: the no-arg instance has id "" (hash 0)
        // and everything else null, so every step is (0 + 0) * 31 and the result is 0.
        int hashCode = this.requestId.hashCode() * 31;
        List<ServerModel> list = this.distManagers;
        int i = 0;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        ServerModel serverModel = this.sendRemark;
        int hashCode3 = (hashCode2 + (serverModel == null ? 0 : serverModel.hashCode())) * 31;
        ServerModel serverModel2 = this.approveRemark;
        int hashCode4 = (hashCode3 + (serverModel2 == null ? 0 : serverModel2.hashCode())) * 31;
        ServerModel serverModel3 = this.dispatchRemark;
        int hashCode5 = (hashCode4 + (serverModel3 == null ? 0 : serverModel3.hashCode())) * 31;
        ServerModel serverModel4 = this.receiveRemark;
        int hashCode6 = (hashCode5 + (serverModel4 == null ? 0 : serverModel4.hashCode())) * 31;
        Date date = this.expectedDate;
        int hashCode7 = (hashCode6 + (date == null ? 0 : date.hashCode())) * 31;
        Date date2 = this.dispatchDate;
        int hashCode8 = (hashCode7 + (date2 == null ? 0 : date2.hashCode())) * 31;
        Date date3 = this.receiveDate;
        int hashCode9 = (hashCode8 + (date3 == null ? 0 : date3.hashCode())) * 31;
        Date date4 = this.approveDate;
        int hashCode10 = (hashCode9 + (date4 == null ? 0 : date4.hashCode())) * 31;
        List<AmbulanceStockDetails> list2 = this.equipment;
        if (list2 != null) {
            i = list2.hashCode();
        }
        // The last field is added without a trailing multiply, which closes the fold.
        return hashCode10 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can make the
        // comparison one-sided.
        if (!(obj instanceof AmbulanceEquipmentRequestDetails)) {
            return false;
        }
        AmbulanceEquipmentRequestDetails ambulanceEquipmentRequestDetails = (AmbulanceEquipmentRequestDetails) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. Fields are
        // checked in hashCode's order, and the method returns false at the first difference.
        if (!Intrinsics.areEqual(this.requestId, ambulanceEquipmentRequestDetails.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distManagers, ambulanceEquipmentRequestDetails.distManagers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sendRemark, ambulanceEquipmentRequestDetails.sendRemark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.approveRemark, ambulanceEquipmentRequestDetails.approveRemark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dispatchRemark, ambulanceEquipmentRequestDetails.dispatchRemark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiveRemark, ambulanceEquipmentRequestDetails.receiveRemark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expectedDate, ambulanceEquipmentRequestDetails.expectedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dispatchDate, ambulanceEquipmentRequestDetails.dispatchDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiveDate, ambulanceEquipmentRequestDetails.receiveDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.approveDate, ambulanceEquipmentRequestDetails.approveDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.equipment, ambulanceEquipmentRequestDetails.equipment)) {
            return false;
        }
        return true;
    }
}

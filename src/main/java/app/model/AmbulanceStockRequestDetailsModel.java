/*
 * Holds one ambulance stock request as Gson decodes it from JSON. It carries an identifier,
 * district manager entries, four stage remarks and four dates, and four lists of stock items:
 * consumables and medicines, each split into unit and non-unit. Every field is final, and nothing
 * in this class writes a field after construction. The constructors here build an instance in
 * which only the identifier and the four lists can be non-null. equals, hashCode and toString all
 * walk the same fourteen fields, so any new field has to be added to all three to keep them in
 * step.
 */
package app.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AmbulanceStockRequestDetailsModel {

    /**
     * The JSON key here is id, and toString also uses that key as its label.
     */
    @SerializedName("id")
    private final String identifier;

    @SerializedName("distManager")
    private final List<ServerModel> distManager;

    /**
     * Gson reads this remark from either stndRemark or sendRemark and writes it back under
     * stndRemark.
     */
    @SerializedName(value = "stndRemark", alternate = "sendRemark")
    private final ServerModel standardRemark;

    @SerializedName("approveRemark")
    private final ServerModel approveRemark;

    @SerializedName("receiveRemark")
    private final ServerModel receiveRemark;

    @SerializedName("dispatchRemark")
    private final ServerModel dispatchRemark;

    @SerializedName("expectedDate")
    private final Date expectedDate;

    @SerializedName("receiveDate")
    private final Date receiveDate;

    @SerializedName("dispatchDate")
    private final Date dispatchDate;

    @SerializedName("approveDate")
    private final Date approveDate;

    /**
     * Gson fills a field only when the JSON key matches exactly, so keys such as comsumableUnit
     * have to keep this spelling or the list stays null after decoding.
     */
    @SerializedName("comsumableUnit")
    private final List<AmbulanceStockDetails> consumableUnitList;

    @SerializedName("comsumableNonUnit")
    private final List<AmbulanceStockDetails> consumableNonUnitList;

    @SerializedName("medicineUnit")
    private final List<AmbulanceStockDetails> medicineUnitList;

    @SerializedName("medicineNonUnit")
    private final List<AmbulanceStockDetails> medicineNonUnitList;

    public AmbulanceStockRequestDetailsModel() {
        // 16383 is 0x3FFF, so bits 0 through 13 are all set. Bit 0 gives the identifier an empty
        // string, and bits 10 to 13 force the four lists to null, which leaves id "" and every
        // other field null.
        this(null, null, null, null, 16383);
    }

    /**
     * Each set bit of {@code defaultsMask} makes the matching value take its default;
     * all values not passed here are always null.
     */
    public AmbulanceStockRequestDetailsModel(
            ArrayList<AmbulanceStockDetails> consumableUnitList,
            ArrayList<AmbulanceStockDetails> consumableNonUnitList,
            ArrayList<AmbulanceStockDetails> medicineUnitList,
            ArrayList<AmbulanceStockDetails> medicineNonUnitList,
            int defaultsMask) {

        // Only bit 0 (value 1) decides the identifier, and bits 1 to 9 are not read anywhere here.
        // With bit 0 clear the identifier is null and the check below throws, so every caller must
        // set that bit.
        final String identifier = (defaultsMask & 1) != 0 ? "" : null;

        // Intrinsics.checkNotNullParameter throws a NullPointerException naming id when the value
        // is null. This check is what lets hashCode hash the identifier without a null test.
        Intrinsics.checkNotNullParameter(identifier, "id");

        this.identifier = identifier;
        this.distManager = null;
        this.standardRemark = null;
        this.approveRemark = null;
        this.receiveRemark = null;
        this.dispatchRemark = null;
        this.expectedDate = null;
        this.receiveDate = null;
        this.dispatchDate = null;
        this.approveDate = null;
        // Bits 0x400, 0x800, 0x1000 and 0x2000 each discard one list argument. For example, a mask
        // of 0x401 sets consumableUnitList to null and keeps the other three lists as passed.
        this.consumableUnitList = (defaultsMask & 0x400) != 0 ? null : consumableUnitList;
        this.consumableNonUnitList = (defaultsMask & 0x800) != 0 ? null : consumableNonUnitList;
        this.medicineUnitList = (defaultsMask & 0x1000) != 0 ? null : medicineUnitList;
        this.medicineNonUnitList = (defaultsMask & 0x2000) != 0 ? null : medicineNonUnitList;
    }

    public final ServerModel getApproveRemark() {
        return approveRemark;
    }

    public final Date getApproveDate() {
        return approveDate;
    }

    public final List<AmbulanceStockDetails> getConsumableNonUnitList() {
        return consumableNonUnitList;
    }

    /**
     * Returns the stored list itself rather than a copy, so any change a caller makes also shows
     * up in this model's equals and hashCode.
     */
    public final List<AmbulanceStockDetails> getConsumableUnitList() {
        return consumableUnitList;
    }

    public final Date getDispatchDate() {
        return dispatchDate;
    }

    public final ServerModel getDispatchRemark() {
        return dispatchRemark;
    }

    public final List<ServerModel> getDistManager() {
        return distManager;
    }

    public final Date getExpectedDate() {
        return expectedDate;
    }

    /**
     * Two models are equal only when all fourteen fields match. Intrinsics.areEqual treats two
     * nulls as equal and otherwise uses the field's own equals, so the list fields compare element
     * by element in order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof AmbulanceStockRequestDetailsModel))
            return false;

        final AmbulanceStockRequestDetailsModel data = (AmbulanceStockRequestDetailsModel) other;

        if (!Intrinsics.areEqual(this.identifier, data.identifier))
            return false;

        if (!Intrinsics.areEqual(this.distManager, data.distManager))
            return false;

        if (!Intrinsics.areEqual(this.standardRemark, data.standardRemark))
            return false;

        if (!Intrinsics.areEqual(this.approveRemark, data.approveRemark))
            return false;

        if (!Intrinsics.areEqual(this.receiveRemark, data.receiveRemark))
            return false;

        if (!Intrinsics.areEqual(this.dispatchRemark, data.dispatchRemark))
            return false;

        if (!Intrinsics.areEqual(this.expectedDate, data.expectedDate))
            return false;

        if (!Intrinsics.areEqual(this.receiveDate, data.receiveDate))
            return false;

        if (!Intrinsics.areEqual(this.dispatchDate, data.dispatchDate))
            return false;

        if (!Intrinsics.areEqual(this.approveDate, data.approveDate))
            return false;

        if (!Intrinsics.areEqual(this.consumableUnitList, data.consumableUnitList))
            return false;

        if (!Intrinsics.areEqual(this.consumableNonUnitList, data.consumableNonUnitList))
            return false;

        if (!Intrinsics.areEqual(this.medicineUnitList, data.medicineUnitList))
            return false;

        if (!Intrinsics.areEqual(this.medicineNonUnitList, data.medicineNonUnitList))
            return false;

        return true;
    }

    public final ServerModel getStndRemark() {
        return standardRemark;
    }

    public final Date getReceiveDate() {
        return receiveDate;
    }

    public final ServerModel getReceiveRemark() {
        return receiveRemark;
    }

    public final List<AmbulanceStockDetails> getMedicineNonUnitList() {
        return medicineNonUnitList;
    }

    public final List<AmbulanceStockDetails> getMedicineUnitList() {
        return medicineUnitList;
    }

    @Override
    public int hashCode() {
        // Starts from the identifier without a null test, relying on the constructor check. Each
        // later field is folded in as 31 times the running value plus its hash, with null adding
        // 0.
        int hashCode = this.identifier.hashCode();

        hashCode = 31 * hashCode + (this.distManager == null ? 0 : this.distManager.hashCode());

        hashCode = 31 * hashCode + (this.standardRemark == null ? 0 : this.standardRemark.hashCode());

        hashCode = 31 * hashCode + (this.approveRemark == null ? 0 : this.approveRemark.hashCode());

        hashCode = 31 * hashCode + (this.receiveRemark == null ? 0 : this.receiveRemark.hashCode());

        hashCode = 31 * hashCode + (this.dispatchRemark == null ? 0 : this.dispatchRemark.hashCode());

        hashCode = 31 * hashCode + (this.expectedDate == null ? 0 : this.expectedDate.hashCode());

        hashCode = 31 * hashCode + (this.receiveDate == null ? 0 : this.receiveDate.hashCode());

        hashCode = 31 * hashCode + (this.dispatchDate == null ? 0 : this.dispatchDate.hashCode());

        hashCode = 31 * hashCode + (this.approveDate == null ? 0 : this.approveDate.hashCode());

        hashCode = 31 * hashCode + (this.consumableUnitList == null ? 0 : this.consumableUnitList.hashCode());

        hashCode = 31 * hashCode + (this.consumableNonUnitList == null ? 0 : this.consumableNonUnitList.hashCode());

        hashCode = 31 * hashCode + (this.medicineUnitList == null ? 0 : this.medicineUnitList.hashCode());

        hashCode = 31 * hashCode + (this.medicineNonUnitList == null ? 0 : this.medicineNonUnitList.hashCode());

        return hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder message = new StringBuilder();
        message.append("AmbulanceStockRequestDetailsModel(");
        message.append("id=").append(this.identifier);
        message.append(", distManager=").append(this.distManager);
        message.append(", stndRemark=").append(this.standardRemark);
        message.append(", approveRemark=").append(this.approveRemark);
        message.append(", receiveRemark=").append(this.receiveRemark);
        // Several labels differ from the field names: dispatchRemark prints as dispatchedRemark,
        // dispatchDate as dispatchedDate and approveDate as approvedDate. Keep this in mind when
        // searching log output.
        message.append(", dispatchedRemark=").append(this.dispatchRemark);
        message.append(", expectedDate=").append(this.expectedDate);
        message.append(", receiveDate=").append(this.receiveDate);
        message.append(", dispatchedDate=").append(this.dispatchDate);
        message.append(", approvedDate=").append(this.approveDate);
        message.append(", consumableUnitList=").append(this.consumableUnitList);
        message.append(", consumableNonUnitList=").append(this.consumableNonUnitList);
        message.append(", medicineUnitList=").append(this.medicineUnitList);
        message.append(", medicineNonUnitList=").append(this.medicineNonUnitList);
        message.append(')');
        return message.toString();
    }
}

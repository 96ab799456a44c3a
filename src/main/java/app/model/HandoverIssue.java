/*
 * Holds one patient handover issue record, which Gson fills from the JSON keys named in the
 * SerializedName annotations and which exposes read-only getters. equals, hashCode and toString
 * all use the same eight fields, so two records with identical values compare equal and hash
 * alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class HandoverIssue {
    /**
     * Primitive, so it cannot be null. If the JSON has no id, it keeps the -1 set by the
     * no-argument constructor, because Gson starts from that constructor.
     */
    @SerializedName(
            value = "id"
    )
    private final int id;
    @SerializedName(
            value = "patientHandoverIssue"
    )
    private final String patientHandoverIssue;
    @SerializedName(
            value = "opdNo"
    )
    private final String opdNo;
    @SerializedName(
            value = "patientHandoverIssueReason"
    )
    private final ServerModel patientHandoverIssueReason;
    @SerializedName(
            value = "hospPersonName"
    )
    private final String hospPersonName;
    @SerializedName(
            value = "hospCorrDateTime"
    )
    private final Date hospCorrDateTime;
    @SerializedName(
            value = "hospCommHosp"
    )
    private final String hospCommHosp;
    @SerializedName(
            value = "hospRemark"
    )
    private final String hospRemark;

    @Override
    public String toString() {
        return "HandoverIssueModel(id=" + this.id + ", patientHandoverIssue=" + this.patientHandoverIssue + ", opdNo=" + this.opdNo + ", patientHandoverIssueReason=" + this.patientHandoverIssueReason + ", hospPersonName=" + this.hospPersonName + ", hospCorrDateTime=" + this.hospCorrDateTime + ", hospCommHosp=" + this.hospCommHosp + ", hospRemark=" + this.hospRemark + ')';
    }


    /**
     * Sets the defaults: id -1, empty strings, and null for the reason model and the
     * correspondence date. Callers of getPatientHandoverIssueReason and getHospCorrDateTime must
     * therefore handle null.
     */
    public HandoverIssue() {
        this.id = -1;
        this.patientHandoverIssue = "";
        this.opdNo = "";
        this.patientHandoverIssueReason = null;
        this.hospPersonName = "";
        this.hospCorrDateTime = null;
        this.hospCommHosp = "";
        this.hospRemark = "";
    }

    public final String getHospCommHosp() {
        return this.hospCommHosp;
    }

    public final Date getHospCorrDateTime() {
        return this.hospCorrDateTime;
    }

    public final String getHospPersonName() {
        return this.hospPersonName;
    }

    public final String getHospRemark() {
        return this.hospRemark;
    }

    public final String getOpdNo() {
        return this.opdNo;
    }


    /**
     * The id is compared as a primitive. The other fields go through Intrinsics.areEqual, which
     * treats two nulls as equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HandoverIssue)) {
            return false;
        } else {
            HandoverIssue other = (HandoverIssue) o;
            if (this.id != other.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.patientHandoverIssue, other.patientHandoverIssue)) {
                return false;
            } else if (!Intrinsics.areEqual(this.opdNo, other.opdNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.patientHandoverIssueReason, other.patientHandoverIssueReason)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hospPersonName, other.hospPersonName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hospCorrDateTime, other.hospCorrDateTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hospCommHosp, other.hospCommHosp)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.hospRemark, other.hospRemark);
            }
        }
    }


    public final String getPatientHandoverIssue() {
        return this.patientHandoverIssue;
    }

    public final ServerModel getPatientHandoverIssueReason() {
        return this.patientHandoverIssueReason;
    }


    /**
     * Integer.hashCode(id) is the id itself, so the default id -1 starts the fold at -31. Each
     * later field then adds its hash, using 0 for null, and multiplies by 31, except the last
     * field, which is only added.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        result = (result + (this.patientHandoverIssue == null ? 0 : this.patientHandoverIssue.hashCode())) * 31;
        result = (result + (this.opdNo == null ? 0 : this.opdNo.hashCode())) * 31;
        result = (result + (this.patientHandoverIssueReason == null ? 0 : this.patientHandoverIssueReason.hashCode())) * 31;
        result = (result + (this.hospPersonName == null ? 0 : this.hospPersonName.hashCode())) * 31;
        result = (result + (this.hospCorrDateTime == null ? 0 : this.hospCorrDateTime.hashCode())) * 31;
        result = (result + (this.hospCommHosp == null ? 0 : this.hospCommHosp.hashCode())) * 31;
        return result + (this.hospRemark == null ? 0 : this.hospRemark.hashCode());
    }
}

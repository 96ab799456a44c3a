/*
 * Holds one complaint record as a set of final fields that map to JSON keys through Gson's
 * SerializedName annotations, and that Android can pass between components as a Parcelable. The
 * full constructor rejects a null complaintId or isAmbOffRoad; the no-argument constructor fills
 * those two with empty strings and leaves everything else null. equals and hashCode cover every
 * field in declaration order, so two instances are equal only when all fields match. writeToParcel
 * and ParcelCreator.createFromParcel form a pair that must write and read the same values in the
 * same order, with a 0/1 presence flag before each nullable nested object, boxed number and list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable model that carries the details of a complaint and its replacement data.
 */
public final class ComplaintDetailsModel implements Parcelable {
    /**
     * The Android Parcel framework looks this static field up by the exact name CREATOR when
     * rebuilding an instance, so it must stay public, static and named this way; it holds the
     * ParcelCreator below, which reverses writeToParcel.
     */
    public static final Parcelable.Creator<ComplaintDetailsModel> CREATOR = new ParcelCreator();
    /**
     * Each SerializedName value names the key this field maps to, and it can differ from the Java field
     * name. For example, complaintId maps to "id".
     */
    @SerializedName("id")
    private final String complaintId;
    /**
     * Like every ServerModel field here, this nested value may be null; writeToParcel hands it to
     * ServerModel's own writeToParcel and createFromParcel rebuilds it through
     * ServerModel.CREATOR, so both sides depend on ServerModel reading back exactly what it wrote.
     */
    @SerializedName("state")
    private final ServerModel state;
    @SerializedName("district")
    private final ServerModel district;
    @SerializedName("mt_emt_name")
    private final ServerModel emt;
    @SerializedName("mt_pilot_name")
    private final ServerModel pilot;
    /**
     * The nested ambulance value is parcelled through BreakdownAmbulanceModel's own writeToParcel
     * and CREATOR, behind the same 0/1 flag as the ServerModel fields.
     */
    @SerializedName("mt_amb_no")
    private final BreakdownAmbulanceModel ambulance;
    /**
     * A boxed Integer rather than int, so an absent value stays null instead of becoming 0; the
     * parcel code keeps that difference with a presence flag before the number.
     */
    @SerializedName("mt_previous_breakdown_odmeter")
    private final Integer breakdownOdometer;
    /**
     * Gson matches the key character for character against the JSON, so it must stay spelled
     * exactly as the data spells it, even where that differs from the field name.
     */
    @SerializedName("mt_brakdown_severity")
    private final ServerModel breakdownSeverity;
    @SerializedName("eqp_type")
    private final ServerModel eqpType;
    @SerializedName("shiftType")
    private final ServerModel shiftType;
    @SerializedName("mt_breakdown_type")
    private final ServerModel problemObserved;
    @SerializedName("equipmentname")
    private final ServerModel equipmentName;
    @SerializedName("serviceCenter")
    private final ServerModel serviceCenter;
    @SerializedName("eequipserialno")
    private final String serialNumber;
    /**
     * Held as text rather than a boolean, and one of only two fields the full constructor requires
     * to be non-null, which is why hashCode calls its hashCode without a null guard.
     */
    @SerializedName("is_amb_offroad")
    private final String isAmbOffRoad;
    /**
     * The three Date fields travel through the parcel with writeSerializable and readSerializable
     * and no presence flag, because those calls carry a null value on their own.
     */
    @SerializedName("mt_breakdown_date")
    private final Date breakdownDate;
    @SerializedName("mt_offroad_datetime")
    private final Date offroadDateTime;
    @SerializedName("mt_ex_onroad_datetime")
    private final Date exOnroadDateTime;
    /**
     * A separate key from the one behind breakdownOdometer; the two values are stored, compared
     * and parcelled independently of each other.
     */
    @SerializedName("mt_previos_odometer")
    private final Integer previousOdometer;
    @SerializedName("mt_end_odometer")
    private final Integer endOdometer;
    @SerializedName("currentOdometer")
    private final Integer currentOdometer;
    @SerializedName("ambStatus")
    private final ServerModel status;
    @SerializedName("offroadstdRemark")
    private final ServerModel standardRemark;
    @SerializedName("commonRemarkOther")
    private final String otherRemark;
    @SerializedName("offroadRemark")
    private final String offroadRemark;
    @SerializedName("ambstatusRemark")
    private final ServerModel ambulanceStatusRemark;
    /**
     * Money values are boxed Doubles; equals compares them with Double.equals, so 0.0 and -0.0
     * count as different and two NaN values count as equal.
     */
    @SerializedName("estimateCost")
    private final Double estimateCost;
    /**
     * The three part lists are stored as passed in, with no copy, so later changes to the caller's
     * list show through the getters and change the results of equals and hashCode.
     */
    @SerializedName("sparerequired")
    private final List<BreakdownPartModel> spareRequired;
    @SerializedName("spareused")
    private final List<BreakdownPartModel> spareUsed;
    @SerializedName("sparesendhq")
    private final List<BreakdownPartModel> spareSendHq;
    @SerializedName("totalAmount")
    private final Double totalAmount;
    @SerializedName("labourCost")
    private final Double labourCost;
    @SerializedName("mt_bill_number")
    private final String billNumber;
    @SerializedName("inverterIssue")
    private final String inverterIssue;
    @SerializedName("totalNumberOfDays")
    private final Integer totalNumberOfDays;

    /**
     * Arguments are positional and follow field declaration order, which is also the order
     * createFromParcel passes them; swapping two arguments of the same type, such as two
     * ServerModel values, still compiles and silently places values in the wrong fields.
     */
    public ComplaintDetailsModel(
            final String complaintId,
            final ServerModel state,
            final ServerModel district,
            final ServerModel emt,
            final ServerModel pilot,
            final BreakdownAmbulanceModel ambulance,
            final Integer breakdownOdometer,
            final ServerModel breakdownSeverity,
            final ServerModel eqpType,
            final ServerModel shiftType,
            final ServerModel problemObserved,
            final ServerModel equipmentName,
            final ServerModel serviceCenter,
            final String serialNumber,
            final String isAmbOffRoad,
            final Date breakdownDate,
            final Date offroadDateTime,
            final Date exOnroadDateTime,
            final Integer previousOdometer,
            final Integer endOdometer,
            final Integer currentOdometer,
            final ServerModel status,
            final ServerModel standardRemark,
            final String otherRemark,
            final String offroadRemark,
            final ServerModel ambulanceStatusRemark,
            final Double estimateCost,
            final List<BreakdownPartModel> spareRequired,
            final List<BreakdownPartModel> spareUsed,
            final List<BreakdownPartModel> spareSendHq,
            final Double totalAmount,
            final Double labourCost,
            final String billNumber,
            final String inverterIssue,
            final Integer totalNumberOfDays
    ) {
        // Throws before any field is assigned when complaintId is null; the message names it by
        // the label "id", the JSON key, rather than by the parameter name.
        Intrinsics.checkNotNullParameter(complaintId, "id");
        // isAmbOffRoad is the only other required value; every remaining argument may be null, and
        // getters, equals, hashCode and writeToParcel all allow for that.
        Intrinsics.checkNotNullParameter(isAmbOffRoad, "isAmbOffRoad");
        this.complaintId = complaintId;
        this.state = state;
        this.district = district;
        this.emt = emt;
        this.pilot = pilot;
        this.ambulance = ambulance;
        this.breakdownOdometer = breakdownOdometer;
        this.breakdownSeverity = breakdownSeverity;
        this.eqpType = eqpType;
        this.shiftType = shiftType;
        this.problemObserved = problemObserved;
        this.equipmentName = equipmentName;
        this.serviceCenter = serviceCenter;
        this.serialNumber = serialNumber;
        this.isAmbOffRoad = isAmbOffRoad;
        this.breakdownDate = breakdownDate;
        this.offroadDateTime = offroadDateTime;
        this.exOnroadDateTime = exOnroadDateTime;
        this.previousOdometer = previousOdometer;
        this.endOdometer = endOdometer;
        this.currentOdometer = currentOdometer;
        this.status = status;
        this.standardRemark = standardRemark;
        this.otherRemark = otherRemark;
        this.offroadRemark = offroadRemark;
        this.ambulanceStatusRemark = ambulanceStatusRemark;
        this.estimateCost = estimateCost;
        this.spareRequired = spareRequired;
        this.spareUsed = spareUsed;
        this.spareSendHq = spareSendHq;
        this.totalAmount = totalAmount;
        this.labourCost = labourCost;
        this.billNumber = billNumber;
        this.inverterIssue = inverterIssue;
        this.totalNumberOfDays = totalNumberOfDays;
    }

    /**
     * Builds a default instance in which complaintId and isAmbOffRoad are empty strings, so the
     * full constructor's non-null checks pass, and every other field is null.
     */
    public ComplaintDetailsModel() {
        // The two empty strings sit in the first and fifteenth positions, matching complaintId and
        // isAmbOffRoad; adding a field to the full constructor means adding an argument at the
        // matching position here too.
        this(
                "",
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
                "",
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
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    /**
     * Mixes every field in the same order equals compares them, so instances that equals reports
     * as equal always produce the same hash.
     */
    @Override
    public final int hashCode() {
        // Seeds the result from complaintId without a null guard, relying on the constructor's
        // check; each later step multiplies by 31 and adds the next field's hash, or 0 for null.
        // For example, a running value of 2 followed by a field hashing to 5 gives 2*31+5 = 67.
        // Larger values overflow and wrap in int arithmetic, which does not break the hash.
        int result = complaintId.hashCode();
        result = result * 31 + (state != null ? state.hashCode() : 0);
        result = result * 31 + (district != null ? district.hashCode() : 0);
        result = result * 31 + (emt != null ? emt.hashCode() : 0);
        result = result * 31 + (pilot != null ? pilot.hashCode() : 0);
        result = result * 31 + (ambulance != null ? ambulance.hashCode() : 0);
        result = result * 31 + (breakdownOdometer != null ? breakdownOdometer.hashCode() : 0);
        result = result * 31 + (breakdownSeverity != null ? breakdownSeverity.hashCode() : 0);
        result = result * 31 + (eqpType != null ? eqpType.hashCode() : 0);
        result = result * 31 + (shiftType != null ? shiftType.hashCode() : 0);
        result = result * 31 + (problemObserved != null ? problemObserved.hashCode() : 0);
        result = result * 31 + (equipmentName != null ? equipmentName.hashCode() : 0);
        result = result * 31 + (serviceCenter != null ? serviceCenter.hashCode() : 0);
        result = result * 31 + (serialNumber != null ? serialNumber.hashCode() : 0);
        // No null guard here either, for the same reason as complaintId.
        result = result * 31 + isAmbOffRoad.hashCode();
        result = result * 31 + (breakdownDate != null ? breakdownDate.hashCode() : 0);
        result = result * 31 + (offroadDateTime != null ? offroadDateTime.hashCode() : 0);
        result = result * 31 + (exOnroadDateTime != null ? exOnroadDateTime.hashCode() : 0);
        result = result * 31 + (previousOdometer != null ? previousOdometer.hashCode() : 0);
        result = result * 31 + (endOdometer != null ? endOdometer.hashCode() : 0);
        result = result * 31 + (currentOdometer != null ? currentOdometer.hashCode() : 0);
        result = result * 31 + (status != null ? status.hashCode() : 0);
        result = result * 31 + (standardRemark != null ? standardRemark.hashCode() : 0);
        result = result * 31 + (otherRemark != null ? otherRemark.hashCode() : 0);
        result = result * 31 + (offroadRemark != null ? offroadRemark.hashCode() : 0);
        result = result * 31 + (ambulanceStatusRemark != null ? ambulanceStatusRemark.hashCode() : 0);
        result = result * 31 + (estimateCost != null ? estimateCost.hashCode() : 0);
        // A list's hash depends on each element's hashCode and on their order, so the same parts
        // in a different order give a different result; a null list adds 0 while an empty list
        // adds the list's own hash.
        result = result * 31 + (spareRequired != null ? spareRequired.hashCode() : 0);
        result = result * 31 + (spareUsed != null ? spareUsed.hashCode() : 0);
        result = result * 31 + (spareSendHq != null ? spareSendHq.hashCode() : 0);
        result = result * 31 + (totalAmount != null ? totalAmount.hashCode() : 0);
        result = result * 31 + (labourCost != null ? labourCost.hashCode() : 0);
        result = result * 31 + (billNumber != null ? billNumber.hashCode() : 0);
        result = result * 31 + (inverterIssue != null ? inverterIssue.hashCode() : 0);
        result = result * 31 + (totalNumberOfDays != null ? totalNumberOfDays.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The labels are fixed text, and several differ from the field names: the output begins
        // with ComplaintAndReplacementDetailsModel, ambulance prints as ambulanceDetails,
        // previousOdometer as lastLatestOdometer, exOnroadDateTime as exOnDateTime and spareSendHq
        // as spareSend, so log searches should use these labels. Nested objects and lists print
        // through their own toString, and null fields print as "null".
        return "ComplaintAndReplacementDetailsModel(" + "id=" + complaintId + ", state=" + state
                + ", district=" + district + ", emt=" + emt + ", pilot=" + pilot
                + ", ambulanceDetails=" + ambulance + ", breakdownOdometer=" + breakdownOdometer
                + ", breakdownSeverity=" + breakdownSeverity + ", eqpType=" + eqpType
                + ", shiftType=" + shiftType + ", problemObserved=" + problemObserved
                + ", equipmentName=" + equipmentName + ", serviceCenter=" + serviceCenter
                + ", serialNumber=" + serialNumber + ", isAmbOffRoad=" + isAmbOffRoad
                + ", breakDownDateTime=" + breakdownDate + ", offroadDateTime=" + offroadDateTime
                + ", exOnDateTime=" + exOnroadDateTime + ", lastLatestOdometer=" + previousOdometer
                + ", endOdoemeter=" + endOdometer + ", currentOdometer=" + currentOdometer
                + ", status=" + status + ", standardRemark=" + standardRemark + ", otherRmark="
                + otherRemark + ", offRoadRemark=" + offroadRemark + ", ambulanceStatusRemark="
                + ambulanceStatusRemark + ", estimateCost=" + estimateCost + ", spareRequired="
                + spareRequired + ", spareUsed=" + spareUsed + ", spareSend=" + spareSendHq
                + ", totalAmount=" + totalAmount + ", labourCost=" + labourCost + ", billNumber="
                + billNumber + ", inverterIssue=" + inverterIssue + ", totalNumberOfDays="
                + totalNumberOfDays + ")";
    }

    @Override
    public final boolean equals(final Object other) {
        // Same reference means every field matches, so the field-by-field walk is skipped.
        if (this == other) {
            return true;
        } else if (!(other instanceof ComplaintDetailsModel)) {
            return false;
        } else {
            ComplaintDetailsModel model = (ComplaintDetailsModel) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value; the chain stops at the first differing field in declaration order, and
            // the last field's comparison becomes the result.
            if (!Intrinsics.areEqual(complaintId, model.complaintId)) {
                return false;
            } else if (!Intrinsics.areEqual(state, model.state)) {
                return false;
            } else if (!Intrinsics.areEqual(district, model.district)) {
                return false;
            } else if (!Intrinsics.areEqual(emt, model.emt)) {
                return false;
            } else if (!Intrinsics.areEqual(pilot, model.pilot)) {
                return false;
            } else if (!Intrinsics.areEqual(ambulance, model.ambulance)) {
                return false;
            } else if (!Intrinsics.areEqual(breakdownOdometer, model.breakdownOdometer)) {
                return false;
            } else if (!Intrinsics.areEqual(breakdownSeverity, model.breakdownSeverity)) {
                return false;
            } else if (!Intrinsics.areEqual(eqpType, model.eqpType)) {
                return false;
            } else if (!Intrinsics.areEqual(shiftType, model.shiftType)) {
                return false;
            } else if (!Intrinsics.areEqual(problemObserved, model.problemObserved)) {
                return false;
            } else if (!Intrinsics.areEqual(equipmentName, model.equipmentName)) {
                return false;
            } else if (!Intrinsics.areEqual(serviceCenter, model.serviceCenter)) {
                return false;
            } else if (!Intrinsics.areEqual(serialNumber, model.serialNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(isAmbOffRoad, model.isAmbOffRoad)) {
                return false;
            } else if (!Intrinsics.areEqual(breakdownDate, model.breakdownDate)) {
                return false;
            } else if (!Intrinsics.areEqual(offroadDateTime, model.offroadDateTime)) {
                return false;
            } else if (!Intrinsics.areEqual(exOnroadDateTime, model.exOnroadDateTime)) {
                return false;
            } else if (!Intrinsics.areEqual(previousOdometer, model.previousOdometer)) {
                return false;
            } else if (!Intrinsics.areEqual(endOdometer, model.endOdometer)) {
                return false;
            } else if (!Intrinsics.areEqual(currentOdometer, model.currentOdometer)) {
                return false;
            } else if (!Intrinsics.areEqual(status, model.status)) {
                return false;
            } else if (!Intrinsics.areEqual(standardRemark, model.standardRemark)) {
                return false;
            } else if (!Intrinsics.areEqual(otherRemark, model.otherRemark)) {
                return false;
            } else if (!Intrinsics.areEqual(offroadRemark, model.offroadRemark)) {
                return false;
            } else if (!Intrinsics.areEqual(ambulanceStatusRemark, model.ambulanceStatusRemark)) {
                return false;
            } else if (!Intrinsics.areEqual(estimateCost, model.estimateCost)) {
                return false;
            } else if (!Intrinsics.areEqual(spareRequired, model.spareRequired)) {
                return false;
            } else if (!Intrinsics.areEqual(spareUsed, model.spareUsed)) {
                return false;
            } else if (!Intrinsics.areEqual(spareSendHq, model.spareSendHq)) {
                return false;
            } else if (!Intrinsics.areEqual(totalAmount, model.totalAmount)) {
                return false;
            } else if (!Intrinsics.areEqual(labourCost, model.labourCost)) {
                return false;
            } else if (!Intrinsics.areEqual(billNumber, model.billNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(inverterIssue, model.inverterIssue)) {
                return false;
            } else {
                return Intrinsics.areEqual(totalNumberOfDays, model.totalNumberOfDays);
            }
        }
    }

    /**
     * The getter name is shorter than the field it returns, ambulanceStatusRemark; this method is
     * the only way to read that field from outside the class.
     */
    public final ServerModel getAmbStatusRemark() {
        return ambulanceStatusRemark;
    }

    public final BreakdownAmbulanceModel getAmbulance() {
        return ambulance;
    }

    public final String getBillNumber() {
        return billNumber;
    }

    public final Date getBreakdownDate() {
        return breakdownDate;
    }

    public final Integer getBreakdownOdometer() {
        return breakdownOdometer;
    }

    public final ServerModel getBreakdownSeverity() {
        return breakdownSeverity;
    }

    public final Integer getCurrentOdometer() {
        return currentOdometer;
    }

    public final ServerModel getDistrict() {
        return district;
    }

    public final ServerModel getEmt() {
        return emt;
    }

    public final Integer getEndOdometer() {
        return endOdometer;
    }

    public final ServerModel getEqpType() {
        return eqpType;
    }

    public final ServerModel getEquipmentName() {
        return equipmentName;
    }

    public final Double getEstimateCost() {
        return estimateCost;
    }

    public final Date getExOnroadDateTime() {
        return exOnroadDateTime;
    }

    public final String getInverterIssue() {
        return inverterIssue;
    }

    public final Double getLabourCost() {
        return labourCost;
    }

    public final Integer getPreviousOdometer() {
        return previousOdometer;
    }

    public final String getOffroadRemark() {
        return offroadRemark;
    }

    public final Date getOffroadDateTime() {
        return offroadDateTime;
    }

    public final String getOtherRemark() {
        return otherRemark;
    }

    public final ServerModel getPilot() {
        return pilot;
    }

    public final ServerModel getProblemObserved() {
        return problemObserved;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    public final ServerModel getServiceCenter() {
        return serviceCenter;
    }

    public final ServerModel getShiftType() {
        return shiftType;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this model's contents,
     * its equality and its hash.
     */
    public final List<BreakdownPartModel> getSpareRequired() {
        return spareRequired;
    }

    public final List<BreakdownPartModel> getSpareSendHq() {
        return spareSendHq;
    }

    public final List<BreakdownPartModel> getSpareUsed() {
        return spareUsed;
    }

    public final ServerModel getStandardRemark() {
        return standardRemark;
    }

    public final ServerModel getState() {
        return state;
    }

    public final Double getTotalAmount() {
        return totalAmount;
    }

    public final Integer getTotalNumberOfDays() {
        return totalNumberOfDays;
    }

    public final String getIsAmbOffRoad() {
        return isAmbOffRoad;
    }

    @Override
    public final int describeContents() {
        // Returning 0 states that the parcelled contents hold no file descriptors; only strings,
        // numbers, serializable dates and nested parcelables are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Written without a flag; writeString records a null value itself, and the constructor
        // already keeps this one non-null.
        out.writeString(complaintId);
        // A 0 flag means null with nothing following; a 1 flag means the nested object's own data
        // follows immediately.
        if (state == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The caller's flags are passed through unchanged, so nested objects write under the
            // same conditions as this one.
            state.writeToParcel(out, flags);
        }

        if (district == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            district.writeToParcel(out, flags);
        }

        if (emt == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            emt.writeToParcel(out, flags);
        }

        if (pilot == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            pilot.writeToParcel(out, flags);
        }

        if (ambulance == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            ambulance.writeToParcel(out, flags);
        }

        if (breakdownOdometer == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The null branch above ensures this auto-unboxing of the Integer never sees null.
            out.writeInt(breakdownOdometer);
        }

        if (breakdownSeverity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            breakdownSeverity.writeToParcel(out, flags);
        }

        if (eqpType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            eqpType.writeToParcel(out, flags);
        }

        if (shiftType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            shiftType.writeToParcel(out, flags);
        }

        if (problemObserved == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            problemObserved.writeToParcel(out, flags);
        }

        if (equipmentName == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            equipmentName.writeToParcel(out, flags);
        }

        if (serviceCenter == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            serviceCenter.writeToParcel(out, flags);
        }

        // Strings get no flag because writeString stores null itself and readString returns it as
        // null on the other side.
        out.writeString(serialNumber);
        out.writeString(isAmbOffRoad);
        // writeSerializable also records null by itself, so Dates need no flag; a non-null Date is
        // written through Java serialization.
        out.writeSerializable(breakdownDate);
        out.writeSerializable(offroadDateTime);
        out.writeSerializable(exOnroadDateTime);
        if (previousOdometer == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(previousOdometer);
        }

        if (endOdometer == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(endOdometer);
        }

        if (currentOdometer == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(currentOdometer);
        }

        if (status == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            status.writeToParcel(out, flags);
        }

        if (standardRemark == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            standardRemark.writeToParcel(out, flags);
        }

        out.writeString(otherRemark);
        out.writeString(offroadRemark);
        if (ambulanceStatusRemark == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            ambulanceStatusRemark.writeToParcel(out, flags);
        }

        if (estimateCost == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The double follows its flag, mirroring how the integer fields are written.
            out.writeDouble(estimateCost);
        }

        // Each list is written as a flag, then its size, then every element. For example, two
        // parts write 1, 2, part, part; an empty list writes 1, 0 and reads back as an empty list;
        // a null list writes only 0.
        if (spareRequired == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(spareRequired.size());
            for (BreakdownPartModel part : spareRequired) {
                // Elements carry no individual flag, so a null element would throw here; every
                // element in the list must be non-null.
                part.writeToParcel(out, flags);
            }
        }

        if (spareUsed == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(spareUsed.size());
            for (BreakdownPartModel part : spareUsed) {
                part.writeToParcel(out, flags);
            }
        }

        if (spareSendHq == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(spareSendHq.size());
            for (BreakdownPartModel part : spareSendHq) {
                part.writeToParcel(out, flags);
            }
        }

        if (totalAmount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(totalAmount);
        }

        if (labourCost == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(labourCost);
        }

        // billNumber and inverterIssue are plain strings and need no flag.
        out.writeString(billNumber);
        out.writeString(inverterIssue);
        // The last value in the parcel; any field added after it must also be read last in
        // createFromParcel.
        if (totalNumberOfDays == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(totalNumberOfDays);
        }

    }

    /**
     * Rebuilds a model by reading back each value writeToParcel produced, step for step, then
     * passing them all to the full constructor; CREATOR holds the one instance that Android uses.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final ComplaintDetailsModel createFromParcel(Parcel in) {
            // The parcel argument must be non-null; the check throws otherwise.
            Intrinsics.checkNotNullParameter(in, "parcel");
            // retrieve complaint ID from parcel
            String complaintId = in.readString();
            // each nullable value is preceded by a 0/1 presence flag
            ServerModel state = in.readInt() == 0 ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            // Each read takes the flag first, and only on 1 does ServerModel.CREATOR consume the
            // nested data, keeping the read position in step with writeToParcel.
            ServerModel district = in.readInt() == 0 ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            ServerModel emt = in.readInt() == 0 ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            ServerModel pilot = in.readInt() == 0 ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            BreakdownAmbulanceModel ambulance = in.readInt() == 0
                    ? null : (BreakdownAmbulanceModel) BreakdownAmbulanceModel.CREATOR.createFromParcel(in);
            // A 0 flag yields null without reading a number; otherwise the next int is read and
            // boxed with Integer.valueOf.
            Integer breakdownOdometer = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            ServerModel breakdownSeverity = in.readInt() == 0
                    ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            ServerModel eqpType = in.readInt() == 0 ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            ServerModel shiftType = in.readInt() == 0 ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            ServerModel problemObserved = in.readInt() == 0
                    ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            ServerModel equipmentName = in.readInt() == 0
                    ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            ServerModel serviceCenter = in.readInt() == 0
                    ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            // No flag is read for strings, matching the unflagged writeString calls; a null
            // written there comes back as null.
            String serialNumber = in.readString();
            String isAmbOffRoad = in.readString();
            // readSerializable returns the written Date, or null where null was written, and the
            // cast passes null through.
            Date breakdownDate = (Date) in.readSerializable();
            Date offroadDateTime = (Date) in.readSerializable();
            Date exOnroadDateTime = (Date) in.readSerializable();
            Integer previousOdometer = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            Integer endOdometer = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            Integer currentOdometer = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            ServerModel status = in.readInt() == 0 ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            ServerModel standardRemark = in.readInt() == 0
                    ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            String otherRemark = in.readString();
            String offroadRemark = in.readString();
            ServerModel ambulanceStatusRemark = in.readInt() == 0
                    ? null : (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            // Double values follow the same flag-then-value pattern as the boxed integers above.
            Double estimateCost = in.readInt() == 0 ? null : Double.valueOf(in.readDouble());

            ArrayList spareRequired;
            // count is shared by all three list blocks; each block assigns it from the parcel
            // before its loop uses it.
            int count;
            // retrieve complaint spareRequired from parcel
            if (in.readInt() == 0) {
                spareRequired = null;
            } else {
                // initialize array list for spareRequired
                count = in.readInt();
                // The list is sized to count up front, and the loop reads one BreakdownPartModel
                // per pass until count reaches 0. For example, a count of 3 means three element
                // reads, while a count of 0 skips the loop and leaves an empty list.
                spareRequired = new ArrayList(count);

                while (count != 0) {
                    spareRequired.add((BreakdownPartModel) BreakdownPartModel.CREATOR.createFromParcel(in));
                    --count;
                }
            }

            ArrayList spareUsed;
            //retrieve complaint spareUsed from parcel
            if (in.readInt() == 0) {
                spareUsed = null;
            } else {
                //initialize array list for spareUsed
                count = in.readInt();
                // Same size-then-elements pattern as spareRequired, reading from the position
                // where that list's last element ended.
                spareUsed = new ArrayList(count);

                while (count != 0) {
                    spareUsed.add((BreakdownPartModel) BreakdownPartModel.CREATOR.createFromParcel(in));
                    --count;
                }
            }

            ArrayList spareSendHq;
            //retrieve complaint spareSendHq from parcel
            if (in.readInt() == 0) {
                spareSendHq = null;
            } else {
                //initialize array list for spareSendHq
                count = in.readInt();
                // Same pattern again; reading these three lists in any other order would hand each
                // list another list's parts.
                spareSendHq = new ArrayList(count);

                while (count != 0) {
                    spareSendHq.add((BreakdownPartModel) BreakdownPartModel.CREATOR.createFromParcel(in));
                    --count;
                }
            }

            //retrieve complaint totalAmount from parcel
            Double totalAmount = in.readInt() == 0 ? null : Double.valueOf(in.readDouble());
            //retrieve complaint labourCost from parcel
            Double labourCost = in.readInt() == 0 ? null : Double.valueOf(in.readDouble());
            // Unflagged strings, read in the order writeToParcel wrote them.
            String billNumber = in.readString();
            String inverterIssue = in.readString();
            //retrieve complaint totalNumberOfDays from parcel
            Integer totalNumberOfDays = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());

            // The full constructor repeats its non-null checks on complaintId and isAmbOffRoad;
            // data written by writeToParcel passes them, since the writing instance passed the
            // same checks.
            return new ComplaintDetailsModel(
                    complaintId,
                    state,
                    district,
                    emt,
                    pilot,
                    ambulance,
                    breakdownOdometer,
                    breakdownSeverity,
                    eqpType,
                    shiftType,
                    problemObserved,
                    equipmentName,
                    serviceCenter,
                    serialNumber,
                    isAmbOffRoad,
                    breakdownDate,
                    offroadDateTime,
                    exOnroadDateTime,
                    previousOdometer,
                    endOdometer,
                    currentOdometer,
                    status,
                    standardRemark,
                    otherRemark,
                    offroadRemark,
                    ambulanceStatusRemark,
                    estimateCost,
                    spareRequired,
                    spareUsed,
                    spareSendHq,
                    totalAmount,
                    labourCost,
                    billNumber,
                    inverterIssue,
                    totalNumberOfDays
            );
        }

        @Override
        public final ComplaintDetailsModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which Parcel uses when
            // reading arrays of this type.
            return new ComplaintDetailsModel[size];
        }
    }
}

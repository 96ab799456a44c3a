/*
 * Holds one equipment breakdown complaint record whose fields are filled from the JSON keys named
 * in the SerializedName annotations, and which can pass between Android components as a
 * Parcelable. The CREATOR reads the seven values back in exactly the order writeToParcel writes
 * them, so the two must change together. getStatus turns the raw status string into the nested
 * ComplaintStatus enum, falling back to OTHER. equals, hashCode and toString work on the raw
 * string instead.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.calendar.DateConstants;

import java.util.ArrayList;
import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ComplaintAndReplacement implements Parcelable {
    /**
     * The full constructor checks this for null, and hashCode calls hashCode on it directly,
     * unlike the nullable district, ambulance number, base location and date.
     */
    @SerializedName("eqpBrekDnId") private final String breakdownId;
    @SerializedName("district") private final String district;
    @SerializedName("ambNo") private final String ambulanceNumber;
    @SerializedName("baseLoc") private final String baseLocation;
    @SerializedName("addDateTime") private final Date complaintDateTime;
    /**
     * Raw status text as received. It is also null-checked by the full constructor and
     * dereferenced directly in hashCode; getStatus gives its enum form.
     */
    @SerializedName("ambStatus") private final String status;
    @SerializedName("eqpid") private final int equipmentId;


    /**
     * Rebuilds an instance from a Parcel in the order id, district, ambulance number, base
     * location, date, status, equipment id. That order must mirror writeToParcel, or values shift
     * into the wrong fields.
     */
    public static final Creator<ComplaintAndReplacement> CREATOR = new Creator<ComplaintAndReplacement>() {

        public ComplaintAndReplacement createFromParcel(Parcel in) {
            String id = in.readString();
            String district = in.readString();
            String ambulanceNumber = in.readString();
            String baseLoc = in.readString();
            // The date travels as a Serializable, so the cast restores the java.util.Date that
            // writeSerializable stored.
            Date complaintDatetime = (Date) in.readSerializable();
            String status = in.readString();
            int eqpid = in.readInt();
            return new ComplaintAndReplacement(id, district, ambulanceNumber, baseLoc, complaintDatetime, status, eqpid);
        }

        public ComplaintAndReplacement[] newArray(int size) {
            return new ComplaintAndReplacement[size];
        }
    };

    /**
     * No-argument route to an empty record, going through the int constructor.
     */
    public ComplaintAndReplacement() {
        this(0);
    }

    public ComplaintAndReplacement(int i) {
        // Empty id and status pass the null checks of the full constructor, the other text fields
        // and the date stay null, and the equipment id is 0.
        this("", null, null, null, null, "", 0);
    }

    public ComplaintAndReplacement(String id, String district, String ambulanceNumber, String baseLocation, Date complaintDateTime, String status, int eqpid) {
        // These two throw at construction if null; every other reference argument may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(status, "status");
        this.breakdownId = id;
        this.district = district;
        this.ambulanceNumber = ambulanceNumber;
        this.baseLocation = baseLocation;
        this.complaintDateTime = complaintDateTime;
        this.status = status;
        this.equipmentId = eqpid;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getAmbulanceNumber() {
        return this.ambulanceNumber;
    }

    public final String getBaseLocation() {
        return this.baseLocation;
    }

    public final Date getComplaintDateTime() {
        return this.complaintDateTime;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final int getEquipmentId() {
        return this.equipmentId;
    }

    public final String getBreakdownId() {
        return this.breakdownId;
    }

    // case-insensitive match of the server status; unknown values map to OTHER
    public final ComplaintStatus getStatus() {
        ComplaintStatus complaintStatus;
        ComplaintStatus.Companion companion = ComplaintStatus.Companion;
        String statusFromServer = this.status;
        // A null status becomes empty text, which matches no constant name and so ends as OTHER.
        if (statusFromServer == null) {
            statusFromServer = "";
        }

        ComplaintStatus[] values = ComplaintStatus.values();
        int length = values.length;
        int i = 0;
        // Linear scan over the constants, comparing names while ignoring case. "pending" or
        // "PENDING" stops on Pending, while "Closed" runs off the end, leaves null and becomes
        // OTHER. The text "other" also matches OTHER directly.
        while (true) {
            if (i < length) {
                complaintStatus = values[i];
                if (StringsKt.equals(complaintStatus.name(), statusFromServer, true)) {
                    break;
                }
                i++;
            } else {
                complaintStatus = null;
                break;
            }
        }
        ComplaintStatus result = complaintStatus;
        if (result == null) {
            result = ComplaintStatus.OTHER;
        }

        return result;
    }


    public int hashCode() {
        // Combines the seven fields in the same order as equals with the multiplier 31, adding 0
        // for a null district, ambulance number, base location or date, so equal objects give
        // equal hashes.
        return ((this.status.hashCode() + (((((((((getBreakdownId().hashCode() * 31) + (getDistrict() == null ? 0 : getDistrict().hashCode())) * 31) + (getAmbulanceNumber() == null ? 0 : getAmbulanceNumber().hashCode())) * 31) + (getBaseLocation() == null ? 0 : getBaseLocation().hashCode())) * 31) + (getComplaintDateTime() == null ? 0 : getComplaintDateTime().hashCode())) * 31)) * 31) + Integer.hashCode(getEquipmentId());
    }

    public String toString() {
        // The label starts with "ComplaintAndReplacementModel" and uses the key names id, baseLoc
        // and eqpid rather than the field names; status is shown as the raw string, not the enum.
        StringBuilder builder = new StringBuilder("ComplaintAndReplacementModel(id=");
        builder.append(getBreakdownId());
        builder.append(", district=");
        builder.append(getDistrict());
        builder.append(", ambulanceNumber=");
        builder.append(getAmbulanceNumber());
        builder.append(", baseLoc=");
        builder.append(getBaseLocation());
        builder.append(", complaintDateTime=");
        builder.append(getComplaintDateTime());
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", eqpid=");
        builder.append(getEquipmentId());
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ComplaintAndReplacement) {
                ComplaintAndReplacement complaintAndReplacement = (ComplaintAndReplacement) other;
                // Null-safe comparison of all seven fields, with status compared as its raw
                // string. So "pending" and "Pending" make unequal objects even though getStatus
                // maps both to Pending.
                if (!Intrinsics.areEqual(getBreakdownId(), complaintAndReplacement.getBreakdownId()) || !Intrinsics.areEqual(getDistrict(), complaintAndReplacement.getDistrict()) || !Intrinsics.areEqual(getAmbulanceNumber(), complaintAndReplacement.getAmbulanceNumber()) || !Intrinsics.areEqual(getBaseLocation(), complaintAndReplacement.getBaseLocation()) || !Intrinsics.areEqual(getComplaintDateTime(), complaintAndReplacement.getComplaintDateTime()) || !Intrinsics.areEqual(this.status, complaintAndReplacement.status) || getEquipmentId() != complaintAndReplacement.getEquipmentId()) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Writes strings through writeString and the date through writeSerializable, in the fixed
     * order the CREATOR reads them.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getBreakdownId());
        out.writeString(getDistrict());
        out.writeString(getAmbulanceNumber());
        out.writeString(getBaseLocation());
        out.writeSerializable(getComplaintDateTime());
        out.writeString(this.status);
        out.writeInt(getEquipmentId());
    }

    /**
     * Status values the app recognises; OTHER is what getStatus returns for anything unmatched.
     */
    public static enum ComplaintStatus {
        OTHER,
        Pending,
        Available;

        public static final Companion Companion = new Companion();

        public static final class Companion {
        }

        public String toString() {
            String status = name();
            String pendingName = Pending.name();
            String label = "Pending";
            // Pending and Available return fixed labels equal to their names, and OTHER falls to
            // the default Enum.toString, so all three print their constant names.
            if (Intrinsics.areEqual(status, pendingName)) {
                // reading the field loads DateConstants
                ArrayList months = DateConstants.months;
            } else {
                String availableName = Available.name();
                label = "Available";
                if (Intrinsics.areEqual(status, availableName)) {
                    // reading the field loads DateConstants
                    ArrayList months = DateConstants.months;
                } else {
                    label = super.toString();
                }
            }
            return label;
        }
    }
}

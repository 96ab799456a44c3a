/*
 * Describes one recorded visit, which Gson maps from JSON keys such as visitername and visiteddate
 * and which is passed along as a Parcelable. Every field is final and set once by the full
 * constructor. That constructor checks nothing, so any reference field may be null, and hashCode,
 * equals and the parcel code all allow for it. writeToParcel and VisitorDetailsCreator share a
 * fixed field order, with presence flags in front of the nested remark and the manager list so
 * that null stays distinct from a value.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class VisitorDetails implements Parcelable {
    public static final Parcelable.Creator<VisitorDetails> CREATOR = new VisitorDetailsCreator();
    @SerializedName("addedby")
    private final String addedBy;
    @SerializedName("address")
    private final String address;
    @SerializedName("contactnumber")
    private final String contactNumber;
    @SerializedName("designation")
    private final String designation;
    /**
     * The parcel keeps a null list and an empty list distinct through a presence flag.
     */
    @SerializedName("distmanager")
    private final ArrayList<ServerModel> districtManager;
    @SerializedName("email")
    private final String email;
    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike every other field.
     */
    @SerializedName("visitedid")
    private final int visitedId;
    @SerializedName("oragnization")
    private final String organisation;
    @SerializedName("visitpurpose")
    private final String purposeOfVisit;
    @SerializedName("remark")
    private final String remark;
    /**
     * May be null; in the parcel it is preceded by a 0 or 1 presence flag.
     */
    @SerializedName("stdremark")
    private final ServerModel standardRemark;
    @SerializedName("supervisorname")
    private final String supervisorName;
    @SerializedName("visiteddate")
    private final Date visitedDate;
    @SerializedName("visitername")
    private final String visitorName;

    public VisitorDetails() {
        // Defaults are an id of 0, "" for addedBy, visitorName and purposeOfVisit, and null for
        // the other ten fields.
        this(0, "", "", "", null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores the list reference it is given, so the caller and this object share one ArrayList.
     */
    public VisitorDetails(int visitedId, String addedBy, String visitorName, String purposeOfVisit, Date visitedDate, String email, String contactNumber, String address, String remark, ServerModel standardRemark, ArrayList<ServerModel> districtManager, String supervisorName, String organisation, String designation) {
        this.visitedId = visitedId;
        this.addedBy = addedBy;
        this.visitorName = visitorName;
        this.purposeOfVisit = purposeOfVisit;
        this.visitedDate = visitedDate;
        this.email = email;
        this.contactNumber = contactNumber;
        this.address = address;
        this.remark = remark;
        this.standardRemark = standardRemark;
        this.districtManager = districtManager;
        this.supervisorName = supervisorName;
        this.organisation = organisation;
        this.designation = designation;
    }

    public final int getVisitedId() {
        return this.visitedId;
    }

    public final String getAddedBy() {
        return this.addedBy;
    }

    public final String getVisitorName() {
        return this.visitorName;
    }

    public final String getPurposeOfVisit() {
        return this.purposeOfVisit;
    }

    public final Date getVisitedDate() {
        return this.visitedDate;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getContactNumber() {
        return this.contactNumber;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final ServerModel getStandardRemark() {
        return this.standardRemark;
    }

    public final ArrayList<ServerModel> getDistrictManager() {
        // final fixes only the reference. The list returned here is the stored one and can still
        // be changed, which also changes hashCode and equals.
        return this.districtManager;
    }

    public final String getSupervisorName() {
        return this.supervisorName;
    }

    public final String getOrganisation() {
        return this.organisation;
    }

    public final String getDesignation() {
        return this.designation;
    }

    @Override
    public String toString() {
        // Some labels differ from the field names: visitedId prints as id and addedBy prints as
        // visitedToPerson.
        return "VisitorDetails(id=" + this.visitedId + ", visitedToPerson=" + this.addedBy + ", visitorName=" + this.visitorName + ", purposeOfVisit=" + this.purposeOfVisit + ", visitedDate=" + this.visitedDate + ", email=" + this.email + ", contactNumber=" + this.contactNumber + ", address=" + this.address + ", remark=" + this.remark + ", standardRemark=" + this.standardRemark + ", districtManager=" + this.districtManager + ", supervisorName=" + this.supervisorName + ", organisation=" + this.organisation + ", designation=" + this.designation + ')';
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a visitedId of 7 seeds the hash with 7 * 31
        // = 217 before the first string is added.
        int result = Integer.hashCode(this.visitedId) * 31;
        result = (result + (this.addedBy == null ? 0 : this.addedBy.hashCode())) * 31;
        result = (result + (this.visitorName == null ? 0 : this.visitorName.hashCode())) * 31;
        result = (result + (this.purposeOfVisit == null ? 0 : this.purposeOfVisit.hashCode())) * 31;
        result = (result + (this.visitedDate == null ? 0 : this.visitedDate.hashCode())) * 31;
        result = (result + (this.email == null ? 0 : this.email.hashCode())) * 31;
        result = (result + (this.contactNumber == null ? 0 : this.contactNumber.hashCode())) * 31;
        result = (result + (this.address == null ? 0 : this.address.hashCode())) * 31;
        result = (result + (this.remark == null ? 0 : this.remark.hashCode())) * 31;
        result = (result + (this.standardRemark == null ? 0 : this.standardRemark.hashCode())) * 31;
        result = (result + (this.districtManager == null ? 0 : this.districtManager.hashCode())) * 31;
        result = (result + (this.supervisorName == null ? 0 : this.supervisorName.hashCode())) * 31;
        result = (result + (this.organisation == null ? 0 : this.organisation.hashCode())) * 31;
        return result + (this.designation != null ? this.designation.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VisitorDetails)) {
                return false;
            }
            VisitorDetails visitorDetails = (VisitorDetails) obj;
            // The id is compared as a primitive first. Reference fields use Intrinsics.areEqual,
            // so two nulls count as equal.
            if (this.visitedId != visitorDetails.visitedId || !Intrinsics.areEqual(this.addedBy, visitorDetails.addedBy) || !Intrinsics.areEqual(this.visitorName, visitorDetails.visitorName) || !Intrinsics.areEqual(this.purposeOfVisit, visitorDetails.purposeOfVisit) || !Intrinsics.areEqual(this.visitedDate, visitorDetails.visitedDate) || !Intrinsics.areEqual(this.email, visitorDetails.email) || !Intrinsics.areEqual(this.contactNumber, visitorDetails.contactNumber) || !Intrinsics.areEqual(this.address, visitorDetails.address) || !Intrinsics.areEqual(this.remark, visitorDetails.remark) || !Intrinsics.areEqual(this.standardRemark, visitorDetails.standardRemark) || !Intrinsics.areEqual(this.districtManager, visitorDetails.districtManager) || !Intrinsics.areEqual(this.supervisorName, visitorDetails.supervisorName) || !Intrinsics.areEqual(this.organisation, visitorDetails.organisation) || !Intrinsics.areEqual(this.designation, visitorDetails.designation)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.visitedId);
        out.writeString(this.addedBy);
        out.writeString(this.visitorName);
        out.writeString(this.purposeOfVisit);
        // The date is written as a Serializable, and the creator reads it back with
        // readSerializable and a cast to Date.
        out.writeSerializable(this.visitedDate);
        out.writeString(this.email);
        out.writeString(this.contactNumber);
        out.writeString(this.address);
        out.writeString(this.remark);
        ServerModel serverModel = this.standardRemark;
        // Writes 0 alone for a null remark, or 1 followed by the ServerModel's own fields.
        if (serverModel == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            serverModel.writeToParcel(out, flags);
        }
        ArrayList<ServerModel> arrayList = this.districtManager;
        // Trace: a null list writes 0, an empty list writes 1 and then 0, and two managers write
        // 1, 2 and then both ServerModel bodies in list order. Each element must be non-null,
        // because the loop calls writeToParcel on it.
        if (arrayList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(arrayList.size());
            for (ServerModel manager : arrayList) {
                manager.writeToParcel(out, flags);
            }
        }
        out.writeString(this.supervisorName);
        out.writeString(this.organisation);
        out.writeString(this.designation);
    }

    public static final class VisitorDetailsCreator implements Parcelable.Creator {
        @Override
        public final VisitorDetails createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads match writeToParcel one for one. Changing the order of a read or write on only
            // one side shifts every later field.
            int visitedId = parcel.readInt();
            String addedBy = parcel.readString();
            String visitorName = parcel.readString();
            String purposeOfVisit = parcel.readString();
            Date date = (Date) parcel.readSerializable();
            String email = parcel.readString();
            String contactNumber = parcel.readString();
            String address = parcel.readString();
            String remark = parcel.readString();
            // The flag must be read before the ServerModel body, matching the write order.
            ServerModel standardRemark = parcel.readInt() == 0 ? null : ServerModel.CREATOR.createFromParcel(parcel);
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int size = parcel.readInt();
                arrayList = new ArrayList(size);
                // A count of 0 gives an empty but non-null list. A negative count makes the
                // ArrayList constructor throw.
                for (int i = 0; i != size; i++) {
                    arrayList.add(ServerModel.CREATOR.createFromParcel(parcel));
                }
            }
            // The last three readString calls run in argument order, so they yield supervisorName,
            // organisation and designation as they were written.
            return new VisitorDetails(visitedId, addedBy, visitorName, purposeOfVisit, date, email, contactNumber, address, remark, standardRemark, arrayList, parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final VisitorDetails[] newArray(int size) {
            return new VisitorDetails[size];
        }
    }
}

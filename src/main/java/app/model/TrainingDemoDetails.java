/*
 * Describes a training or demonstration session: who ran it, crew names, trainee count, place,
 * district, base, purpose, date, start and end odometer, remarks, vehicle registration, a standard
 * remark, district managers and uploaded image references. The @SerializedName keys tie the fields
 * to JSON names, and the class travels between Android components as a Parcelable. writeToParcel
 * and the nested creator share one fixed field order. The two odometers, the standard remark and
 * the manager list each carry an int flag ahead of their data, so the reader can tell absence
 * apart from a value.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TrainingDemoDetails implements Parcelable {
    /**
     * Android finds this static field by name when it recreates the object from a Parcel.
     */
    public static final Parcelable.Creator<TrainingDemoDetails> CREATOR = new TrainingDemoDetailsCreator();
    @SerializedName("addedby")
    private final String trainingBy;
    @SerializedName("ambRegNo")
    private final String ambRegNo;
    @SerializedName("baseLocation")
    private final String baseLocation;
    @SerializedName("distmanager")
    private final ArrayList<ServerModel> districtManager;
    @SerializedName("district")
    private final String district;
    @SerializedName("emstName")
    private final String paramedicName;
    @SerializedName("endodometer")
    private final Integer endOdometer;
    @SerializedName("noofcandidate")
    private final String noOfTrainees;
    @SerializedName("pilotName")
    private final String pilotName;
    @SerializedName("place")
    private final String place;
    @SerializedName("remark")
    private final String remark;
    /**
     * The JSON key is "trainingid", and "id" is accepted as an alternate when reading.
     */
    @SerializedName(alternate = "id", value = "trainingid")
    private final int id;
    @SerializedName("startodometer")
    private final Integer startOdometer;
    @SerializedName("stdremark")
    private final ServerModel standardRemark;
    @SerializedName("trainingdate")
    private final Date trainingDate;
    @SerializedName("trainingpurpose")
    private final String purposeOfTraining;
    /**
     * Image references as strings. The list may be null, and the parcel keeps null apart from
     * empty.
     */
    @SerializedName("uploadedImages")
    private final ArrayList<String> uploadedImages;

    public static final class TrainingDemoDetailsCreator implements Parcelable.Creator<TrainingDemoDetails> {
        @Override
        public final TrainingDemoDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads fields in exactly the order writeToParcel wrote them: id, eight strings from
            // trainingBy to purposeOfTraining, the date, the two flagged odometers, remark,
            // registration, the flagged standard remark, the flagged manager list and the image
            // list. Changing the order on one side only shifts every later read.
            int id = parcel.readInt();
            String trainingBy = parcel.readString();
            String paramedicName = parcel.readString();
            String pilotName = parcel.readString();
            String noOfTrainees = parcel.readString();
            String place = parcel.readString();
            String district = parcel.readString();
            String baseLocation = parcel.readString();
            String purposeOfTraining = parcel.readString();
            // readSerializable returns null when a null Date was written, so the cast passes null
            // through.
            Date trainingDate = (Date) parcel.readSerializable();
            // The flag int is read first, and when it is 0 no value follows and the field is null.
            // For example, the ints 1, 1200 give 1200, while a lone 0 gives null and the next int
            // belongs to endOdometer.
            Integer startOdometer = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer endOdometer = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String remark = parcel.readString();
            String ambRegNo = parcel.readString();
            // A flag of 1 means a full ServerModel record of id, name and value follows, read by
            // that class's creator.
            ServerModel standardRemark = parcel.readInt() == 0 ? null : ServerModel.CREATOR.createFromParcel(parcel);
            ArrayList districtManager = null;
            // The manager list is laid out as a flag, a count, then that many ServerModel records.
            // A flag of 0 leaves the list null, while a present empty list is written as 1, 0 and
            // comes back empty.
            if (parcel.readInt() != 0) {
                int managerCount = parcel.readInt();
                districtManager = new ArrayList(managerCount);
                for (int i = 0; i != managerCount; i++) {
                    districtManager.add(ServerModel.CREATOR.createFromParcel(parcel));
                }
            }
            // createStringArrayList runs inside the argument list after the manager loop, so it
            // consumes the last block of the parcel.
            return new TrainingDemoDetails(id, trainingBy, paramedicName, pilotName, noOfTrainees, place, district, baseLocation, purposeOfTraining, trainingDate, startOdometer, endOdometer, remark, ambRegNo, standardRemark, districtManager, parcel.createStringArrayList());
        }

        @Override
        public final TrainingDemoDetails[] newArray(int size) {
            return new TrainingDemoDetails[size];
        }
    }

    public TrainingDemoDetails() {
        // The defaults are id 0, "" for the seven strings from trainingBy to baseLocation, and
        // null for purposeOfTraining, the date, the odometers, both remarks, the registration, the
        // managers and the images.
        this(0, "", "", "", "", "", "", "", null, null, null, null, null, null, null, null, null);
    }

    public TrainingDemoDetails(int id, String trainingBy, String paramedicName, String pilotName, String noOfTrainees, String place, String district, String baseLocation, String purposeOfTraining, Date trainingDate, Integer startOdometer, Integer endOdometer, String remark, String ambRegNo, ServerModel standardRemark, ArrayList<ServerModel> districtManager, ArrayList<String> uploadedImages) {
        // noOfTrainees is the only parameter rejected when null, and hashCode calls its hashCode
        // without a null guard, relying on this check.
        Intrinsics.checkNotNullParameter(noOfTrainees, "noOfTrainees");
        this.id = id;
        this.trainingBy = trainingBy;
        this.paramedicName = paramedicName;
        this.pilotName = pilotName;
        this.noOfTrainees = noOfTrainees;
        this.place = place;
        this.district = district;
        this.baseLocation = baseLocation;
        this.purposeOfTraining = purposeOfTraining;
        this.trainingDate = trainingDate;
        this.startOdometer = startOdometer;
        this.endOdometer = endOdometer;
        this.remark = remark;
        this.ambRegNo = ambRegNo;
        this.standardRemark = standardRemark;
        this.districtManager = districtManager;
        this.uploadedImages = uploadedImages;
    }

    /**
     * Returns the stored list itself. It is null after the no-argument constructor or after a
     * parcel whose manager flag was 0, so callers must check.
     */
    public final ArrayList<ServerModel> getDistrictManager() {
        return this.districtManager;
    }

    public final Integer getEndOdometer() {
        return this.endOdometer;
    }

    public final int getId() {
        return this.id;
    }

    public final String getNoOfTrainees() {
        return this.noOfTrainees;
    }

    public final String getPlace() {
        return this.place;
    }

    public final String getPurposeOfTraining() {
        return this.purposeOfTraining;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final ServerModel getStandardRemark() {
        return this.standardRemark;
    }

    public final Integer getStartOdometer() {
        return this.startOdometer;
    }

    public final String getTrainingBy() {
        return this.trainingBy;
    }

    public final Date getTrainingDate() {
        return this.trainingDate;
    }

    public final ArrayList<String> getUploadedImages() {
        return this.uploadedImages;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrainingDemoDetails)) {
            return false;
        }
        TrainingDemoDetails trainingDemoDetails = (TrainingDemoDetails) obj;
        // All seventeen fields must match. Lists compare element by element and in order, so
        // districtManager equality rests on ServerModel.equals.
        if (this.id != trainingDemoDetails.id || !Intrinsics.areEqual(this.trainingBy, trainingDemoDetails.trainingBy) || !Intrinsics.areEqual(this.paramedicName, trainingDemoDetails.paramedicName) || !Intrinsics.areEqual(this.pilotName, trainingDemoDetails.pilotName) || !Intrinsics.areEqual(this.noOfTrainees, trainingDemoDetails.noOfTrainees) || !Intrinsics.areEqual(this.place, trainingDemoDetails.place) || !Intrinsics.areEqual(this.district, trainingDemoDetails.district) || !Intrinsics.areEqual(this.baseLocation, trainingDemoDetails.baseLocation) || !Intrinsics.areEqual(this.purposeOfTraining, trainingDemoDetails.purposeOfTraining) || !Intrinsics.areEqual(this.trainingDate, trainingDemoDetails.trainingDate) || !Intrinsics.areEqual(this.startOdometer, trainingDemoDetails.startOdometer) || !Intrinsics.areEqual(this.endOdometer, trainingDemoDetails.endOdometer) || !Intrinsics.areEqual(this.remark, trainingDemoDetails.remark) || !Intrinsics.areEqual(this.ambRegNo, trainingDemoDetails.ambRegNo) || !Intrinsics.areEqual(this.standardRemark, trainingDemoDetails.standardRemark) || !Intrinsics.areEqual(this.districtManager, trainingDemoDetails.districtManager) || !Intrinsics.areEqual(this.uploadedImages, trainingDemoDetails.uploadedImages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31 chain as the other models: each field's hash, or 0 for null, is added
        // and the total is multiplied by 31, and uploadedImages is added last without a multiply.
        // For example, with id 2 and every nullable field before it null, b equals 2 × 31^5 + 31 ×
        // the noOfTrainees hash.
        int hashCode = Integer.hashCode(this.id) * 31;
        String trainingBy = this.trainingBy;
        // Starts at 0 so a null image list adds nothing to the final sum.
        int imagesHash = 0;
        int hashCode2 = (hashCode + (trainingBy == null ? 0 : trainingBy.hashCode())) * 31;
        String paramedicName = this.paramedicName;
        int hashCode3 = (hashCode2 + (paramedicName == null ? 0 : paramedicName.hashCode())) * 31;
        String pilotName = this.pilotName;
        int b = (((hashCode3 + (pilotName == null ? 0 : pilotName.hashCode())) * 31) + this.noOfTrainees.hashCode()) * 31;
        String place = this.place;
        int hashCode4 = (b + (place == null ? 0 : place.hashCode())) * 31;
        String district = this.district;
        int hashCode5 = (hashCode4 + (district == null ? 0 : district.hashCode())) * 31;
        String baseLocation = this.baseLocation;
        int hashCode6 = (hashCode5 + (baseLocation == null ? 0 : baseLocation.hashCode())) * 31;
        String purposeOfTraining = this.purposeOfTraining;
        int hashCode7 = (hashCode6 + (purposeOfTraining == null ? 0 : purposeOfTraining.hashCode())) * 31;
        Date trainingDate = this.trainingDate;
        int hashCode8 = (hashCode7 + (trainingDate == null ? 0 : trainingDate.hashCode())) * 31;
        Integer startOdometer = this.startOdometer;
        int hashCode9 = (hashCode8 + (startOdometer == null ? 0 : startOdometer.hashCode())) * 31;
        Integer endOdometer = this.endOdometer;
        int hashCode10 = (hashCode9 + (endOdometer == null ? 0 : endOdometer.hashCode())) * 31;
        String remark = this.remark;
        int hashCode11 = (hashCode10 + (remark == null ? 0 : remark.hashCode())) * 31;
        String ambRegNo = this.ambRegNo;
        int hashCode12 = (hashCode11 + (ambRegNo == null ? 0 : ambRegNo.hashCode())) * 31;
        ServerModel standardRemark = this.standardRemark;
        int hashCode13 = (hashCode12 + (standardRemark == null ? 0 : standardRemark.hashCode())) * 31;
        ArrayList<ServerModel> districtManager = this.districtManager;
        int hashCode14 = (hashCode13 + (districtManager == null ? 0 : districtManager.hashCode())) * 31;
        ArrayList<String> uploadedImages = this.uploadedImages;
        if (uploadedImages != null) {
            imagesHash = uploadedImages.hashCode();
        }
        return hashCode14 + imagesHash;
    }

    @Override
    public final String toString() {
        // Lists every field as label=value in constructor order, and null fields print as "null".
        StringBuilder sb = new StringBuilder("TrainingDemoDetails(id=");
        sb.append(this.id);
        sb.append(", trainingBy=");
        sb.append(this.trainingBy);
        sb.append(", paramedicName=");
        sb.append(this.paramedicName);
        sb.append(", pilotName=");
        sb.append(this.pilotName);
        sb.append(", noOfTrainees=");
        sb.append(this.noOfTrainees);
        sb.append(", place=");
        sb.append(this.place);
        sb.append(", district=");
        sb.append(this.district);
        sb.append(", baseLocation=");
        sb.append(this.baseLocation);
        sb.append(", purposeOfTraining=");
        sb.append(this.purposeOfTraining);
        sb.append(", trainingDate=");
        sb.append(this.trainingDate);
        sb.append(", startOdometer=");
        sb.append(this.startOdometer);
        sb.append(", endOdometer=");
        sb.append(this.endOdometer);
        sb.append(", remark=");
        sb.append(this.remark);
        sb.append(", ambRegNo=");
        sb.append(this.ambRegNo);
        sb.append(", standardRemark=");
        sb.append(this.standardRemark);
        sb.append(", districtManager=");
        sb.append(this.districtManager);
        sb.append(", uploadedImages=");
        sb.append(this.uploadedImages);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.trainingBy);
        out.writeString(this.paramedicName);
        out.writeString(this.pilotName);
        out.writeString(this.noOfTrainees);
        out.writeString(this.place);
        out.writeString(this.district);
        out.writeString(this.baseLocation);
        out.writeString(this.purposeOfTraining);
        // writeSerializable accepts a null Date and records it so that readSerializable returns
        // null.
        out.writeSerializable(this.trainingDate);
        // Each odometer is written as flag 1 plus its int, or as a lone flag 0 when null, so a
        // real reading of 0 goes out as 1, 0.
        Integer startOdometer = this.startOdometer;
        if (startOdometer == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(startOdometer.intValue());
        }
        Integer endOdometer = this.endOdometer;
        if (endOdometer == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(endOdometer.intValue());
        }
        out.writeString(this.remark);
        out.writeString(this.ambRegNo);
        ServerModel standardRemark = this.standardRemark;
        // The standard remark writes its body through ServerModel.writeToParcel, which writes id,
        // name and value.
        if (standardRemark == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            standardRemark.writeToParcel(out, flags);
        }
        ArrayList<ServerModel> districtManager = this.districtManager;
        if (districtManager == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The size comes before the records so createFromParcel knows how many ServerModel
            // records to read.
            out.writeInt(districtManager.size());
            for (ServerModel serverModel : districtManager) {
                serverModel.writeToParcel(out, flags);
            }
        }
        // writeStringList writes -1 for a null list and otherwise the size and each string, which
        // createStringArrayList reverses, returning null for -1.
        out.writeStringList(this.uploadedImages);
    }
}

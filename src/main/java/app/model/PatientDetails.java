/*
 * Holds a patient's details (names, age, birth date, gender, coded selections and a set of
 * completion counters) read from JSON keys and passed between Android components as a Parcelable.
 * writeToParcel and the CREATOR share one fixed field order. Each nullable Integer, the
 * availability object and the two optional ServerModel values are preceded by a 0 or 1 presence
 * marker. bloodGroup is written without a marker because the constructor requires it. Several
 * constructor parameters have names that differ from the fields they fill, and toString uses those
 * parameter names as labels.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PatientDetails implements Parcelable {
    @SerializedName("id") private final int id;
    @SerializedName("firstName") private final String firstName;
    @SerializedName("middleName") private final String middleName;
    @SerializedName("lastName") private final String lastName;
    /**
     * Nullable; null and 0 add the same amount to hashCode, but equals treats them as different.
     */
    @SerializedName("age") private final Integer age;
    /**
     * Parcelled through writeSerializable, so the CREATOR restores it by casting the Serializable
     * back to Date.
     */
    @SerializedName("dob") private final Date dob;
    @SerializedName("gender") private final String gender;
    /**
     * The full constructor requires this to be non-null, and it is written to the Parcel without a
     * presence marker.
     */
    @SerializedName("bloodGroup") private final ServerModel bloodGroup;
    @SerializedName("patientComToHosp") private final Integer patientComToHosp;
    /**
     * Nested Parcelable that may be null; when null, only a 0 marker is written.
     */
    @SerializedName("patientComToHospRes") private final PatientAvailability patientComToHospRes;
    /**
     * Primitive, so it is always present and is parcelled as a bare 1 or 0 with no marker.
     */
    @SerializedName("patientCompleteInfoFlag") private final boolean patientCompleteInfoFlag;
    /**
     * These six nullable counters each use a presence marker in the Parcel. patientInfoComplete is
     * filled from the constructor parameter consumableComplete and printed under that label.
     */
    @SerializedName("ongoing_complete") private final Integer ongoingComplete;
    @SerializedName("initial_complete") private final Integer initialComplete;
    @SerializedName("handover_cond_complete") private final Integer handoverCondComplete;
    @SerializedName("handover_issue_complete") private final Integer handoverIssueComplete;
    @SerializedName("medicine_complete") private final Integer medicineComplete;
    @SerializedName("patient_info_complete") private final Integer patientInfoComplete;
    /**
     * Filled from the constructor parameter patientOnsceneRemark.
     */
    @SerializedName("patientRemark") private final String patientRemark;
    @SerializedName("ageType") private final String ageType;
    /**
     * Filled from providerImpression, while patientCaseType comes from caseType; both may be null
     * and carry a marker in the Parcel.
     */
    @SerializedName("patientImpProvider") private final ServerModel patientImpProvider;
    @SerializedName("patientCaseType") private final ServerModel patientCaseType;
    @SerializedName("ayushmanId") private final String ayushmanId;
    @SerializedName("pcf") private final String pcf;

    /**
     * Reads the fields back in the writeToParcel order. A field reordered or added on only one
     * side shifts every later value.
     */
    public static final Creator<PatientDetails> CREATOR = new Creator<PatientDetails>() {

        public PatientDetails createFromParcel(Parcel in) {
            int id = in.readInt();
            String firstName = in.readString();
            String middleName = in.readString();
            String lastName = in.readString();
            // The ternary reads the marker first and the value only when the marker is nonzero, so
            // null comes back as null rather than 0.
            Integer age = in.readInt() == 0 ? null : in.readInt();
            Date dob = (Date) in.readSerializable();
            String gender = in.readString();
            // No marker precedes bloodGroup, matching its unconditional write.
            ServerModel bloodGroup = (ServerModel) ServerModel.CREATOR.createFromParcel(in);
            Integer patientComToHosp = (in.readInt() == 0 ? null : in.readInt());
            // For the nested object, the marker decides whether PatientAvailability.CREATOR
            // consumes its own fields from the same Parcel.
            PatientAvailability patientComToHospRes = (PatientAvailability) (in.readInt() == 0 ? null : PatientAvailability.CREATOR.createFromParcel(in));
            // Any nonzero int becomes true; writeToParcel only ever writes 1 or 0.
            boolean patientCompleteInfoFlag = in.readInt() != 0;
            Integer ongoingComplete = (in.readInt() == 0 ? null : in.readInt());
            Integer initialComplete = (in.readInt() == 0 ? null : in.readInt());
            Integer handoverConComplete = (in.readInt() == 0 ? null : in.readInt());
            Integer handoverIssueComplete = (in.readInt() == 0 ? null : in.readInt());
            Integer medicineComplete = (in.readInt() == 0 ? null : in.readInt());
            Integer consumableComplete = (in.readInt() == 0 ? null : in.readInt());
            String patientOnsceneRemark = in.readString();
            String ageType = in.readString();
            ServerModel providerImpression = (ServerModel) (in.readInt() == 0 ? null : ServerModel.CREATOR.createFromParcel(in));
            ServerModel caseType = (ServerModel) (in.readInt() == 0 ? null : ServerModel.CREATOR.createFromParcel(in));
            String ayushmanId = in.readString();
            String pcf = in.readString();

            // Arguments are passed by position in the order they were read. The null checks in the
            // constructor throw if the Parcel yields a null name part.
            return new PatientDetails(id, firstName, middleName, lastName, age, dob, gender, bloodGroup, patientComToHosp, patientComToHospRes, patientCompleteInfoFlag,
                    ongoingComplete, initialComplete, handoverConComplete, handoverIssueComplete, medicineComplete, consumableComplete, patientOnsceneRemark, ageType,
                    providerImpression, caseType, ayushmanId, pcf);
        }

        public PatientDetails[] newArray(int size) {
            return new PatientDetails[size];
        }
    };

    /**
     * Delegates to the int constructor to build a placeholder record.
     */
    public PatientDetails() {
        this(0);
    }

    public PatientDetails(int i) {
        // Placeholder values are id -1, empty name parts, age 0, null birth date, empty gender and
        // patientComToHosp -1. The PatientAvailability uses all mask defaults: id -1, empty name,
        // remark and other, and null otherSelected. The flag is false, all six counters are 0, and
        // remark, age type, Ayushman id and pcf are empty. The three ServerModel values come from
        // its three-argument constructor.
        this(-1, "", "", "", 0, null, "", new ServerModel(0, null, 7), -1, new PatientAvailability(0, null, null, null, 31),
                false, 0, 0, 0, 0, 0, 0, "", "", new ServerModel(0, null, 7),
                new ServerModel(0, null, 7), "", "");
    }

    public PatientDetails(int id, String firstName, String middleName, String lastName, Integer age, Date dob, String gender, ServerModel bloodGroup,
                          Integer patientComToHosp, PatientAvailability patientComToHospRes, boolean patientCompleteInfoFlag, Integer ongoingComplete, Integer initialComplete,
                          Integer handoverConComplete, Integer handoverIssueComplete, Integer medicineComplete, Integer consumableComplete, String patientOnsceneRemark,
                          String ageType, ServerModel providerImpression, ServerModel caseType, String ayushmanId, String pcf) {

        // Only these four arguments throw if null; every other reference may be null.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(middleName, "middleName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(bloodGroup, "bloodGroup");
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.age = age;
        this.dob = dob;
        this.gender = gender;
        this.bloodGroup = bloodGroup;
        this.patientComToHosp = patientComToHosp;
        this.patientComToHospRes = patientComToHospRes;
        this.patientCompleteInfoFlag = patientCompleteInfoFlag;
        this.ongoingComplete = ongoingComplete;
        this.initialComplete = initialComplete;
        // The parameter handoverConComplete fills handoverCondComplete, and the assignments below
        // map consumableComplete, patientOnsceneRemark, providerImpression and caseType into
        // fields with other names.
        this.handoverCondComplete = handoverConComplete;
        this.handoverIssueComplete = handoverIssueComplete;
        this.medicineComplete = medicineComplete;
        this.patientInfoComplete = consumableComplete;
        this.patientRemark = patientOnsceneRemark;
        this.ageType = ageType;
        this.patientImpProvider = providerImpression;
        this.patientCaseType = caseType;
        this.ayushmanId = ayushmanId;
        this.pcf = pcf;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getAgeType() {
        return this.ageType;
    }

    public final Integer getAge() {
        return this.age;
    }

    public final String getAyushmanId() {
        return this.ayushmanId;
    }

    public final ServerModel getBloodGroup() {
        return this.bloodGroup;
    }

    public final PatientAvailability getPatientComToHospRes() {
        return this.patientComToHospRes;
    }

    public final ServerModel getPatientCaseType() {
        return this.patientCaseType;
    }

    public final String getPcf() {
        return this.pcf;
    }

    public final Integer getPatientInfoComplete() {
        return this.patientInfoComplete;
    }

    public final String getPatientRemark() {
        return this.patientRemark;
    }

    public final ServerModel getPatientImpProvider() {
        return this.patientImpProvider;
    }

    public final Integer getPatientComToHosp() {
        return this.patientComToHosp;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final Integer getHandoverCondComplete() {
        return this.handoverCondComplete;
    }

    public final Integer getHandoverIssueComplete() {
        return this.handoverIssueComplete;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean getPatientCompleteInfoFlag() {
        return this.patientCompleteInfoFlag;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final Integer getMedicineComplete() {
        return this.medicineComplete;
    }

    public final String getMiddleName() {
        return this.middleName;
    }

    public final Integer getOngoingComplete() {
        return this.ongoingComplete;
    }


    /**
     * Builds the hash by multiplying by 31 and adding each of the 23 fields in declaration order,
     * using 0 for a null field and 1 or 0 for the boolean flag, so it agrees with equals.
     */
    public int hashCode() {
        // id and the three name parts are hashed without null checks, relying on the constructor
        // checks for the names.
        int result = ((((((Integer.hashCode(this.id) * 31) + this.firstName.hashCode()) * 31) + this.middleName.hashCode()) * 31) + this.lastName.hashCode()) * 31;
        Integer age = this.age;
        // pcfHash stays 0 unless pcf is non-null, which is handled at the very end of the chain.
        int pcfHash = 0;
        // Age null and age 0 both add 0 here, so two records that differ only there share a hash
        // while equals still separates them.
        int withAge = (result + (age == null ? 0 : age.hashCode())) * 31;
        Date dob = this.dob;
        int withDob = (withAge + (dob == null ? 0 : dob.hashCode())) * 31;
        String gender = this.gender;
        // Gender may be null, but bloodGroup is hashed directly because the constructor rejects
        // null.
        int withBloodGroup = (((withDob + (gender == null ? 0 : gender.hashCode())) * 31) + this.bloodGroup.hashCode()) * 31;
        Integer patientComToHosp = this.patientComToHosp;
        int withComToHosp = (withBloodGroup + (patientComToHosp == null ? 0 : patientComToHosp.hashCode())) * 31;
        PatientAvailability patientComToHospRes = this.patientComToHospRes;
        int withComToHospRes = (withComToHosp + (patientComToHospRes == null ? 0 : patientComToHospRes.hashCode())) * 31;
        boolean patientCompleteInfoFlag = this.patientCompleteInfoFlag;
        // The flag adds 1 for true and 0 for false.
        int withInfoFlag = (withComToHospRes + (patientCompleteInfoFlag ? 1 : 0)) * 31;
        Integer ongoingComplete = this.ongoingComplete;
        int withOngoing = (withInfoFlag + (ongoingComplete == null ? 0 : ongoingComplete.hashCode())) * 31;
        Integer initialComplete = this.initialComplete;
        int withInitial = (withOngoing + (initialComplete == null ? 0 : initialComplete.hashCode())) * 31;
        Integer handoverCondComplete = this.handoverCondComplete;
        int withHandoverCond = (withInitial + (handoverCondComplete == null ? 0 : handoverCondComplete.hashCode())) * 31;
        Integer handoverIssueComplete = this.handoverIssueComplete;
        int withHandoverIssue = (withHandoverCond + (handoverIssueComplete == null ? 0 : handoverIssueComplete.hashCode())) * 31;
        Integer medicineComplete = this.medicineComplete;
        int withMedicine = (withHandoverIssue + (medicineComplete == null ? 0 : medicineComplete.hashCode())) * 31;
        Integer patientInfoComplete = this.patientInfoComplete;
        int withPatientInfo = (withMedicine + (patientInfoComplete == null ? 0 : patientInfoComplete.hashCode())) * 31;
        String patientRemark = this.patientRemark;
        int withRemark = (withPatientInfo + (patientRemark == null ? 0 : patientRemark.hashCode())) * 31;
        String ageType = this.ageType;
        int withAgeType = (withRemark + (ageType == null ? 0 : ageType.hashCode())) * 31;
        ServerModel patientImpProvider = this.patientImpProvider;
        int withImpProvider = (withAgeType + (patientImpProvider == null ? 0 : patientImpProvider.hashCode())) * 31;
        ServerModel patientCaseType = this.patientCaseType;
        int withCaseType = (withImpProvider + (patientCaseType == null ? 0 : patientCaseType.hashCode())) * 31;
        String ayushmanId = this.ayushmanId;
        int withAyushmanId = (withCaseType + (ayushmanId == null ? 0 : ayushmanId.hashCode())) * 31;
        String pcf = this.pcf;
        if (pcf != null) {
            pcfHash = pcf.hashCode();
        }
        // The last term is added without a further multiply by 31.
        return withAyushmanId + pcfHash;
    }

    public String toString() {
        // Some labels follow the constructor parameter names rather than the fields: ptnComToHosp,
        // patientComToHospReason, infoStatus, handoverConComplete, consumableComplete,
        // patientOnsceneRemark, providerImpression and caseType. Nested objects print through
        // their own toString.
        StringBuilder builder = new StringBuilder("PatientDetails(id=");
        builder.append(this.id);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", middleName=");
        builder.append(this.middleName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", age=");
        builder.append(this.age);
        builder.append(", dob=");
        builder.append(this.dob);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", bloodGroup=");
        builder.append(this.bloodGroup);
        builder.append(", ptnComToHosp=");
        builder.append(this.patientComToHosp);
        builder.append(", patientComToHospReason=");
        builder.append(this.patientComToHospRes);
        builder.append(", infoStatus=");
        builder.append(this.patientCompleteInfoFlag);
        builder.append(", ongoingComplete=");
        builder.append(this.ongoingComplete);
        builder.append(", initialComplete=");
        builder.append(this.initialComplete);
        builder.append(", handoverConComplete=");
        builder.append(this.handoverCondComplete);
        builder.append(", handoverIssueComplete=");
        builder.append(this.handoverIssueComplete);
        builder.append(", medicineComplete=");
        builder.append(this.medicineComplete);
        builder.append(", consumableComplete=");
        builder.append(this.patientInfoComplete);
        builder.append(", patientOnsceneRemark=");
        builder.append(this.patientRemark);
        builder.append(", ageType=");
        builder.append(this.ageType);
        builder.append(", providerImpression=");
        builder.append(this.patientImpProvider);
        builder.append(", caseType=");
        builder.append(this.patientCaseType);
        builder.append(", ayushmanId=");
        builder.append(this.ayushmanId);
        builder.append(", pcf=");
        builder.append(this.pcf);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Compares the same 23 fields as hashCode and returns false at the first difference.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so nested
     * PatientAvailability and ServerModel values compare by their own equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PatientDetails) {
                PatientDetails patientDetails = (PatientDetails) obj;
                if (this.id != patientDetails.id) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.firstName, patientDetails.firstName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.middleName, patientDetails.middleName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.lastName, patientDetails.lastName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.age, patientDetails.age)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.dob, patientDetails.dob)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.gender, patientDetails.gender)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.bloodGroup, patientDetails.bloodGroup)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.patientComToHosp, patientDetails.patientComToHosp)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.patientComToHospRes, patientDetails.patientComToHospRes)) {
                    return false;
                }
                // Plain primitive comparison for the flag, as for id.
                if (this.patientCompleteInfoFlag != patientDetails.patientCompleteInfoFlag) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.ongoingComplete, patientDetails.ongoingComplete)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.initialComplete, patientDetails.initialComplete)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.handoverCondComplete, patientDetails.handoverCondComplete)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.handoverIssueComplete, patientDetails.handoverIssueComplete)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.medicineComplete, patientDetails.medicineComplete)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.patientInfoComplete, patientDetails.patientInfoComplete)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.patientRemark, patientDetails.patientRemark)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.ageType, patientDetails.ageType)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.patientImpProvider, patientDetails.patientImpProvider)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.patientCaseType, patientDetails.patientCaseType)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.ayushmanId, patientDetails.ayushmanId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.pcf, patientDetails.pcf)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Writes in the exact order the CREATOR reads. Strings go through writeString with no marker
     * and the date through writeSerializable. Each nullable Integer or nested object gets a 0
     * marker when null, or a 1 marker before its value.
     */
    public final void writeToParcel(Parcel out, int flags) {
        // Throws if out is null, before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.firstName);
        out.writeString(this.middleName);
        out.writeString(this.lastName);
        if (this.age == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Unboxes the Integer; the null check just above keeps this from throwing.
            out.writeInt(this.age);
        }
        out.writeSerializable(this.dob);
        out.writeString(this.gender);
        // Written without a marker, so the reader must call ServerModel.CREATOR unconditionally.
        this.bloodGroup.writeToParcel(out, flags);
        if (this.patientComToHosp == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.patientComToHosp);
        }
        if (this.patientComToHospRes == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The nested object writes its own fields inline, including its presence-flag layout
            // for otherSelected.
            this.patientComToHospRes.writeToParcel(out, flags);
        }
        // Stored as 1 or 0 because the flag is primitive and never null.
        out.writeInt(this.patientCompleteInfoFlag ? 1 : 0);
        if (this.ongoingComplete == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.ongoingComplete);
        }
        if (this.initialComplete == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.initialComplete);
        }
        if (this.handoverCondComplete == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.handoverCondComplete);
        }
        if (this.handoverIssueComplete == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.handoverIssueComplete);
        }
        if (this.medicineComplete == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.medicineComplete);
        }
        if (this.patientInfoComplete == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.patientInfoComplete);
        }
        out.writeString(this.patientRemark);
        out.writeString(this.ageType);
        // Unlike bloodGroup, these two ServerModel values may be null, so each carries a marker.
        if (this.patientImpProvider == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.patientImpProvider.writeToParcel(out, flags);
        }
        if (this.patientCaseType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.patientCaseType.writeToParcel(out, flags);
        }
        out.writeString(this.ayushmanId);
        // pcf is the last value written; anything appended later must also be read after it in the
        // CREATOR.
        out.writeString(this.pcf);
    }
}

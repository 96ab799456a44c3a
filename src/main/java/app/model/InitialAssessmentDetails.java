/*
 * Immutable record of initial-assessment readings that moves two ways: Gson maps it to and from
 * JSON through the @SerializedName keys, and Android's Parcelable machinery copies it through
 * writeToParcel and the nested Creator. The parcel layout is positional, so writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order with the same presence
 * flags. Strings and location go in with no flag; the other object fields, the Integer and the
 * list go in behind an int flag. The no-arg constructor gives every field a non-null default, and
 * equals and hashCode cover all 28 fields in declaration order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class InitialAssessmentDetails implements Parcelable {
    /**
     * Android finds this field by its name when rebuilding instances from a parcel, so it must
     * stay public, static and typed as Parcelable.Creator.
     */
    public static final Parcelable.Creator<InitialAssessmentDetails> CREATOR = new Creator();
    @SerializedName("id")
    private final String assessmentId;
    @SerializedName("iniAirway")
    private final String airway;
    @SerializedName("iniBreathing")
    private final String breathing;
    @SerializedName("iniBreathingTxt")
    private final String breathingText;
    @SerializedName("iniOxySatGetNf")
    private final String oxygenSaturation;
    @SerializedName("iniOxySatGetNfTxt")
    private final String oxygenSaturationText;
    @SerializedName("iniCirPulsePresent")
    private final String pulsePresent;
    @SerializedName("iniCirPulsePresentTxt")
    private final String pulsePresentText;
    @SerializedName("iniCirCapRefillTsec")
    private final String capillaryRefillTime;
    @SerializedName("iniBpSysbpTxt")
    private final String systolicBp;
    @SerializedName("iniBpDysbpTxt")
    private final String diastolicBp;
    /**
     * location is the only object field written to the parcel without a presence flag and hashed
     * without a null check, so it must never be null. The no-arg constructor fills it.
     */
    @SerializedName("loc")
    private final ServerModel location;
    @SerializedName("iniConBsl")
    private final String bloodSugarLevel;
    @SerializedName("iniConGcs")
    private final ServerModel glasgowComaScale;
    /**
     * The alternate key is accepted only when reading JSON; Gson always writes iniConPupilsLeft.
     */
    @SerializedName(alternate = "hcConPupilsLeft", value = "iniConPupilsLeft")
    private final ServerModel pupilsLeft;
    /**
     * Same rule as pupilsLeft: hcConPupilsRight is accepted on read, and iniConPupilsRight is
     * written.
     */
    @SerializedName(alternate = "hcConPupilsRight", value = "iniConPupilsRight")
    private final ServerModel pupilsRight;
    /**
     * In the parcel, null and an empty list stay distinct: null is flag 0, and an empty list is
     * flag 1 followed by size 0.
     */
    @SerializedName("iniInjury")
    private final ArrayList<ServerModel> injuries;
    @SerializedName("iniAdGivenBy")
    private final ServerModel administeredBy;
    @SerializedName("iniMedAdGiven")
    private final String medicationAdministered;
    @SerializedName("iniCirRadial")
    private final String radialPulse;
    @SerializedName("iniCirCarotid")
    private final String carotidPulse;
    @SerializedName("iniCirBrachial")
    private final String brachialPulse;
    /**
     * The only boxed number. A null value travels through the parcel as flag 0 alone, never as the
     * value 0.
     */
    @SerializedName("iniRR")
    private final Integer respiratoryRate;
    @SerializedName("iniTemp")
    private final String temperature;
    @SerializedName("otherinjurymatrix")
    private final String otherInjuryMatrix;
    @SerializedName("iniskin")
    private final ServerModel skin;
    @SerializedName("respsound")
    private final ServerModel respiratorySound;
    @SerializedName("iniAdGivenByname")
    private final ServerModel administeredByName;

    /**
     * Stores each argument exactly as given, with no null checks. injuries keeps the caller's list
     * instance, so later changes to that list show through this object.
     */
    public InitialAssessmentDetails(String assessmentId, String airway, String breathing, String breathingText, String oxygenSaturation, String oxygenSaturationText, String pulsePresent, String pulsePresentText, String capillaryRefillTime, String systolicBp, String diastolicBp, ServerModel location, String bloodSugarLevel, ServerModel glasgowComaScale, ServerModel pupilsLeft, ServerModel pupilsRight, ArrayList<ServerModel> injuries, ServerModel administeredBy, String medicationAdministered, String radialPulse, String carotidPulse, String brachialPulse, Integer respiratoryRate, String temperature, String otherInjuryMatrix, ServerModel skin, ServerModel respiratorySound, ServerModel administeredByName) {
        this.assessmentId = assessmentId;
        this.airway = airway;
        this.breathing = breathing;
        this.breathingText = breathingText;
        this.oxygenSaturation = oxygenSaturation;
        this.oxygenSaturationText = oxygenSaturationText;
        this.pulsePresent = pulsePresent;
        this.pulsePresentText = pulsePresentText;
        this.capillaryRefillTime = capillaryRefillTime;
        this.systolicBp = systolicBp;
        this.diastolicBp = diastolicBp;
        this.location = location;
        this.bloodSugarLevel = bloodSugarLevel;
        this.glasgowComaScale = glasgowComaScale;
        this.pupilsLeft = pupilsLeft;
        this.pupilsRight = pupilsRight;
        this.injuries = injuries;
        this.administeredBy = administeredBy;
        this.medicationAdministered = medicationAdministered;
        this.radialPulse = radialPulse;
        this.carotidPulse = carotidPulse;
        this.brachialPulse = brachialPulse;
        this.respiratoryRate = respiratoryRate;
        this.temperature = temperature;
        this.otherInjuryMatrix = otherInjuryMatrix;
        this.skin = skin;
        this.respiratorySound = respiratorySound;
        this.administeredByName = administeredByName;
    }

    public final String getAirway() {
        return this.airway;
    }

    public final ServerModel getGlasgowComaScale() {
        return this.glasgowComaScale;
    }

    public final ServerModel getPupilsLeft() {
        return this.pupilsLeft;
    }

    public final ServerModel getPupilsRight() {
        return this.pupilsRight;
    }

    /**
     * Returns the stored list itself, so a caller can change the contents of this otherwise
     * unmodifiable record.
     */
    public final ArrayList<ServerModel> getInjuries() {
        return this.injuries;
    }

    public final ServerModel getAdministeredBy() {
        return this.administeredBy;
    }

    public final String getMedicationAdministered() {
        return this.medicationAdministered;
    }

    public final String getRadialPulse() {
        return this.radialPulse;
    }

    public final String getCarotidPulse() {
        return this.carotidPulse;
    }

    public final String getBrachialPulse() {
        return this.brachialPulse;
    }

    public final Integer getRespiratoryRate() {
        return this.respiratoryRate;
    }

    public final String getTemperature() {
        return this.temperature;
    }

    public final String getOtherInjuryMatrix() {
        return this.otherInjuryMatrix;
    }

    public final ServerModel getSkin() {
        return this.skin;
    }

    public final ServerModel getRespiratorySound() {
        return this.respiratorySound;
    }

    public final ServerModel getLocation() {
        return this.location;
    }

    public final String getSystolicBp() {
        return this.systolicBp;
    }

    public final String getDiastolicBp() {
        return this.diastolicBp;
    }

    public final String getCapillaryRefillTime() {
        return this.capillaryRefillTime;
    }

    public final String getBloodSugarLevel() {
        return this.bloodSugarLevel;
    }

    public final String getBreathing() {
        return this.breathing;
    }

    public final String getBreathingText() {
        return this.breathingText;
    }

    public final String getOxygenSaturation() {
        return this.oxygenSaturation;
    }

    public final String getOxygenSaturationText() {
        return this.oxygenSaturationText;
    }

    public final String getPulsePresent() {
        return this.pulsePresent;
    }

    public final String getPulsePresentText() {
        return this.pulsePresentText;
    }

    /**
     * Every String defaults to "", and each ServerModel slot gets its own new ServerModel(0, null,
     * 7) instance. injuries starts as an empty ArrayList and respiratoryRate as 0. Keys absent
     * from the JSON keep these values, which gives hashCode and writeToParcel the non-null id and
     * location they require.
     */
    public InitialAssessmentDetails() {
        this("", "", "", "", "", "", "", "", "", "", "", new ServerModel(0, null, 7), "", new ServerModel(0, null, 7), new ServerModel(0, null, 7), new ServerModel(0, null, 7), new ArrayList<ServerModel>(), new ServerModel(0, null, 7), "", "", "", "", 0, "", "", new ServerModel(0, null, 7), new ServerModel(0, null, 7), new ServerModel(0, null, 7));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these calls is the wire format. Each write must match the read at the same
        // position in Creator.createFromParcel, so adding, removing or reordering a field means
        // changing both methods together.
        parcel.writeString(this.assessmentId);
        parcel.writeString(this.airway);
        parcel.writeString(this.breathing);
        parcel.writeString(this.breathingText);
        parcel.writeString(this.oxygenSaturation);
        parcel.writeString(this.oxygenSaturationText);
        parcel.writeString(this.pulsePresent);
        parcel.writeString(this.pulsePresentText);
        parcel.writeString(this.capillaryRefillTime);
        parcel.writeString(this.systolicBp);
        parcel.writeString(this.diastolicBp);
        // Written with no flag because the reader always expects a ServerModel at this point;
        // location must therefore be non-null.
        this.location.writeToParcel(parcel, i);
        parcel.writeString(this.bloodSugarLevel);
        ServerModel serverModel = this.glasgowComaScale;
        // Nullable objects use an int flag: 0 for null with nothing after it, or 1 followed by the
        // object's own fields.
        if (serverModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            serverModel.writeToParcel(parcel, i);
        }
        ServerModel serverModel2 = this.pupilsLeft;
        if (serverModel2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            serverModel2.writeToParcel(parcel, i);
        }
        ServerModel serverModel3 = this.pupilsRight;
        if (serverModel3 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            serverModel3.writeToParcel(parcel, i);
        }
        ArrayList<ServerModel> arrayList = this.injuries;
        if (arrayList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // After flag 1 come the element count and then each element in list order. Example:
            // two injuries write 1, then 2, then two ServerModels; the reader sizes its list from
            // the count.
            parcel.writeInt(arrayList.size());
            for (ServerModel writeToParcel : arrayList) {
                writeToParcel.writeToParcel(parcel, i);
            }
        }
        ServerModel serverModel4 = this.administeredBy;
        if (serverModel4 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            serverModel4.writeToParcel(parcel, i);
        }
        parcel.writeString(this.medicationAdministered);
        parcel.writeString(this.radialPulse);
        parcel.writeString(this.carotidPulse);
        parcel.writeString(this.brachialPulse);
        Integer num = this.respiratoryRate;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            // This must produce what the reader expects at this slot, a nonzero flag followed by
            // the int value, since flag 0 alone marks null.
            PreferenceUtils.writeIntWithFlag(parcel, 1, num);
        }
        parcel.writeString(this.temperature);
        parcel.writeString(this.otherInjuryMatrix);
        ServerModel serverModel5 = this.skin;
        if (serverModel5 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            serverModel5.writeToParcel(parcel, i);
        }
        ServerModel serverModel6 = this.respiratorySound;
        if (serverModel6 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            serverModel6.writeToParcel(parcel, i);
        }
        ServerModel serverModel7 = this.administeredByName;
        if (serverModel7 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            serverModel7.writeToParcel(parcel, i);
        }
    }

    @Override
    public String toString() {
        // Several labels differ from the JSON keys (iniSyBpTxt, iniDyBPTxt, iniBslTxt, gcs,
        // injuryMatrix), so this text cannot be read back as the JSON form.
        return "InitialAssessmentDetailsModel(id=" + this.assessmentId + ", iniAirway=" + this.airway + ", iniBreathing=" + this.breathing + ", iniBreathingTxt=" + this.breathingText + ", iniOxySatGetNf=" + this.oxygenSaturation + ", iniOxySatGetNfTxt=" + this.oxygenSaturationText + ", iniCirPulsePresent=" + this.pulsePresent + ", iniCirPulsePresentTxt=" + this.pulsePresentText + ", iniCirCapRefillTsec=" + this.capillaryRefillTime + ", iniSyBpTxt=" + this.systolicBp + ", iniDyBPTxt=" + this.diastolicBp + ", loc=" + this.location + ", iniBslTxt=" + this.bloodSugarLevel + ", gcs=" + this.glasgowComaScale + ", pupilsLeft=" + this.pupilsLeft + ", pupilsRight=" + this.pupilsRight + ", injuryMatrix=" + this.injuries + ", iniAdGivenBy=" + this.administeredBy + ", iniMedAdGiven=" + this.medicationAdministered + ", iniCirRadial=" + this.radialPulse + ", iniCirCarotid=" + this.carotidPulse + ", iniCirBrachial=" + this.brachialPulse + ", iniRR=" + this.respiratoryRate + ", iniTemp=" + this.temperature + ", otherinjurymatrix=" + this.otherInjuryMatrix + ", iniskin=" + this.skin + ", respsound=" + this.respiratorySound + ", iniAdGivenByname=" + this.administeredByName + ')';
    }

    @Override
    public int hashCode() {
        // Fold with multiplier 31 over all 28 fields in declaration order, where each null field
        // adds 0. assessmentId and location are hashed with no null check and must be non-null,
        // which the no-arg defaults ensure.
        int hashCode = ((this.assessmentId.hashCode() * 31) + (this.airway == null ? 0 : this.airway.hashCode())) * 31;
        // breathing is folded in through PreferenceUtils.combineHash, with the running value and
        // multiplier 31 passed in, rather than inline like its neighbours.
        int b = PreferenceUtils.combineHash(this.breathing, hashCode, 31);
        String str = this.breathingText;
        int hashCode2 = (((b + (str == null ? 0 : str.hashCode())) * 31) + (this.oxygenSaturation == null ? 0 : this.oxygenSaturation.hashCode())) * 31;
        String str2 = this.oxygenSaturationText;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.pulsePresent;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.pulsePresentText;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.capillaryRefillTime;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.systolicBp;
        int hashCode7 = (hashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.diastolicBp;
        // One expression folds diastolicBp, the non-null location and bloodSugarLevel, multiplying
        // by 31 after each.
        int hashCode8 = (((((hashCode7 + (str7 == null ? 0 : str7.hashCode())) * 31) + this.location.hashCode()) * 31) + (this.bloodSugarLevel == null ? 0 : this.bloodSugarLevel.hashCode())) * 31;
        ServerModel serverModel = this.glasgowComaScale;
        int hashCode9 = (hashCode8 + (serverModel == null ? 0 : serverModel.hashCode())) * 31;
        ServerModel serverModel2 = this.pupilsLeft;
        int hashCode10 = (hashCode9 + (serverModel2 == null ? 0 : serverModel2.hashCode())) * 31;
        ServerModel serverModel3 = this.pupilsRight;
        int hashCode11 = (hashCode10 + (serverModel3 == null ? 0 : serverModel3.hashCode())) * 31;
        ArrayList<ServerModel> arrayList = this.injuries;
        int hashCode12 = (hashCode11 + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        ServerModel serverModel4 = this.administeredBy;
        int hashCode13 = (hashCode12 + (serverModel4 == null ? 0 : serverModel4.hashCode())) * 31;
        String str8 = this.medicationAdministered;
        int hashCode14 = (hashCode13 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.radialPulse;
        int hashCode15 = (hashCode14 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.carotidPulse;
        int hashCode16 = (hashCode15 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.brachialPulse;
        int hashCode17 = (hashCode16 + (str11 == null ? 0 : str11.hashCode())) * 31;
        Integer num = this.respiratoryRate;
        int hashCode18 = (hashCode17 + (num == null ? 0 : num.hashCode())) * 31;
        String str12 = this.temperature;
        int hashCode19 = (hashCode18 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.otherInjuryMatrix;
        int hashCode20 = (hashCode19 + (str13 == null ? 0 : str13.hashCode())) * 31;
        ServerModel serverModel5 = this.skin;
        int hashCode21 = (hashCode20 + (serverModel5 == null ? 0 : serverModel5.hashCode())) * 31;
        ServerModel serverModel6 = this.respiratorySound;
        int hashCode22 = (hashCode21 + (serverModel6 == null ? 0 : serverModel6.hashCode())) * 31;
        ServerModel serverModel7 = this.administeredByName;
        int i = 0;
        if (serverModel7 != null) {
            i = serverModel7.hashCode();
        }
        // The final field is added without a trailing multiply, which closes the fold.
        return hashCode22 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and the class is final, so the comparison cannot become
        // one-sided through a subclass.
        if (!(obj instanceof InitialAssessmentDetails)) {
            return false;
        }
        InitialAssessmentDetails initialAssessmentDetails = (InitialAssessmentDetails) obj;
        // Each field is compared with Intrinsics.areEqual, which treats two nulls as equal, in
        // hashCode's order; the method stops at the first mismatch. Fields that compare equal hash
        // equal, so equal objects share a hash code.
        if (!Intrinsics.areEqual(this.assessmentId, initialAssessmentDetails.assessmentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.airway, initialAssessmentDetails.airway)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.breathing, initialAssessmentDetails.breathing)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.breathingText, initialAssessmentDetails.breathingText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oxygenSaturation, initialAssessmentDetails.oxygenSaturation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oxygenSaturationText, initialAssessmentDetails.oxygenSaturationText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pulsePresent, initialAssessmentDetails.pulsePresent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pulsePresentText, initialAssessmentDetails.pulsePresentText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capillaryRefillTime, initialAssessmentDetails.capillaryRefillTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systolicBp, initialAssessmentDetails.systolicBp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diastolicBp, initialAssessmentDetails.diastolicBp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, initialAssessmentDetails.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bloodSugarLevel, initialAssessmentDetails.bloodSugarLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.glasgowComaScale, initialAssessmentDetails.glasgowComaScale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pupilsLeft, initialAssessmentDetails.pupilsLeft)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pupilsRight, initialAssessmentDetails.pupilsRight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.injuries, initialAssessmentDetails.injuries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.administeredBy, initialAssessmentDetails.administeredBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medicationAdministered, initialAssessmentDetails.medicationAdministered)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.radialPulse, initialAssessmentDetails.radialPulse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carotidPulse, initialAssessmentDetails.carotidPulse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brachialPulse, initialAssessmentDetails.brachialPulse)) {
            return false;
        }
        // Compared by boxed value, so two nulls match but null and 0 do not. This matters because
        // the no-arg default is 0 while a parceled null stays null.
        if (!Intrinsics.areEqual(this.respiratoryRate, initialAssessmentDetails.respiratoryRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.temperature, initialAssessmentDetails.temperature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherInjuryMatrix, initialAssessmentDetails.otherInjuryMatrix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.skin, initialAssessmentDetails.skin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.respiratorySound, initialAssessmentDetails.respiratorySound)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.administeredByName, initialAssessmentDetails.administeredByName)) {
            return false;
        }
        return true;
    }

    /**
     * Reverses writeToParcel: it reads each slot in the identical order and rebuilds the object
     * through the 28-argument constructor.
     */
    public static final class Creator implements Parcelable.Creator<InitialAssessmentDetails> {

        @Override
        public final InitialAssessmentDetails createFromParcel(Parcel parcel) {
            boolean z;
            ArrayList arrayList;
            // readString returns the value exactly as written, including null, so the String
            // fields need no flag.
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            String readString8 = parcel.readString();
            String readString9 = parcel.readString();
            String readString10 = parcel.readString();
            String readString11 = parcel.readString();
            // location has no flag, so a ServerModel is read directly at this position.
            ServerModel createFromParcel = ServerModel.CREATOR.createFromParcel(parcel);
            String readString12 = parcel.readString();
            ServerModel serverModel = null;
            // Flag 0 means null with no payload; any nonzero flag means a ServerModel follows. The
            // next two fields use the same test inline.
            if (parcel.readInt() == 0) {
                z = false;
            } else {
                z = true;
            }
            ServerModel createFromParcel2 = z ? ServerModel.CREATOR.createFromParcel(parcel) : null;
            ServerModel createFromParcel3 = parcel.readInt() == 0 ? null : ServerModel.CREATOR.createFromParcel(parcel);
            ServerModel createFromParcel4 = parcel.readInt() == 0 ? null : ServerModel.CREATOR.createFromParcel(parcel);
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                // The count written after flag 1 sizes the list and bounds the loop; a count of 0
                // gives an empty list, not null.
                int readInt = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    arrayList2.add(ServerModel.CREATOR.createFromParcel(parcel));
                }
                arrayList = arrayList2;
            }
            ServerModel createFromParcel5 = parcel.readInt() == 0 ? null : ServerModel.CREATOR.createFromParcel(parcel);
            String readString13 = parcel.readString();
            String readString14 = parcel.readString();
            String readString15 = parcel.readString();
            String readString16 = parcel.readString();
            // Reads the flag and, only when it is nonzero, the int that follows. This mirrors the
            // layout written through writeIntWithFlag.
            Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String readString17 = parcel.readString();
            String readString18 = parcel.readString();
            ServerModel createFromParcel6 = parcel.readInt() == 0 ? null : ServerModel.CREATOR.createFromParcel(parcel);
            ServerModel createFromParcel7 = parcel.readInt() == 0 ? null : ServerModel.CREATOR.createFromParcel(parcel);
            // serverModel starts as null above, so a zero flag for this last field leaves
            // administeredByName null.
            if (parcel.readInt() != 0) {
                serverModel = ServerModel.CREATOR.createFromParcel(parcel);
            }
            // The arguments follow the constructor's parameter order, which is also the parcel
            // order.
            return new InitialAssessmentDetails(readString, readString2, readString3, readString4, readString5, readString6, readString7, readString8, readString9, readString10, readString11, createFromParcel, readString12, createFromParcel2, createFromParcel3, createFromParcel4, arrayList, createFromParcel5, readString13, readString14, readString15, readString16, valueOf, readString17, readString18, createFromParcel6, createFromParcel7, serverModel);
        }

        @Override
        public final InitialAssessmentDetails[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill when unparceling arrays.
            return new InitialAssessmentDetails[i];
        }
    }
}

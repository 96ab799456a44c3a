/*
 * Holds one handover assessment record that Gson fills from the JSON keys named in the
 * SerializedName annotations, and that can be written into an Android Parcel. writeToParcel
 * flattens the fields in a fixed order, and HandoverAssessmentDetailsCreator.createFromParcel
 * reads them back in exactly that order, so the two must always be changed together. Nullable
 * models, the injury list and the boxed respiratory count are each preceded by a 0/1 presence
 * flag. Strings and the date are written without a flag because their Parcel calls accept null.
 * equals, hashCode and toString cover every instance field, so two records compare equal only when
 * all values match.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Model class for holding Handover assessment details
 */
public final class HandoverAssessmentDetails implements Parcelable {

    /**
     * Android looks up this static field by the exact name CREATOR when it rebuilds an instance
     * from a Parcel, so renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<HandoverAssessmentDetails> CREATOR = new HandoverAssessmentDetailsCreator();

    /**
     * The constructor rejects a null id, which is why hashCode calls recordId.hashCode() without a
     * null guard.
     */
    @SerializedName("id")
    private final String recordId;

    @SerializedName("iniAirway")
    private final String iniAirway;

    @SerializedName("iniBreathing")
    private final String iniBreathing;

    @SerializedName("iniBreathingTxt")
    private final String iniBreathingTxt;

    @SerializedName("iniOxySatGetNf")
    private final String iniOxySatGetNf;


    @SerializedName("iniOxySatGetNfTxt")
    private final String iniOxySatGetNfTxt;

    public final String getIniOxySatGetNf() {
        return iniOxySatGetNf;
    }

    public final String getIniOxySatGetNfTxt() {
        return iniOxySatGetNfTxt;
    }

    @SerializedName("iniCirPulsePresent")
    private final String iniCirPulsePresent;

    @SerializedName("iniCirPulsePresentTxt")
    private final String iniCirPulsePresentTxt;

    @SerializedName("iniCirCapRefillTsec")
    private final String iniCirCapRefillTsec;

    @SerializedName("iniBpSysbpTxt")
    private final String iniBpSysbpTxt;


    @SerializedName("iniBpDysbpTxt")
    private final String iniBpDysbpTxt;


    /**
     * Nullable: writeToParcel sends a presence flag before it, like most other ServerModel fields
     * here.
     */
    @SerializedName("status")
    private final ServerModel status;

    @SerializedName("providerImpression")
    private final ServerModel providerImpression;

    public final ServerModel getStatus() {
        return status;
    }

    @SerializedName("loc")
    private final ServerModel loc;

    /**
     * Gson fills this field only from the key obvioudDeathQuesAns, spelled exactly as written, not
     * from obviousDeathQuesAns. The constructor rejects null, so writeToParcel and hashCode use
     * the list directly.
     */
    @SerializedName("obvioudDeathQuesAns")
    private final List<ServerModel> obviousDeathQuesAns;

    @SerializedName("patientCaseType")
    private final ServerModel patientCaseType;

    public final ServerModel getPatientCaseType() {
        return patientCaseType;
    }

    /**
     * Gson accepts either iniConBsl or hcConBsl for this field, so payloads that use either key
     * land here. The GCS and pupil fields below follow the same pairing.
     */
    @SerializedName(
            value = "iniConBsl",
            alternate = "hcConBsl"
    )
    private final String iniConBsl;

    @SerializedName(
            value = "iniConGcs",
            alternate = "hcConGcs"
    )
    private final ServerModel iniConGcs;

    public final ServerModel getIniConGcs() {
        return iniConGcs;
    }

    @SerializedName(
            value = "iniConPupilsLeft",
            alternate = "hcConPupilsLeft"
    )
    private final ServerModel iniConPupilsLeft;

    @SerializedName(
            value = "iniConPupilsRight",
            alternate = "hcConPupilsRight"
    )
    private final ServerModel iniConPupilsRight;

    /**
     * Declared as ArrayList rather than List, and may be null. The parcel form keeps null and
     * empty apart by writing a presence flag before the size.
     */
    @SerializedName("iniInjury")
    private final ArrayList<ServerModel> iniInjury;

    @SerializedName("hcCirRadial")
    private final String hcCirRadial;

    @SerializedName("hcCirCarotid")
    private final String hcCirCarotid;

    /**
     * Parcelled with writeSerializable, which copes with null itself, so no separate flag is
     * written for it.
     */
    @SerializedName("hcCardiacTime")
    private final Date hcCardiacTime;

    @SerializedName("hcCardiac")
    private final String hcCardiac;

    /**
     * Boxed so that a missing value stays null instead of becoming 0. writeToParcel therefore
     * sends a presence flag before the number.
     */
    @SerializedName("hcRR")
    private final Integer hcRR;

    @SerializedName("hcCirBrachial")
    private final String hcCirBrachial;

    /**
     * Primitive, so it can never be null; it is parcelled as 1 or 0.
     */
    @SerializedName("hcdelInAmbPhoto")
    private final boolean hcdelInAmbPhoto;

    @SerializedName("hcTemp")
    private final String hcTemp;

    @SerializedName("otherproviderImpression")
    private final String otherproviderImpression;

    @SerializedName("otheroptioncasetype")
    private final String otheroptioncasetype;

    @SerializedName("iniskin")
    private final ServerModel iniskin;

    @SerializedName("respsound")
    private final ServerModel respsound;

    /**
     * Builds a blank record. All strings are empty except iniBreathing, which is preset to
     * "Present". Every ServerModel field gets its own new ServerModel(0, null, 7), and both lists
     * start empty. hcCardiacTime, hcCardiac, hcRR, otherproviderImpression and otheroptioncasetype
     * start as null. Gson uses a no-argument constructor when one exists, so these values remain
     * for any key absent from the JSON.
     */
    public HandoverAssessmentDetails() {
        this("", "", "Present", "", "",
                "",
                "",
                "",
                "", "", "", new ServerModel(0, null, 7),
                new ServerModel(0, null, 7),
                new ServerModel(0, null, 7),
                new ArrayList<>(),
                new ServerModel(0, null, 7),
                "",
                new ServerModel(0, null, 7),
                new ServerModel(0, null, 7),
                new ServerModel(0, null, 7),
                new ArrayList<>(),
                "", "",
                null,
                null, null, "", false, "",
                null, null,
                new ServerModel(0, null, 7), new ServerModel(0, null, 7));
    }

    /**
     * Several labels follow the constructor parameter names rather than the field names. For
     * example, iniBpSysbpTxt prints as iniSyBpTxt, iniConGcs as gcs and hcCardiacTime as
     * cardiacArrest, so search logs by these labels.
     */
    public String toString() {
        return "HandoverAssessmentDetailsModel(id=" + this.recordId + ", iniAirway=" + this.iniAirway + ", iniBreathing=" + this.iniBreathing + ", iniBreathingTxt=" + this.iniBreathingTxt + ", iniOxySatGetNf=" + this.iniOxySatGetNf + ", iniOxySatGetNfTxt=" + this.iniOxySatGetNfTxt + ", iniCirPulsePresent=" + this.iniCirPulsePresent + ", iniCirPulsePresentTxt=" + this.iniCirPulsePresentTxt + ", iniCirCapRefillTsec=" + this.iniCirCapRefillTsec + ", iniSyBpTxt=" + this.iniBpSysbpTxt + ", iniDyBPTxt=" + this.iniBpDysbpTxt + ", status=" + this.status + ", providerImpression=" + this.providerImpression + ", loc=" + this.loc + ", obviousDeathQuesAns=" + this.obviousDeathQuesAns + ", caseType=" + this.patientCaseType + ", iniBslTxt=" + this.iniConBsl + ", gcs=" + this.iniConGcs + ", pupilsLeft=" + this.iniConPupilsLeft + ", pupilsRight=" + this.iniConPupilsRight + ", injuryMatrix=" + this.iniInjury + ", hcCirRadial=" + this.hcCirRadial + ", hcCirCarotid=" + this.hcCirCarotid + ", cardiacArrest=" + this.hcCardiacTime + ", cardiacArrestText=" + this.hcCardiac + ", handoverRR=" + this.hcRR + ", hcCirBrachial=" + this.hcCirBrachial + ", isDeliveryInAmbPhotoUploaded=" + this.hcdelInAmbPhoto + ", hcTemp=" + this.hcTemp + ", otherproviderImpression=" + this.otherproviderImpression + ", otheroptioncasetype=" + this.otheroptioncasetype + ", iniskin=" + this.iniskin + ", respsound=" + this.respsound + ')';
    }


    public final String getIniBpSysbpTxt() {
        return this.iniBpSysbpTxt;
    }

    /**
     * A Parcel carries no field names, only a sequence of values. If a single write is skipped or
     * reordered here without the same change in createFromParcel, every later value is read into
     * the wrong field. writeString accepts null, so the plain string fields need no flag.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.recordId);
        out.writeString(this.iniAirway);
        out.writeString(this.iniBreathing);
        out.writeString(this.iniBreathingTxt);
        out.writeString(this.iniOxySatGetNf);
        out.writeString(this.iniOxySatGetNfTxt);
        out.writeString(this.iniCirPulsePresent);
        out.writeString(this.iniCirPulsePresentTxt);
        out.writeString(this.iniCirCapRefillTsec);
        out.writeString(this.iniBpSysbpTxt);
        out.writeString(this.iniBpDysbpTxt);
        // Presence-flag pattern used for each nullable ServerModel: a lone 0 for null, or 1
        // followed by the model's own parcel data. Example: status null and providerImpression set
        // writes 0, then 1, then providerImpression's data.
        ServerModel model = this.status;
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            model.writeToParcel(out, flags);
        }

        model = this.providerImpression;
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            model.writeToParcel(out, flags);
        }

        // No flag here because the constructor rejects a null loc. The reader therefore always
        // expects a full model at this position.
        this.loc.writeToParcel(out, flags);
        List answers = this.obviousDeathQuesAns;
        // The size is written first so the reader knows how many models follow. An empty list
        // writes only 0.
        out.writeInt(answers.size());
        Iterator answerIterator = answers.iterator();

        while (answerIterator.hasNext()) {
            ServerModel answer = (ServerModel) answerIterator.next();
            answer.writeToParcel(out, flags);
        }

        model = this.patientCaseType;
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            model.writeToParcel(out, flags);
        }

        out.writeString(this.iniConBsl);
        model = this.iniConGcs;
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            model.writeToParcel(out, flags);
        }

        model = this.iniConPupilsLeft;
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            model.writeToParcel(out, flags);
        }

        model = this.iniConPupilsRight;
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            model.writeToParcel(out, flags);
        }

        // When the list exists, two ints lead: the flag 1, then the size. Example: three injuries
        // write 1, 3 and then three models. An empty list writes 1, 0. Null writes only 0, which
        // the reader turns back into null rather than an empty list.
        ArrayList injuries = this.iniInjury;
        if (injuries == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(injuries.size());
            Iterator injuryIterator = injuries.iterator();

            while (injuryIterator.hasNext()) {
                ServerModel injury = (ServerModel) injuryIterator.next();
                injury.writeToParcel(out, flags);
            }
        }

        out.writeString(this.hcCirRadial);
        out.writeString(this.hcCirCarotid);
        // A null date is written as a null class name by writeSerializable, and readSerializable
        // returns null for it.
        out.writeSerializable(this.hcCardiacTime);
        out.writeString(this.hcCardiac);
        // Example: 18 writes 1 then 18, while null writes only 0. Without the flag, a stored 0
        // could not be told apart from null.
        Integer rr = this.hcRR;
        if (rr == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(rr);
        }

        out.writeString(this.hcCirBrachial);
        // The reader treats any nonzero int as true.
        out.writeInt(this.hcdelInAmbPhoto ? 1 : 0);
        out.writeString(this.hcTemp);
        out.writeString(this.otherproviderImpression);
        out.writeString(this.otheroptioncasetype);
        model = this.iniskin;
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            model.writeToParcel(out, flags);
        }

        model = this.respsound;
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            model.writeToParcel(out, flags);
        }

    }

    /**
     * Full constructor, used by the no-argument constructor and by the Parcel creator. Only id,
     * loc and obviousDeathQuesAns are checked for null, and the call throws at once if one of them
     * is null. Some parameters are renamed on assignment, such as iniSyBpTxt to iniBpSysbpTxt and
     * cardiacArrest to hcCardiacTime. Both lists are stored as passed, so later changes by the
     * caller show through this object.
     */
    public HandoverAssessmentDetails(String id, String iniAirway, String iniBreathing, String iniBreathingTxt, String iniOxySatGetNf, String iniOxySatGetNfTxt, String iniCirPulsePresent, String iniCirPulsePresentTxt, String iniCirCapRefillTsec, String iniSyBpTxt, String iniDyBpTxt, ServerModel status, ServerModel providerImpression, ServerModel loc, List<ServerModel> obviousDeathQuesAns, ServerModel caseType, String iniBslTxt, ServerModel gcs, ServerModel pupilsLeft, ServerModel pupilsRight, ArrayList<ServerModel> iniInjury, String hcCirRadial, String hcCirCarotid, Date cardiacArrest, String cardiacArrestText, Integer handoverRR, String hcCirBrachial, boolean isDeliveryInAmbPhoto, String hcTemp, String otherproviderImpression, String otheroptioncasetype, ServerModel iniskin, ServerModel respsound) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(loc, "loc");
        Intrinsics.checkNotNullParameter(obviousDeathQuesAns, "obviousDeathQuesAns");
        this.recordId = id;
        this.iniAirway = iniAirway;
        this.iniBreathing = iniBreathing;
        this.iniBreathingTxt = iniBreathingTxt;
        this.iniOxySatGetNf = iniOxySatGetNf;
        this.iniOxySatGetNfTxt = iniOxySatGetNfTxt;
        this.iniCirPulsePresent = iniCirPulsePresent;
        this.iniCirPulsePresentTxt = iniCirPulsePresentTxt;
        this.iniCirCapRefillTsec = iniCirCapRefillTsec;
        this.iniBpSysbpTxt = iniSyBpTxt;
        this.iniBpDysbpTxt = iniDyBpTxt;
        this.status = status;
        this.providerImpression = providerImpression;
        this.loc = loc;
        this.obviousDeathQuesAns = obviousDeathQuesAns;
        this.patientCaseType = caseType;
        this.iniConBsl = iniBslTxt;
        this.iniConGcs = gcs;
        this.iniConPupilsLeft = pupilsLeft;
        this.iniConPupilsRight = pupilsRight;
        this.iniInjury = iniInjury;
        this.hcCirRadial = hcCirRadial;
        this.hcCirCarotid = hcCirCarotid;
        this.hcCardiacTime = cardiacArrest;
        this.hcCardiac = cardiacArrestText;
        this.hcRR = handoverRR;
        this.hcCirBrachial = hcCirBrachial;
        this.hcdelInAmbPhoto = isDeliveryInAmbPhoto;
        this.hcTemp = hcTemp;
        this.otherproviderImpression = otherproviderImpression;
        this.otheroptioncasetype = otheroptioncasetype;
        this.iniskin = iniskin;
        this.respsound = respsound;
    }

    /**
     * Zero means the flattened form holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Compares fields in declaration order and returns false at the first difference.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the list fields
     * compare element by element and the model fields use ServerModel.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HandoverAssessmentDetails)) {
            return false;
        } else {
            HandoverAssessmentDetails other = (HandoverAssessmentDetails) o;
            if (!Intrinsics.areEqual(this.recordId, other.recordId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniAirway, other.iniAirway)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniBreathing, other.iniBreathing)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniBreathingTxt, other.iniBreathingTxt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniOxySatGetNf, other.iniOxySatGetNf)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniOxySatGetNfTxt, other.iniOxySatGetNfTxt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniCirPulsePresent, other.iniCirPulsePresent)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniCirPulsePresentTxt, other.iniCirPulsePresentTxt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniCirCapRefillTsec, other.iniCirCapRefillTsec)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniBpSysbpTxt, other.iniBpSysbpTxt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniBpDysbpTxt, other.iniBpDysbpTxt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, other.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.providerImpression, other.providerImpression)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loc, other.loc)) {
                return false;
            } else if (!Intrinsics.areEqual(this.obviousDeathQuesAns, other.obviousDeathQuesAns)) {
                return false;
            } else if (!Intrinsics.areEqual(this.patientCaseType, other.patientCaseType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniConBsl, other.iniConBsl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniConGcs, other.iniConGcs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniConPupilsLeft, other.iniConPupilsLeft)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniConPupilsRight, other.iniConPupilsRight)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniInjury, other.iniInjury)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hcCirRadial, other.hcCirRadial)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hcCirCarotid, other.hcCirCarotid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hcCardiacTime, other.hcCardiacTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hcCardiac, other.hcCardiac)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hcRR, other.hcRR)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hcCirBrachial, other.hcCirBrachial)) {
                return false;
            } else if (this.hcdelInAmbPhoto != other.hcdelInAmbPhoto) {
                return false;
            } else if (!Intrinsics.areEqual(this.hcTemp, other.hcTemp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.otherproviderImpression, other.otherproviderImpression)) {
                return false;
            } else if (!Intrinsics.areEqual(this.otheroptioncasetype, other.otheroptioncasetype)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iniskin, other.iniskin)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.respsound, other.respsound);
            }
        }
    }

    public final Date getHcCardiacTime() {
        return hcCardiacTime;
    }

    /**
     * Folds the same fields as equals: add each field's hash, using 0 for null, then multiply by
     * 31; the last field is added without the multiply, and int overflow simply wraps. Any field
     * that takes part in equals must stay here too. Example: flipping hcdelInAmbPhoto from false
     * to true adds 1 before five remaining multiplies, so the result shifts by 31 to the fifth
     * power, 28629151.
     */
    public int hashCode() {
        // No null guard is needed here, or for loc and obviousDeathQuesAns below, because the
        // constructor rejects null for all three.
        int result = this.recordId.hashCode() * 31;
        result = (result + (this.iniAirway == null ? 0 : this.iniAirway.hashCode())) * 31;
        result = (result + (this.iniBreathing == null ? 0 : this.iniBreathing.hashCode())) * 31;
        result = (result + (this.iniBreathingTxt == null ? 0 : this.iniBreathingTxt.hashCode())) * 31;
        result = (result + (this.iniOxySatGetNf == null ? 0 : this.iniOxySatGetNf.hashCode())) * 31;
        result = (result + (this.iniOxySatGetNfTxt == null ? 0 : this.iniOxySatGetNfTxt.hashCode())) * 31;
        result = (result + (this.iniCirPulsePresent == null ? 0 : this.iniCirPulsePresent.hashCode())) * 31;
        result = (result + (this.iniCirPulsePresentTxt == null ? 0 : this.iniCirPulsePresentTxt.hashCode())) * 31;
        result = (result + (this.iniCirCapRefillTsec == null ? 0 : this.iniCirCapRefillTsec.hashCode())) * 31;
        result = (result + (this.iniBpSysbpTxt == null ? 0 : this.iniBpSysbpTxt.hashCode())) * 31;
        result = (result + (this.iniBpDysbpTxt == null ? 0 : this.iniBpDysbpTxt.hashCode())) * 31;
        result = (result + (this.status == null ? 0 : this.status.hashCode())) * 31;
        result = (result + (this.providerImpression == null ? 0 : this.providerImpression.hashCode())) * 31;
        result = (result + this.loc.hashCode()) * 31;
        result = (result + this.obviousDeathQuesAns.hashCode()) * 31;
        result = (result + (this.patientCaseType == null ? 0 : this.patientCaseType.hashCode())) * 31;
        result = (result + (this.iniConBsl == null ? 0 : this.iniConBsl.hashCode())) * 31;
        result = (result + (this.iniConGcs == null ? 0 : this.iniConGcs.hashCode())) * 31;
        result = (result + (this.iniConPupilsLeft == null ? 0 : this.iniConPupilsLeft.hashCode())) * 31;
        result = (result + (this.iniConPupilsRight == null ? 0 : this.iniConPupilsRight.hashCode())) * 31;
        result = (result + (this.iniInjury == null ? 0 : this.iniInjury.hashCode())) * 31;
        result = (result + (this.hcCirRadial == null ? 0 : this.hcCirRadial.hashCode())) * 31;
        result = (result + (this.hcCirCarotid == null ? 0 : this.hcCirCarotid.hashCode())) * 31;
        result = (result + (this.hcCardiacTime == null ? 0 : this.hcCardiacTime.hashCode())) * 31;
        result = (result + (this.hcCardiac == null ? 0 : this.hcCardiac.hashCode())) * 31;
        result = (result + (this.hcRR == null ? 0 : this.hcRR.hashCode())) * 31;
        result = (result + (this.hcCirBrachial == null ? 0 : this.hcCirBrachial.hashCode())) * 31;
        result = (result + (this.hcdelInAmbPhoto ? 1 : 0)) * 31;
        result = (result + (this.hcTemp == null ? 0 : this.hcTemp.hashCode())) * 31;
        result = (result + (this.otherproviderImpression == null ? 0 : this.otherproviderImpression.hashCode())) * 31;
        result = (result + (this.otheroptioncasetype == null ? 0 : this.otheroptioncasetype.hashCode())) * 31;
        result = (result + (this.iniskin == null ? 0 : this.iniskin.hashCode())) * 31;
        return result + (this.respsound == null ? 0 : this.respsound.hashCode());
    }

    public final String getIniAirway() {
        return this.iniAirway;
    }

    public final String getIniBreathing() {
        return this.iniBreathing;
    }

    public final String getIniBreathingTxt() {
        return this.iniBreathingTxt;
    }

    public final String getIniConBsl() {
        return this.iniConBsl;
    }

    public final String getIniCirCapRefillTsec() {
        return this.iniCirCapRefillTsec;
    }

    public final String getIniCirPulsePresent() {
        return this.iniCirPulsePresent;
    }

    public final String getIniCirPulsePresentTxt() {
        return this.iniCirPulsePresentTxt;
    }

    public final String getIniBpDysbpTxt() {
        return this.iniBpDysbpTxt;
    }

    public final String getHcCardiac() {
        return this.hcCardiac;
    }


    public final Integer getHcRR() {
        return this.hcRR;
    }

    public final String getHcCirBrachial() {
        return this.hcCirBrachial;
    }

    public final String getHcCirCarotid() {
        return this.hcCirCarotid;
    }

    public final String getHcCirRadial() {
        return this.hcCirRadial;
    }

    public final String getHcTemp() {
        return this.hcTemp;
    }

    public final ServerModel getLoc() {
        return this.loc;
    }

    public final String getOtheroptioncasetype() {
        return this.otheroptioncasetype;
    }

    public final String getOtherproviderImpression() {
        return this.otherproviderImpression;
    }

    public final ServerModel getProviderImpression() {
        return this.providerImpression;
    }

    public final ServerModel getIniConPupilsLeft() {
        return this.iniConPupilsLeft;
    }

    public final ServerModel getIniConPupilsRight() {
        return this.iniConPupilsRight;
    }

    public final ServerModel getIniskin() {
        return this.iniskin;
    }

    public final ServerModel getRespsound() {
        return this.respsound;
    }


    /**
     * Implements the raw Parcelable.Creator, so createFromParcel is declared to return Object even
     * though it always builds a HandoverAssessmentDetails.
     */
    public static final class HandoverAssessmentDetailsCreator implements Parcelable.Creator {
        /**
         * Called by Parcel when it reads arrays of this type; the returned array holds only nulls
         * until it is filled.
         */
        public HandoverAssessmentDetails[] newArray(int size) {
            return new HandoverAssessmentDetails[size];
        }

        /**
         * Reads back exactly the sequence writeToParcel produced. For each flagged field, a 0
         * yields null and any other value means the model's data follows.
         */
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String recordId = parcel.readString();
            String iniAirway = parcel.readString();
            String iniBreathing = parcel.readString();
            String iniBreathingTxt = parcel.readString();
            String iniOxySatGetNf = parcel.readString();
            String iniOxySatGetNfTxt = parcel.readString();
            String iniCirPulsePresent = parcel.readString();
            String iniCirPulsePresentTxt = parcel.readString();
            String iniCirCapRefillTsec = parcel.readString();
            String iniBpSysbpTxt = parcel.readString();
            String iniBpDysbpTxt = parcel.readString();

            ServerModel status;
            if (parcel.readInt() == 0) {
                status = null;
            } else {
                status = (ServerModel) ServerModel.CREATOR.createFromParcel(parcel);
            }

            ServerModel providerImpression;
            if (parcel.readInt() == 0) {
                providerImpression = null;
            } else {
                providerImpression = (ServerModel) ServerModel.CREATOR.createFromParcel(parcel);
            }

            ServerModel loc = (ServerModel) ServerModel.CREATOR.createFromParcel(parcel);
            int obviousDeathQuesAnsLen = parcel.readInt();
            // The count only sets the initial capacity; the loop below adds the elements. The loop
            // stops when i equals the count, so a count of 0 reads nothing further.
            ArrayList<ServerModel> obviousDeathQuesAns = new ArrayList(obviousDeathQuesAnsLen);

            for (int i = 0; i != obviousDeathQuesAnsLen; ++i) {
                obviousDeathQuesAns.add(ServerModel.CREATOR.createFromParcel(parcel));
            }

            ServerModel patientCaseType;
            if (parcel.readInt() == 0) {
                patientCaseType = null;
            } else {
                patientCaseType = (ServerModel) ServerModel.CREATOR.createFromParcel(parcel);
            }

            String iniConBsl = parcel.readString();
            ServerModel iniConGcs;
            if (parcel.readInt() == 0) {
                iniConGcs = null;
            } else {
                iniConGcs = (ServerModel) ServerModel.CREATOR.createFromParcel(parcel);
            }

            ServerModel iniConPupilsLeft;
            if (parcel.readInt() == 0) {
                iniConPupilsLeft = null;
            } else {
                iniConPupilsLeft = (ServerModel) ServerModel.CREATOR.createFromParcel(parcel);
            }

            ServerModel iniConPupilsRight;
            if (parcel.readInt() == 0) {
                iniConPupilsRight = null;
            } else {
                iniConPupilsRight = (ServerModel) ServerModel.CREATOR.createFromParcel(parcel);
            }

            ArrayList iniInjury;
            if (parcel.readInt() == 0) {
                // A 0 flag restores null rather than an empty list, matching what writeToParcel
                // wrote.
                iniInjury = (ArrayList) null;
            } else {
                int readInt = parcel.readInt();
                ArrayList iniInjury2 = new ArrayList(readInt);

                for (int i = 0; i != readInt; ++i) {
                    iniInjury2.add(ServerModel.CREATOR.createFromParcel(parcel));
                }

                iniInjury = iniInjury2;
            }

            String hcCirRadial = parcel.readString();
            String carotid = parcel.readString();
            // The cast back to Date matches the writeSerializable call. A null written there comes
            // back as null.
            Date cardiacArrest = (Date) parcel.readSerializable();
            String cardiacArrestText = parcel.readString();
            Integer handoverRR;
            if (parcel.readInt() == 0) {
                handoverRR = null;
            } else {
                handoverRR = parcel.readInt();
            }

            String brachial = parcel.readString();
            boolean isDeliveryInAmbPhoto;
            // Any nonzero value counts as true, mirroring the 1/0 write.
            if (parcel.readInt() != 0) {
                isDeliveryInAmbPhoto = true;
            } else {
                isDeliveryInAmbPhoto = false;
            }

            String hcTemp = parcel.readString();
            String otherproviderImpression = parcel.readString();
            String otheroptioncasetype = parcel.readString();
            ServerModel iniskin;
            if (parcel.readInt() == 0) {
                iniskin = null;
            } else {
                iniskin = (ServerModel) ServerModel.CREATOR.createFromParcel(parcel);
            }

            ServerModel respsound;
            if (parcel.readInt() == 0) {
                respsound = null;
            } else {
                respsound = (ServerModel) ServerModel.CREATOR.createFromParcel(parcel);
            }

            // The arguments must follow the constructor's parameter order. Several neighbours
            // share a type, such as hcCirRadial and carotid, so swapping them would still compile
            // but would silently exchange their values.
            return new HandoverAssessmentDetails(recordId, iniAirway, iniBreathing, iniBreathingTxt, iniOxySatGetNf, iniOxySatGetNfTxt, iniCirPulsePresent, iniCirPulsePresentTxt, iniCirCapRefillTsec, iniBpSysbpTxt, iniBpDysbpTxt, status, providerImpression, loc, obviousDeathQuesAns, patientCaseType, iniConBsl, iniConGcs, iniConPupilsLeft, iniConPupilsRight, iniInjury, hcCirRadial, carotid, cardiacArrest, cardiacArrestText, handoverRR, brachial, isDeliveryInAmbPhoto, hcTemp, otherproviderImpression, otheroptioncasetype, iniskin, respsound);
        }
    }
}

/*
 * Holds an ongoing patient assessment record, mostly as strings plus lists of ServerModel entries.
 * It covers interventions, airway and oxygen support, patient-moving equipment, medication, past
 * medical history, and signs, allergy, events and last oral intake. Gson fills it from the
 * ong-prefixed keys, and it implements Parcelable so it can pass between Android components. The
 * main constructor requires a non-null id, and every other field may be null. writeToParcel and
 * the nested Creator share one fixed field order, with presence markers for the two lists and the
 * single ServerModel, and equals and hashCode cover all twenty-one fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public final class OngoingAssessmentDetailsModel implements Parcelable {

    public static final Parcelable.Creator<OngoingAssessmentDetailsModel> CREATOR = new Creator();

    /**
     * hashCode and writeToParcel use this id without a null check, relying on the constructor's
     * check.
     */
    @SerializedName("id")
    private final String
    assessmentId;

    @SerializedName("ongIntervention")
    private final ArrayList<ServerModel>
    interventions;

    @SerializedName("otherOngIntervention")
    private final String
    otherIntervention;

    @SerializedName("ongSuction")
    private final String
    suction;

    @SerializedName("ongPosAirway")
    private final String
    positionAirway;

    @SerializedName("ongSuppOxyThp")
    private final String
    suppOxyThp;

    @SerializedName("ongSuppOxyThpTxt")
    private final String
    suppOxyThpTxt;

    @SerializedName("ongVenSuppBvm")
    private final String
    venSuppBvm;

    @SerializedName("ongStretcher")
    private final String
    stretcher;

    @SerializedName("ongWheelchair")
    private final String
    wheelchair;

    @SerializedName("ongSpineBoard")
    private final String
    spineBoard;

    @SerializedName("ongScoopStretcher")
    private final String
    scoopStretcher;

    @SerializedName("ongMedication")
    private final String
    medication;

    @SerializedName("ongMedicationTxt")
    private final String
    medicationTxt;

    @SerializedName("ongPastMedHist")
    private final ArrayList<ServerModel>
    pastMedHistory;

    @SerializedName("otherOngPastMedHist")
    private final String
    otherMedicalHistory;

    @SerializedName("ongOtherPhSignSymptoms")
    private final String
    otherSignAndSymptoms;

    /**
     * Unlike the other sign fields, this is a single ServerModel, and it is parcelled with its own
     * presence marker.
     */
    @SerializedName("ongPhSignSymptoms") private final ServerModel
    phSignSymptoms;

    @SerializedName("ongPhAllergy") private final String
    phAllergy;

    @SerializedName("ongPhEventLedInc") private final String
    phEventLedInc;

    @SerializedName("ongPhLastOralIntake") private final String
    phLastOralIntake;

    public OngoingAssessmentDetailsModel() {
        // Fills every string with "" and both lists with new empty lists, leaving only
        // phSignSymptoms null. A default instance therefore differs from one built with nulls:
        // areEqual("", null) is false, and an empty list hashes to 1 where a null adds 0.
        this("", new ArrayList<ServerModel>(), "", "", "", "", "", "", "", "", "", "", "", "", new ArrayList<ServerModel>(), "", "", (ServerModel) null, "", "", "");
    }

    public OngoingAssessmentDetailsModel(String id, ArrayList<ServerModel> interventions, String otherIntervention, String suction, String positionAirway, String suppOxyThp, String suppOxyThpTxt, String venSuppBvm, String stretcher, String wheelchair, String spineBoard, String scoopStretcher, String medication, String medicationTxt, ArrayList<ServerModel> pastMedHistory, String otherMedicalHistory, String otherSignAndSymptoms, ServerModel phSignSymptoms, String phAllergy, String phEventLedInc, String phLastOralIntake) {
        // A null id is rejected here with an exception from Kotlin's parameter check, before any
        // field is set.
        Intrinsics.checkNotNullParameter(id, "id");
        this.assessmentId = id;
        this.interventions = interventions;
        this.otherIntervention = otherIntervention;
        this.suction = suction;
        this.positionAirway = positionAirway;
        this.suppOxyThp = suppOxyThp;
        this.suppOxyThpTxt = suppOxyThpTxt;
        this.venSuppBvm = venSuppBvm;
        this.stretcher = stretcher;
        this.wheelchair = wheelchair;
        this.spineBoard = spineBoard;
        this.scoopStretcher = scoopStretcher;
        this.medication = medication;
        this.medicationTxt = medicationTxt;
        this.pastMedHistory = pastMedHistory;
        this.otherMedicalHistory = otherMedicalHistory;
        this.otherSignAndSymptoms = otherSignAndSymptoms;
        this.phSignSymptoms = phSignSymptoms;
        this.phAllergy = phAllergy;
        this.phEventLedInc = phEventLedInc;
        this.phLastOralIntake = phLastOralIntake;
    }

    public final String getOtherIntervention() {
        return this.otherIntervention;
    }

    public final String getOtherMedicalHistory() {
        return this.otherMedicalHistory;
    }

    public final String getOtherSignAndSymptoms() {
        return this.otherSignAndSymptoms;
    }

    /**
     * Returns the stored list, not a copy, so adding to it changes this model's equality and hash.
     */
    public final ArrayList<ServerModel> getInterventions() {
        return this.interventions;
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
        if (!(obj instanceof OngoingAssessmentDetailsModel)) {
            return false;
        }
        OngoingAssessmentDetailsModel ongoingAssessmentDetailsModel = (OngoingAssessmentDetailsModel) obj;
        if (!Intrinsics.areEqual(this.assessmentId, ongoingAssessmentDetailsModel.assessmentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interventions, ongoingAssessmentDetailsModel.interventions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherIntervention, ongoingAssessmentDetailsModel.otherIntervention)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suction, ongoingAssessmentDetailsModel.suction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positionAirway, ongoingAssessmentDetailsModel.positionAirway)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suppOxyThp, ongoingAssessmentDetailsModel.suppOxyThp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suppOxyThpTxt, ongoingAssessmentDetailsModel.suppOxyThpTxt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.venSuppBvm, ongoingAssessmentDetailsModel.venSuppBvm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stretcher, ongoingAssessmentDetailsModel.stretcher)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wheelchair, ongoingAssessmentDetailsModel.wheelchair)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spineBoard, ongoingAssessmentDetailsModel.spineBoard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scoopStretcher, ongoingAssessmentDetailsModel.scoopStretcher)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medication, ongoingAssessmentDetailsModel.medication)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medicationTxt, ongoingAssessmentDetailsModel.medicationTxt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pastMedHistory, ongoingAssessmentDetailsModel.pastMedHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherMedicalHistory, ongoingAssessmentDetailsModel.otherMedicalHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherSignAndSymptoms, ongoingAssessmentDetailsModel.otherSignAndSymptoms)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phSignSymptoms, ongoingAssessmentDetailsModel.phSignSymptoms)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phAllergy, ongoingAssessmentDetailsModel.phAllergy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phEventLedInc, ongoingAssessmentDetailsModel.phEventLedInc)) {
            return false;
        }
        return Intrinsics.areEqual(this.phLastOralIntake, ongoingAssessmentDetailsModel.phLastOralIntake);
    }

    @Override
    public final int hashCode() {
        // Every field after the id adds its hash, or 0 if null, and the running total is
        // multiplied by 31 after each field except the last. For a default instance the id and all
        // strings hash to 0 and each empty list hashes to 1, so the result is 31^19 from
        // interventions plus 31^6 from pastMedHistory, wrapped to an int.
        int assessmentIdHash = this.assessmentId.hashCode() * 31;
        ArrayList<ServerModel> interventions = this.interventions;
        int phLastOralIntakeHash = 0;
        int interventionsHash = (assessmentIdHash + (interventions == null ? 0 : interventions.hashCode())) * 31;
        String otherIntervention = this.otherIntervention;
        int otherInterventionHash = (interventionsHash + (otherIntervention == null ? 0 : otherIntervention.hashCode())) * 31;
        String suction = this.suction;
        int suctionHash = (otherInterventionHash + (suction == null ? 0 : suction.hashCode())) * 31;
        String positionAirway = this.positionAirway;
        int positionAirwayHash = (suctionHash + (positionAirway == null ? 0 : positionAirway.hashCode())) * 31;
        String suppOxyThp = this.suppOxyThp;
        int suppOxyThpHash = (positionAirwayHash + (suppOxyThp == null ? 0 : suppOxyThp.hashCode())) * 31;
        String suppOxyThpTxt = this.suppOxyThpTxt;
        int suppOxyThpTxtHash = (suppOxyThpHash + (suppOxyThpTxt == null ? 0 : suppOxyThpTxt.hashCode())) * 31;
        String venSuppBvm = this.venSuppBvm;
        int venSuppBvmHash = (suppOxyThpTxtHash + (venSuppBvm == null ? 0 : venSuppBvm.hashCode())) * 31;
        String stretcher = this.stretcher;
        int stretcherHash = (venSuppBvmHash + (stretcher == null ? 0 : stretcher.hashCode())) * 31;
        String wheelchair = this.wheelchair;
        int wheelchairHash = (stretcherHash + (wheelchair == null ? 0 : wheelchair.hashCode())) * 31;
        String spineBoard = this.spineBoard;
        int spineBoardHash = (wheelchairHash + (spineBoard == null ? 0 : spineBoard.hashCode())) * 31;
        String scoopStretcher = this.scoopStretcher;
        int scoopStretcherHash = (spineBoardHash + (scoopStretcher == null ? 0 : scoopStretcher.hashCode())) * 31;
        String medication = this.medication;
        int medicationHash = (scoopStretcherHash + (medication == null ? 0 : medication.hashCode())) * 31;
        String medicationTxt = this.medicationTxt;
        int medicationTxtHash = (medicationHash + (medicationTxt == null ? 0 : medicationTxt.hashCode())) * 31;
        ArrayList<ServerModel> pastMedHistory = this.pastMedHistory;
        int pastMedHistoryHash = (medicationTxtHash + (pastMedHistory == null ? 0 : pastMedHistory.hashCode())) * 31;
        String otherMedicalHistory = this.otherMedicalHistory;
        int otherMedicalHistoryHash = (pastMedHistoryHash + (otherMedicalHistory == null ? 0 : otherMedicalHistory.hashCode())) * 31;
        String otherSignAndSymptoms = this.otherSignAndSymptoms;
        int otherSignAndSymptomsHash = (otherMedicalHistoryHash + (otherSignAndSymptoms == null ? 0 : otherSignAndSymptoms.hashCode())) * 31;
        ServerModel phSignSymptoms = this.phSignSymptoms;
        int phSignSymptomsHash = (otherSignAndSymptomsHash + (phSignSymptoms == null ? 0 : phSignSymptoms.hashCode())) * 31;
        String phAllergy = this.phAllergy;
        int phAllergyHash = (phSignSymptomsHash + (phAllergy == null ? 0 : phAllergy.hashCode())) * 31;
        String phEventLedInc = this.phEventLedInc;
        int phEventLedIncHash = (phAllergyHash + (phEventLedInc == null ? 0 : phEventLedInc.hashCode())) * 31;
        String phLastOralIntake = this.phLastOralIntake;
        if (phLastOralIntake != null) {
            phLastOralIntakeHash = phLastOralIntake.hashCode();
        }
        return phEventLedIncHash + phLastOralIntakeHash;
    }

    @Override
    public final String toString() {
        // Builds a debug string of every field in declaration order; null values print as the text
        // null.
        StringBuilder sb = new StringBuilder();
        sb.append("OngoingAssessmentDetailsModel(id=");
        sb.append(this.assessmentId);
        sb.append(", interventionList=");
        sb.append(this.interventions);
        sb.append(", otherIntervention=");
        sb.append(this.otherIntervention);
        sb.append(", ongSuction=");
        sb.append(this.suction);
        sb.append(", ongPositionAirway=");
        sb.append(this.positionAirway);
        sb.append(", ongSuppOxyThp=");
        sb.append(this.suppOxyThp);
        sb.append(", ongSuppOxyThpTxt=");
        sb.append(this.suppOxyThpTxt);
        sb.append(", ongVenSuppBvm=");
        sb.append(this.venSuppBvm);
        sb.append(", ongStretcher=");
        sb.append(this.stretcher);
        sb.append(", ongWheelchair=");
        sb.append(this.wheelchair);
        sb.append(", ongSpineBoard=");
        sb.append(this.spineBoard);
        sb.append(", ongScoopStretcher=");
        sb.append(this.scoopStretcher);
        sb.append(", ongMedication=");
        sb.append(this.medication);
        sb.append(", ongMedicationTxt=");
        sb.append(this.medicationTxt);
        sb.append(", ongPastMedHistList=");
        sb.append(this.pastMedHistory);
        sb.append(", otherOngMedicalHistory=");
        sb.append(this.otherMedicalHistory);
        sb.append(", otherOngSignAndSymptoms=");
        sb.append(this.otherSignAndSymptoms);
        sb.append(", ongPhSignSymptoms=");
        sb.append(this.phSignSymptoms);
        sb.append(", ongPhAllergy=");
        sb.append(this.phAllergy);
        sb.append(", ongPhEventLedInc=");
        sb.append(this.phEventLedInc);
        sb.append(", ongPhLastOralIntake=");
        sb.append(this.phLastOralIntake);
        sb.append(')');
        return sb.toString();
    }

    public final String getMedication() {
        return this.medication;
    }

    public final String getMedicationTxt() {
        return this.medicationTxt;
    }

    public final ArrayList<ServerModel> getPastMedHistory() {
        return this.pastMedHistory;
    }

    public final String getPhAllergy() {
        return this.phAllergy;
    }

    public final String getPhEventLedInc() {
        return this.phEventLedInc;
    }

    public final String getPhLastOralIntake() {
        return this.phLastOralIntake;
    }

    public final ServerModel getPhSignSymptoms() {
        return this.phSignSymptoms;
    }

    public final String getPositionAirway() {
        return this.positionAirway;
    }

    public final String getScoopStretcher() {
        return this.scoopStretcher;
    }

    public final String getSpineBoard() {
        return this.spineBoard;
    }

    public final String getStretcher() {
        return this.stretcher;
    }

    public final String getSuction() {
        return this.suction;
    }

    public final String getSuppOxyThp() {
        return this.suppOxyThp;
    }

    public final String getSuppOxyThpTxt() {
        return this.suppOxyThpTxt;
    }

    public final String getVenSuppBvm() {
        return this.venSuppBvm;
    }

    public final String getWheelchair() {
        return this.wheelchair;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The id goes first with no marker because the constructor keeps it non-null, and
        // readString returns it at the same position.
        parcel.writeString(this.assessmentId);
        // Nullable values are preceded by a marker: 0 for null, 1 for present
        ArrayList<ServerModel> interventions = this.interventions;
        if (interventions == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The size precedes the elements, and each ServerModel writes itself with no
            // per-element marker, so the Creator must read exactly that many records.
            parcel.writeInt(interventions.size());
            for (ServerModel intervention : interventions) {
                intervention.writeToParcel(parcel, flags);
            }
        }
        // The twelve strings from otherIntervention to medicationTxt are written in declaration
        // order; writeString handles null, so they need no marker.
        parcel.writeString(this.otherIntervention);
        parcel.writeString(this.suction);
        parcel.writeString(this.positionAirway);
        parcel.writeString(this.suppOxyThp);
        parcel.writeString(this.suppOxyThpTxt);
        parcel.writeString(this.venSuppBvm);
        parcel.writeString(this.stretcher);
        parcel.writeString(this.wheelchair);
        parcel.writeString(this.spineBoard);
        parcel.writeString(this.scoopStretcher);
        parcel.writeString(this.medication);
        parcel.writeString(this.medicationTxt);
        // pastMedHistory uses the same marker, size and element layout as interventions.
        ArrayList<ServerModel> pastMedHistory = this.pastMedHistory;
        if (pastMedHistory == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(pastMedHistory.size());
            for (ServerModel history : pastMedHistory) {
                history.writeToParcel(parcel, flags);
            }
        }
        parcel.writeString(this.otherMedicalHistory);
        parcel.writeString(this.otherSignAndSymptoms);
        // A single ServerModel gets a presence marker but no size.
        ServerModel phSignSymptoms = this.phSignSymptoms;
        if (phSignSymptoms == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            phSignSymptoms.writeToParcel(parcel, flags);
        }
        // These last three strings are read back inside the constructor call's argument list, so
        // their order here must match the order of the arguments there.
        parcel.writeString(this.phAllergy);
        parcel.writeString(this.phEventLedInc);
        parcel.writeString(this.phLastOralIntake);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back in exactly the order writeToParcel wrote; a mismatch on either side
            // shifts every later value.
            String id = parcel.readString();
            // pastMedHistory starts null and stays null when its marker is 0, while interventions
            // is assigned on both branches.
            ArrayList pastMedHistory = null;
            ArrayList interventions;
            // A 0 marker means nothing else was written for this list, so no size is read.
            if (parcel.readInt() == 0) {
                interventions = null;
            } else {
                int size = parcel.readInt();
                ArrayList readInterventions = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    // Each call to ServerModel.CREATOR consumes one element's fields and leaves
                    // the parcel positioned at the next element.
                    readInterventions.add(ServerModel.CREATOR.createFromParcel(parcel));
                }
                interventions = readInterventions;
            }
            String otherIntervention = parcel.readString();
            String suction = parcel.readString();
            String positionAirway = parcel.readString();
            String suppOxyThp = parcel.readString();
            String suppOxyThpTxt = parcel.readString();
            String venSuppBvm = parcel.readString();
            String stretcher = parcel.readString();
            String wheelchair = parcel.readString();
            String spineBoard = parcel.readString();
            String scoopStretcher = parcel.readString();
            String medication = parcel.readString();
            String medicationTxt = parcel.readString();
            // A nonzero marker means a size and that many records follow; a size of 0 gives an
            // empty list rather than null.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                ArrayList readHistory = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    readHistory.add(ServerModel.CREATOR.createFromParcel(parcel));
                }
                pastMedHistory = readHistory;
            }
            String otherMedicalHistory = parcel.readString();
            String otherSignAndSymptoms = parcel.readString();
            // Java evaluates the arguments left to right, so the marker, the optional ServerModel
            // and the last three strings are read in parcel order. Moving any of these arguments,
            // or pulling one into a local variable after the others, would change which value each
            // read receives.
            return new OngoingAssessmentDetailsModel(id, interventions, otherIntervention, suction, positionAirway, suppOxyThp, suppOxyThpTxt, venSuppBvm, stretcher, wheelchair, spineBoard, scoopStretcher, medication, medicationTxt, pastMedHistory, otherMedicalHistory, otherSignAndSymptoms, parcel.readInt() == 0 ? null : ServerModel.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Lets the Android framework allocate a typed array when it unparcels an array of this
            // model.
            return new OngoingAssessmentDetailsModel[size];
        }
    }
}

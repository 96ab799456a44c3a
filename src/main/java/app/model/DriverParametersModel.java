/*
 * Carries the timing and odometer readings of a trip. For each stage there is one Date and one
 * Integer reading: leaving base, at scene, from scene, at hospital, patient handover, back to base
 * and acknowledgement. It also holds an id and an inDateTime. The @SerializedName keys tie each
 * final field to its JSON name. The class offers read-only getters and value-style equals,
 * hashCode and toString over all sixteen fields, with no Parcelable support.
 */
package app.model;


import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DriverParametersModel {
    /**
     * Timestamps use camelCase JSON keys, while the matching readings use snake_case keys ending
     * in _km, so the two halves of one stage are named differently in the payload.
     */
    @SerializedName("acknowledge")
    private final Date acknowledge;
    /**
     * Odometer readings are boxed Integer, so a stage without a reading stays null rather than 0.
     */
    @SerializedName("acknowledge_km")
    private final Integer acknowledgeOdometer;
    @SerializedName("at_hospital_km")
    private final Integer atHospitalOdometer;
    @SerializedName("at_scene_km")
    private final Integer atSceneOdometer;
    @SerializedName("atHospital")
    private final Date atHospital;
    @SerializedName("atScene")
    private final Date atScene;
    @SerializedName("back_to_base_loc_km")
    private final Integer backToBaseOdometer;
    @SerializedName("backToBaseLocation")
    private final Date backToBaseLocation;
    @SerializedName("fromScene")
    private final Date fromScene;
    @SerializedName("from_scene_km")
    private final Integer fromSceneOdometer;
    /**
     * The constructor sets id, and only id, to a non-null value, and hashCode relies on that by
     * calling id.hashCode() without a null check.
     */
    @SerializedName("id")
    private final String id;
    @SerializedName("inDateTime")
    private final Date inDateTime;
    @SerializedName("patientHandover")
    private final Date patientHandover;
    @SerializedName("patient_handover_km")
    private final Integer handoverOdometer;
    @SerializedName("start_from_base_loc_km")
    private final Integer startFromBaseOdometer;
    @SerializedName("startFromBaseLocation")
    private final Date startFromBaseLocation;

    /**
     * As built here, every stage timestamp and reading is null, so callers of those getters must
     * handle null.
     */
    public DriverParametersModel() {
        this.id = "";
        this.startFromBaseLocation = null;
        this.atScene = null;
        this.fromScene = null;
        this.atHospital = null;
        this.patientHandover = null;
        this.backToBaseLocation = null;
        this.acknowledge = null;
        this.acknowledgeOdometer = null;
        this.startFromBaseOdometer = null;
        this.atSceneOdometer = null;
        this.fromSceneOdometer = null;
        this.atHospitalOdometer = null;
        this.handoverOdometer = null;
        this.backToBaseOdometer = null;
        this.inDateTime = null;
    }

    /**
     * Getters return the stored Date objects themselves, so a caller that mutates a returned Date
     * changes this model and its hash.
     */
    public final Date getAcknowledge() {
        return this.acknowledge;
    }

    public final Integer getAcknowledgeOdometer() {
        return this.acknowledgeOdometer;
    }

    public final Date getAtHospital() {
        return this.atHospital;
    }

    public final Integer getAtHospitalOdometer() {
        return this.atHospitalOdometer;
    }

    public final Date getAtScene() {
        return this.atScene;
    }

    public final Integer getAtSceneOdometer() {
        return this.atSceneOdometer;
    }

    public final Date getBackToBaseLocation() {
        return this.backToBaseLocation;
    }

    public final Integer getBackToBaseOdometer() {
        return this.backToBaseOdometer;
    }

    public final Date getFromScene() {
        return this.fromScene;
    }

    public final Integer getFromSceneOdometer() {
        return this.fromSceneOdometer;
    }

    public final Integer getHandoverOdometer() {
        return this.handoverOdometer;
    }

    public final Date getInDateTime() {
        return this.inDateTime;
    }

    public final Date getPatientHandover() {
        return this.patientHandover;
    }

    public final Date getStartFromBaseLocation() {
        return this.startFromBaseLocation;
    }

    public final Integer getStartFromBaseOdometer() {
        return this.startFromBaseOdometer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriverParametersModel)) {
            return false;
        }
        DriverParametersModel driverParametersModel = (DriverParametersModel) other;
        // Two models are equal only when all sixteen fields match. Intrinsics.areEqual treats two
        // nulls as equal and otherwise calls equals, so Dates compare by millisecond time and
        // odometers by int value.
        return Intrinsics.areEqual(this.id, driverParametersModel.id) && Intrinsics.areEqual(this.startFromBaseLocation, driverParametersModel.startFromBaseLocation) && Intrinsics.areEqual(this.atScene, driverParametersModel.atScene) && Intrinsics.areEqual(this.fromScene, driverParametersModel.fromScene) && Intrinsics.areEqual(this.atHospital, driverParametersModel.atHospital) && Intrinsics.areEqual(this.patientHandover, driverParametersModel.patientHandover) && Intrinsics.areEqual(this.backToBaseLocation, driverParametersModel.backToBaseLocation) && Intrinsics.areEqual(this.acknowledge, driverParametersModel.acknowledge) && Intrinsics.areEqual(this.acknowledgeOdometer, driverParametersModel.acknowledgeOdometer) && Intrinsics.areEqual(this.startFromBaseOdometer, driverParametersModel.startFromBaseOdometer) && Intrinsics.areEqual(this.atSceneOdometer, driverParametersModel.atSceneOdometer) && Intrinsics.areEqual(this.fromSceneOdometer, driverParametersModel.fromSceneOdometer) && Intrinsics.areEqual(this.atHospitalOdometer, driverParametersModel.atHospitalOdometer) && Intrinsics.areEqual(this.handoverOdometer, driverParametersModel.handoverOdometer) && Intrinsics.areEqual(this.backToBaseOdometer, driverParametersModel.backToBaseOdometer) && Intrinsics.areEqual(this.inDateTime, driverParametersModel.inDateTime);
    }

    @Override
    public final int hashCode() {
        // Builds the hash with a 31 chain: h = (h + fieldHash) × 31 for each field in the order
        // equals checks them, counting null as 0, and the last field, inDateTime, is added without
        // a final multiply. For example, with id hashing to 1 and every other field null, the
        // result is 1 × 31^15 in wrapping int arithmetic.
        int hashCode = this.id.hashCode() * 31;
        Date startFromBaseLocation = this.startFromBaseLocation;
        int hashCode2 = (hashCode + (startFromBaseLocation == null ? 0 : startFromBaseLocation.hashCode())) * 31;
        Date atScene = this.atScene;
        // Date.hashCode folds the millisecond time into an int, so two Dates for the same instant
        // hash alike.
        int hashCode3 = (hashCode2 + (atScene == null ? 0 : atScene.hashCode())) * 31;
        Date fromScene = this.fromScene;
        int hashCode4 = (hashCode3 + (fromScene == null ? 0 : fromScene.hashCode())) * 31;
        Date atHospital = this.atHospital;
        int hashCode5 = (hashCode4 + (atHospital == null ? 0 : atHospital.hashCode())) * 31;
        Date patientHandover = this.patientHandover;
        int hashCode6 = (hashCode5 + (patientHandover == null ? 0 : patientHandover.hashCode())) * 31;
        Date backToBaseLocation = this.backToBaseLocation;
        int hashCode7 = (hashCode6 + (backToBaseLocation == null ? 0 : backToBaseLocation.hashCode())) * 31;
        Date acknowledge = this.acknowledge;
        int hashCode8 = (hashCode7 + (acknowledge == null ? 0 : acknowledge.hashCode())) * 31;
        Integer acknowledgeOdometer = this.acknowledgeOdometer;
        // Integer.hashCode is the int value itself, so an odometer reading of 1500 contributes
        // 1500 before the next multiply.
        int hashCode9 = (hashCode8 + (acknowledgeOdometer == null ? 0 : acknowledgeOdometer.hashCode())) * 31;
        Integer startFromBaseOdometer = this.startFromBaseOdometer;
        int hashCode10 = (hashCode9 + (startFromBaseOdometer == null ? 0 : startFromBaseOdometer.hashCode())) * 31;
        Integer atSceneOdometer = this.atSceneOdometer;
        int hashCode11 = (hashCode10 + (atSceneOdometer == null ? 0 : atSceneOdometer.hashCode())) * 31;
        Integer fromSceneOdometer = this.fromSceneOdometer;
        int hashCode12 = (hashCode11 + (fromSceneOdometer == null ? 0 : fromSceneOdometer.hashCode())) * 31;
        Integer atHospitalOdometer = this.atHospitalOdometer;
        int hashCode13 = (hashCode12 + (atHospitalOdometer == null ? 0 : atHospitalOdometer.hashCode())) * 31;
        Integer handoverOdometer = this.handoverOdometer;
        int hashCode14 = (hashCode13 + (handoverOdometer == null ? 0 : handoverOdometer.hashCode())) * 31;
        Integer backToBaseOdometer = this.backToBaseOdometer;
        int hashCode15 = (hashCode14 + (backToBaseOdometer == null ? 0 : backToBaseOdometer.hashCode())) * 31;
        Date inDateTime = this.inDateTime;
        return hashCode15 + (inDateTime != null ? inDateTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces a one-line summary of each field as label=value, and StringBuilder.append
        // prints null fields as "null".
        StringBuilder sb = new StringBuilder("DriverParametersModel(id=");
        sb.append(this.id);
        sb.append(", startFromBaseLocation=");
        sb.append(this.startFromBaseLocation);
        sb.append(", atScene=");
        sb.append(this.atScene);
        sb.append(", fromScene=");
        sb.append(this.fromScene);
        sb.append(", atHospital=");
        sb.append(this.atHospital);
        sb.append(", patientHandover=");
        sb.append(this.patientHandover);
        sb.append(", backToBaseLocation=");
        sb.append(this.backToBaseLocation);
        sb.append(", acknowledge=");
        sb.append(this.acknowledge);
        sb.append(", acknowledgeOdometer=");
        sb.append(this.acknowledgeOdometer);
        sb.append(", startFromBaseOdometer=");
        sb.append(this.startFromBaseOdometer);
        sb.append(", atSceneOdometer=");
        sb.append(this.atSceneOdometer);
        sb.append(", fromSceneOdometer=");
        sb.append(this.fromSceneOdometer);
        sb.append(", atHospitalOdometer=");
        sb.append(this.atHospitalOdometer);
        sb.append(", handoverOdometer=");
        sb.append(this.handoverOdometer);
        sb.append(", backToBaseOdometer=");
        sb.append(this.backToBaseOdometer);
        sb.append(", incDateTime=");
        sb.append(this.inDateTime);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Carries one call between screens as a Parcelable. writeToParcel writes every field in a fixed
 * order, and the private Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Boxed fields go through writeValue and readValue so that null survives the trip. Dates
 * travel as longs with a sentinel for null, and primitive booleans travel as ints. Besides the
 * plain getters, getSyncStatus turns the stored journey step into a DriverParametersSyncStatus.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/** An incident (a call) as the server sends it: the caller, the times, the crew and its progress. */
public final class IncidentDetails implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild the object from a parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<IncidentDetails> CREATOR = new Parcelable.Creator<IncidentDetails>() {
        @Override
        public IncidentDetails createFromParcel(Parcel parcel) {
            return new IncidentDetails(parcel);
        }

        @Override
        public IncidentDetails[] newArray(int size) {
            // Used when a typed array of these is read from a parcel; the slots start null.
            return new IncidentDetails[size];
        }
    };

    private String incidentId;
    private String dispatchId;
    private String incidentType;
    private String incidentStatus;
    /** The journey step last saved for the call (the parametersType of getDriverParameters). */
    private Integer parametersType;
    private String callerName;
    private String callerMobile;
    private String chiefComplaint;
    private String driverName;
    private String paramedicName;
    private String incidentAddress;
    private String hospitalName;
    private String hospitalAddress;
    private Double hospitalLatitude;
    private Double hospitalLongitude;
    private Double selectedHospitalLatitude;
    private Double selectedHospitalLongitude;
    private String destinationAddress;
    private Double destinationLatitude;
    private Double destinationLongitude;
    private Boolean requiresClosure;
    private Date incidentDate;
    private Date incidentTime;
    private Date callDateTime;
    /**
     * callStatus is boxed and may be null. callType and transportStatus are primitives that read 0
     * when never set.
     */
    private Integer callStatus;
    private int callType;
    private int transportStatus;
    private Boolean pendingChanges;
    private Boolean addPatientVisible;
    private Boolean accepted;
    private boolean atHospitalFlag;
    private boolean handoverFlag;

    /**
     * Leaves every field at its default: boxed and reference fields null, ints 0, booleans false.
     */
    public IncidentDetails() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcels hold no field names, so
     * adding, removing or reordering a field on only one side shifts every later read onto the
     * wrong value.
     */
    private IncidentDetails(Parcel parcel) {
        incidentId = parcel.readString();
        dispatchId = parcel.readString();
        incidentType = parcel.readString();
        incidentStatus = parcel.readString();
        // readValue pairs with writeValue, which stores a type tag before the value. A null
        // Integer written there therefore comes back as null rather than 0.
        parametersType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        callerName = parcel.readString();
        callerMobile = parcel.readString();
        chiefComplaint = parcel.readString();
        driverName = parcel.readString();
        paramedicName = parcel.readString();
        incidentAddress = parcel.readString();
        hospitalName = parcel.readString();
        hospitalAddress = parcel.readString();
        hospitalLatitude = (Double) parcel.readValue(Double.class.getClassLoader());
        hospitalLongitude = (Double) parcel.readValue(Double.class.getClassLoader());
        selectedHospitalLatitude = (Double) parcel.readValue(Double.class.getClassLoader());
        selectedHospitalLongitude = (Double) parcel.readValue(Double.class.getClassLoader());
        destinationAddress = parcel.readString();
        destinationLatitude = (Double) parcel.readValue(Double.class.getClassLoader());
        destinationLongitude = (Double) parcel.readValue(Double.class.getClassLoader());
        requiresClosure = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        // The three dates use readDate, matching writeDate's single long for each.
        incidentDate = readDate(parcel);
        incidentTime = readDate(parcel);
        callDateTime = readDate(parcel);
        callStatus = (Integer) parcel.readValue(Integer.class.getClassLoader());
        callType = parcel.readInt();
        transportStatus = parcel.readInt();
        pendingChanges = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        addPatientVisible = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        accepted = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        // Any nonzero int reads as true; writeToParcel only ever writes 1 or 0.
        atHospitalFlag = parcel.readInt() != 0;
        handoverFlag = parcel.readInt() != 0;
    }

    /**
     * Long.MIN_VALUE marks a null date. Example: writeDate with null writes Long.MIN_VALUE and
     * readDate returns null. A date at 1000 ms writes 1000 and reads back as new Date(1000).
     */
    private static Date readDate(Parcel parcel) {
        long time = parcel.readLong();
        return time == Long.MIN_VALUE ? null : new Date(time);
    }

    private static void writeDate(Parcel parcel, Date date) {
        // Only the millisecond time is written, so the copy read back is a new Date object, not
        // the same instance.
        parcel.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(incidentId);
        parcel.writeString(dispatchId);
        parcel.writeString(incidentType);
        parcel.writeString(incidentStatus);
        // Uses writeValue, not writeInt, so a null parametersType is kept as null.
        parcel.writeValue(parametersType);
        parcel.writeString(callerName);
        parcel.writeString(callerMobile);
        parcel.writeString(chiefComplaint);
        parcel.writeString(driverName);
        parcel.writeString(paramedicName);
        parcel.writeString(incidentAddress);
        parcel.writeString(hospitalName);
        parcel.writeString(hospitalAddress);
        parcel.writeValue(hospitalLatitude);
        parcel.writeValue(hospitalLongitude);
        parcel.writeValue(selectedHospitalLatitude);
        parcel.writeValue(selectedHospitalLongitude);
        parcel.writeString(destinationAddress);
        parcel.writeValue(destinationLatitude);
        parcel.writeValue(destinationLongitude);
        parcel.writeValue(requiresClosure);
        // Each date takes one long; see readDate for the null marker.
        writeDate(parcel, incidentDate);
        writeDate(parcel, incidentTime);
        writeDate(parcel, callDateTime);
        parcel.writeValue(callStatus);
        parcel.writeInt(callType);
        parcel.writeInt(transportStatus);
        parcel.writeValue(pendingChanges);
        parcel.writeValue(addPatientVisible);
        parcel.writeValue(accepted);
        // Booleans are written as 1 or 0 and read back by comparing with 0.
        parcel.writeInt(atHospitalFlag ? 1 : 0);
        parcel.writeInt(handoverFlag ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final String getIncidentId() {
        return incidentId;
    }

    public final String getDispatchId() {
        return dispatchId;
    }

    public final String getIncidentType() {
        return incidentType;
    }

    /** "Pending", "In-progress", ... */
    public final String getIncidentStatus() {
        return incidentStatus;
    }

    /** The journey step as the status the details screen keeps; null before the first step. */
    public final DriverParametersSyncStatus getSyncStatus() {
        // Builds a new DriverParametersSyncStatus on every call, so two calls give separate
        // objects. Example: a parametersType of 3 gives new DriverParametersSyncStatus(3).
        return parametersType == null ? null : new DriverParametersSyncStatus(parametersType);
    }

    public final String getCallerName() {
        return callerName;
    }

    public final String getCallerMobile() {
        return callerMobile;
    }

    public final String getChiefComplaint() {
        return chiefComplaint;
    }

    public final String getDriverName() {
        return driverName;
    }

    public final String getParamedicName() {
        return paramedicName;
    }

    public final String getIncidentAddress() {
        return incidentAddress;
    }

    /** The hospital the patient is taken to. */
    public final String getHospitalName() {
        return hospitalName;
    }

    public final String getHospitalAddress() {
        return hospitalAddress;
    }

    public final Double getHospitalLatitude() {
        return hospitalLatitude;
    }

    public final Double getHospitalLongitude() {
        return hospitalLongitude;
    }

    /** The hospital picked on this device before the server knows it. */
    public final Double getSelectedHospitalLatitude() {
        return selectedHospitalLatitude;
    }

    public final Double getSelectedHospitalLongitude() {
        return selectedHospitalLongitude;
    }

    /** Where a call that does not go to a hospital ends. */
    public final String getDestinationAddress() {
        return destinationAddress;
    }

    public final Double getDestinationLatitude() {
        return destinationLatitude;
    }

    public final Double getDestinationLongitude() {
        return destinationLongitude;
    }

    /** TRUE when the call must go through the closure form; otherwise the PCR upload follows. */
    public final Boolean getRequiresClosure() {
        return requiresClosure;
    }

    public final Date getIncidentDate() {
        return incidentDate;
    }

    public final Date getIncidentTime() {
        return incidentTime;
    }

    public final Date getCallDateTime() {
        return callDateTime;
    }

    /** 1 while the call is assigned to the crew. */
    public final Integer getCallStatus() {
        return callStatus;
    }

    public final int getCallType() {
        // Primitive: 0 when never set, and never null.
        return callType;
    }

    public final int getTransportStatus() {
        return transportStatus;
    }

    public final Boolean getPendingChanges() {
        // Boxed, so null means never set; a caller unboxing it gets a NullPointerException on
        // null.
        return pendingChanges;
    }

    public final Boolean getAddPatientVisible() {
        return addPatientVisible;
    }

    public final Boolean getAccepted() {
        return accepted;
    }

    public final boolean getAtHospitalFlag() {
        return atHospitalFlag;
    }

    public final boolean getHandoverFlag() {
        return handoverFlag;
    }
}

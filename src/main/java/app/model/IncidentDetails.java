package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/** An incident (a call) as the server sends it: the caller, the times, the crew and its progress. */
public final class IncidentDetails implements Parcelable {

    public static final Parcelable.Creator<IncidentDetails> CREATOR = new Parcelable.Creator<IncidentDetails>() {
        @Override
        public IncidentDetails createFromParcel(Parcel parcel) {
            return new IncidentDetails(parcel);
        }

        @Override
        public IncidentDetails[] newArray(int size) {
            return new IncidentDetails[size];
        }
    };

    private String incidentId;
    private String dispatchId;
    private String incidentType;
    private String incidentStatus;
    private String callerName;
    private String callerMobile;
    private String chiefComplaint;
    private String driverName;
    private String paramedicName;
    private Date incidentDate;
    private Date eventTime;
    private Date callDateTime;
    private Integer callStatus;
    private int callType;
    private int transportStatus;
    private Boolean pendingChanges;
    private Boolean addPatientVisible;
    private boolean atHospitalFlag;
    private boolean handoverFlag;

    public IncidentDetails() {
    }

    private IncidentDetails(Parcel parcel) {
        incidentId = parcel.readString();
        dispatchId = parcel.readString();
        incidentType = parcel.readString();
        incidentStatus = parcel.readString();
        callerName = parcel.readString();
        callerMobile = parcel.readString();
        chiefComplaint = parcel.readString();
        driverName = parcel.readString();
        paramedicName = parcel.readString();
        incidentDate = readDate(parcel);
        eventTime = readDate(parcel);
        callDateTime = readDate(parcel);
        callStatus = (Integer) parcel.readValue(Integer.class.getClassLoader());
        callType = parcel.readInt();
        transportStatus = parcel.readInt();
        pendingChanges = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        addPatientVisible = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        atHospitalFlag = parcel.readInt() != 0;
        handoverFlag = parcel.readInt() != 0;
    }

    private static Date readDate(Parcel parcel) {
        long time = parcel.readLong();
        return time == Long.MIN_VALUE ? null : new Date(time);
    }

    private static void writeDate(Parcel parcel, Date date) {
        parcel.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(incidentId);
        parcel.writeString(dispatchId);
        parcel.writeString(incidentType);
        parcel.writeString(incidentStatus);
        parcel.writeString(callerName);
        parcel.writeString(callerMobile);
        parcel.writeString(chiefComplaint);
        parcel.writeString(driverName);
        parcel.writeString(paramedicName);
        writeDate(parcel, incidentDate);
        writeDate(parcel, eventTime);
        writeDate(parcel, callDateTime);
        parcel.writeValue(callStatus);
        parcel.writeInt(callType);
        parcel.writeInt(transportStatus);
        parcel.writeValue(pendingChanges);
        parcel.writeValue(addPatientVisible);
        parcel.writeInt(atHospitalFlag ? 1 : 0);
        parcel.writeInt(handoverFlag ? 1 : 0);
    }

    @Override
    public int describeContents() {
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

    public final Date getIncidentDate() {
        return incidentDate;
    }

    public final Date getEventTime() {
        return eventTime;
    }

    public final Date getCallDateTime() {
        return callDateTime;
    }

    /** 1 while the call is assigned to the crew. */
    public final Integer getCallStatus() {
        return callStatus;
    }

    public final int getCallType() {
        return callType;
    }

    public final int getTransportStatus() {
        return transportStatus;
    }

    public final Boolean getPendingChanges() {
        return pendingChanges;
    }

    public final Boolean getAddPatientVisible() {
        return addPatientVisible;
    }

    public final boolean getAtHospitalFlag() {
        return atHospitalFlag;
    }

    public final boolean getHandoverFlag() {
        return handoverFlag;
    }
}

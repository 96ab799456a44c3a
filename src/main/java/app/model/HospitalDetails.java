/*
 * Holds one hospital record that Gson fills from JSON keys such as hospName and hospLat, and that
 * moves between Android components as a Parcelable. The main constructor requires the name and the
 * six location strings to be non-null, and hashCode relies on that when it dereferences them
 * without checks. The mask constructor builds default instances. writeToParcel and
 * HospitalDetailsCreator must stay in step field by field, because the parcel carries only values
 * in a fixed order and no names.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class HospitalDetails implements Parcelable {
    /**
     * Android finds the unparcelling factory through this static field, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<HospitalDetails> CREATOR = new HospitalDetailsCreator();
    @SerializedName("hospAddress")
    private String hospitalAddress;
    @SerializedName("hospArea")
    private String hospitalArea;
    @SerializedName("hospCityName")
    private String hospitalCityName;
    @SerializedName("hospDistrict")
    private String hospitalDistrict;
    @SerializedName("hospName")
    private String hospitalName;
    @SerializedName("hospState")
    private String hospitalState;
    @SerializedName("hospTahsil")
    private String hospitalTahsil;
    @SerializedName("hospId")
    private String hospitalId;
    /**
     * Boxed Long, so null can mean no caller number; the parcel format adds a presence flag for
     * that case.
     */
    @SerializedName("callerMob")
    private Long callerMobile;
    /**
     * Latitude and longitude are boxed so that each can be null, and each gets its own presence
     * flag in the parcel.
     */
    @SerializedName("hospLat")
    private Double hospitalLatitude;
    @SerializedName("hospLong")
    private Double hospitalLongitude;
    /**
     * Both flags are three-state Booleans (null, true or false) and are parcelled as a presence
     * flag followed by 0 or 1.
     */
    @SerializedName("other")
    private Boolean hospitalOther;
    @SerializedName("hospType")
    private Boolean hospitalType;

    /**
     * Passes 8191 (0x1FFF, all 13 bits set) to the mask constructor. Every String field starts as
     * "", the caller number and coordinates as null, and both Booleans as FALSE. Gson uses a
     * no-argument constructor when one exists, so keys missing from the JSON keep these values.
     */
    public HospitalDetails() {
        this(null, null, 8191);
    }

    /**
     * Intrinsics throws if the name, tahsil, district, state, city, area or address is null. The
     * id, caller number, coordinates and both flags may be null.
     */
    public HospitalDetails(String hospitalId, String hospitalName, Long callerMobile, String hospitalTahsil, String hospitalDistrict, String hospitalState, String hospitalCityName, String hospitalArea, String hospitalAddress, Double hospitalLatitude, Double hospitalLongitude, Boolean hospitalOther, Boolean hospitalType) {
        Intrinsics.checkNotNullParameter(hospitalName, "hospName");
        Intrinsics.checkNotNullParameter(hospitalTahsil, "hospTahsil");
        Intrinsics.checkNotNullParameter(hospitalDistrict, "hospDistrict");
        Intrinsics.checkNotNullParameter(hospitalState, "hospState");
        Intrinsics.checkNotNullParameter(hospitalCityName, "hospCityName");
        Intrinsics.checkNotNullParameter(hospitalArea, "hospArea");
        Intrinsics.checkNotNullParameter(hospitalAddress, "hospAddress");
        this.hospitalId = hospitalId;
        this.hospitalName = hospitalName;
        this.callerMobile = callerMobile;
        this.hospitalTahsil = hospitalTahsil;
        this.hospitalDistrict = hospitalDistrict;
        this.hospitalState = hospitalState;
        this.hospitalCityName = hospitalCityName;
        this.hospitalArea = hospitalArea;
        this.hospitalAddress = hospitalAddress;
        this.hospitalLatitude = hospitalLatitude;
        this.hospitalLongitude = hospitalLongitude;
        this.hospitalOther = hospitalOther;
        this.hospitalType = hospitalType;
    }

    public final String getHospitalId() {
        return this.hospitalId;
    }

    public final String getHospitalName() {
        return this.hospitalName;
    }

    public final String getHospitalAddress() {
        return this.hospitalAddress;
    }

    public final Boolean getHospitalOther() {
        return this.hospitalOther;
    }

    // Each set bit in mask replaces the matching field with its default value.
    public HospitalDetails(String hospitalName, Boolean hospitalOther, int mask) {
        // Trace with mask 8191: bit 1 sets the id to "", bit 2 sets the name to "" and ignores the
        // hospitalName argument, bits 0x8 to 0x100 set the six location strings to "", and bits
        // 0x800 and 0x1000 set both Booleans to FALSE. Bits 0x4, 0x200 and 0x400 are never tested,
        // so the caller number and coordinates stay null. If the mask lacks any bit from 0x8 to
        // 0x100, or lacks 0x2 while the name is null, a null reaches a checked parameter and the
        // call throws.
        this((mask & 1) != 0 ? "" : null, (mask & 2) != 0 ? "" : hospitalName, null, (mask & 8) != 0 ? "" : null,
                (mask & 0x10) != 0 ? "" : null, (mask & 0x20) != 0 ? "" : null, (mask & 0x40) != 0 ? "" : null,
                (mask & 0x80) != 0 ? "" : null, (mask & 0x100) != 0 ? "" : null, null, null,
                (mask & 0x800) != 0 ? Boolean.FALSE : hospitalOther, (mask & 0x1000) != 0 ? Boolean.FALSE : null);
    }

    @Override
    public String toString() {
        // Labels use the JSON key names, except that the other field prints as hospOther.
        return "HospitalDetails(hospId=" + this.hospitalId + ", hospName=" + this.hospitalName + ", callerMob=" + this.callerMobile + ", hospTahsil=" + this.hospitalTahsil + ", hospDistrict=" + this.hospitalDistrict + ", hospState=" + this.hospitalState + ", hospCityName=" + this.hospitalCityName + ", hospArea=" + this.hospitalArea + ", hospAddress=" + this.hospitalAddress + ", hospLat=" + this.hospitalLatitude + ", hospLong=" + this.hospitalLongitude + ", hospOther=" + this.hospitalOther + ", hospType=" + this.hospitalType + ')';
    }

    @Override
    public int hashCode() {
        // Polynomial hash with factor 31 over all thirteen fields in constructor order. Nullable
        // fields add 0 when null, while the seven checked strings are dereferenced directly.
        int result = (this.hospitalId == null ? 0 : this.hospitalId.hashCode()) * 31;
        result = (result + this.hospitalName.hashCode()) * 31;
        result = (result + (this.callerMobile == null ? 0 : this.callerMobile.hashCode())) * 31;
        result = (result + this.hospitalTahsil.hashCode()) * 31;
        result = (result + this.hospitalDistrict.hashCode()) * 31;
        result = (result + this.hospitalState.hashCode()) * 31;
        result = (result + this.hospitalCityName.hashCode()) * 31;
        result = (result + this.hospitalArea.hashCode()) * 31;
        result = (result + this.hospitalAddress.hashCode()) * 31;
        result = (result + (this.hospitalLatitude == null ? 0 : this.hospitalLatitude.hashCode())) * 31;
        result = (result + (this.hospitalLongitude == null ? 0 : this.hospitalLongitude.hashCode())) * 31;
        result = (result + (this.hospitalOther == null ? 0 : this.hospitalOther.hashCode())) * 31;
        return result + (this.hospitalType != null ? this.hospitalType.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // Identical references skip the field checks. Otherwise all 13 fields must match under
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this != obj) {
            if (!(obj instanceof HospitalDetails)) {
                return false;
            }
            HospitalDetails hospitalDetails = (HospitalDetails) obj;
            if (!Intrinsics.areEqual(this.hospitalId, hospitalDetails.hospitalId) || !Intrinsics.areEqual(this.hospitalName, hospitalDetails.hospitalName) || !Intrinsics.areEqual(this.callerMobile, hospitalDetails.callerMobile) || !Intrinsics.areEqual(this.hospitalTahsil, hospitalDetails.hospitalTahsil) || !Intrinsics.areEqual(this.hospitalDistrict, hospitalDetails.hospitalDistrict) || !Intrinsics.areEqual(this.hospitalState, hospitalDetails.hospitalState) || !Intrinsics.areEqual(this.hospitalCityName, hospitalDetails.hospitalCityName) || !Intrinsics.areEqual(this.hospitalArea, hospitalDetails.hospitalArea) || !Intrinsics.areEqual(this.hospitalAddress, hospitalDetails.hospitalAddress) || !Intrinsics.areEqual(this.hospitalLatitude, hospitalDetails.hospitalLatitude) || !Intrinsics.areEqual(this.hospitalLongitude, hospitalDetails.hospitalLongitude) || !Intrinsics.areEqual(this.hospitalOther, hospitalDetails.hospitalOther) || !Intrinsics.areEqual(this.hospitalType, hospitalDetails.hospitalType)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.hospitalId);
        out.writeString(this.hospitalName);
        // Each nullable boxed value is written as an int flag: 0 alone for null, or 1 followed by
        // the value. For example, a caller number of 5 writes 1 and then the long 5.
        if (this.callerMobile == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(this.callerMobile.longValue());
        }
        out.writeString(this.hospitalTahsil);
        out.writeString(this.hospitalDistrict);
        out.writeString(this.hospitalState);
        out.writeString(this.hospitalCityName);
        out.writeString(this.hospitalArea);
        out.writeString(this.hospitalAddress);
        if (this.hospitalLatitude == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(this.hospitalLatitude.doubleValue());
        }
        if (this.hospitalLongitude == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(this.hospitalLongitude.doubleValue());
        }
        if (this.hospitalOther == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Booleans are written as int 1 or 0 after their flag, so a FALSE value writes 1 and
            // then 0.
            out.writeInt(this.hospitalOther.booleanValue() ? 1 : 0);
        }
        if (this.hospitalType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.hospitalType.booleanValue() ? 1 : 0);
        }
    }

    public static final class HospitalDetailsCreator implements Parcelable.Creator {
        @Override
        public final HospitalDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the reads consume the parcel in the
            // order writeToParcel wrote it, with each flag before its value. The last argument
            // tests != 0 instead of == 0, but it picks the same way. A string written as null
            // reads back as null, and for the seven checked strings that makes the constructor
            // throw.
            return new HospitalDetails(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
        }

        @Override
        public final HospitalDetails[] newArray(int size) {
            // Android uses this to allocate arrays of this type; every slot starts null.
            return new HospitalDetails[size];
        }
    }
}

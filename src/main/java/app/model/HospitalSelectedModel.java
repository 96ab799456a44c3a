/*
 * Holds a hospital filter choice that Gson maps from the keys hospitalType, district and hospital.
 * The type is kept as a raw name string and turned into the HospitalType enum only when
 * getHospitalType is called. Unlike the other models it is not Parcelable, and its hashCode and
 * equals accept null fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class HospitalSelectedModel {
    @SerializedName("hospitalType")
    private String hospitalTypeName;
    @SerializedName("district")
    private ServerModel district;
    @SerializedName("hospital")
    private HospitalDetails hospital;

    public HospitalSelectedModel() {
        // The defaults match HospitalListModel's: an empty type name, a HospitalDetails with all
        // 13 mask bits set and a ServerModel built from (0, null, 7).
        HospitalDetails hospitalDetails = new HospitalDetails(null, null, 8191);
        ServerModel serverModel = new ServerModel(0, null, 7);
        this.hospitalTypeName = "";
        this.hospital = hospitalDetails;
        this.district = serverModel;
    }

    public final ServerModel getDistrict() {
        return this.district;
    }

    // Unknown or missing names fall back to "all".
    public final HospitalType getHospitalType() {
        // A null name becomes "", which equals no constant name.
        String str = this.hospitalTypeName;
        if (str == null) {
            str = "";
        }
        for (HospitalType hospitalType : HospitalType.values()) {
            // The match is exact and case-sensitive on the constant name: "govt" gives govt, while
            // "Govt" or "GOVT" falls through to the default.
            if (Intrinsics.areEqual(hospitalType.name(), str)) {
                return hospitalType;
            }
        }
        return HospitalType.all;
    }

    public enum HospitalType {
        all,
        govt,
        pvt;
        
        public static final HospitalTypeCompanion Companion = new HospitalTypeCompanion();

        public static final class HospitalTypeCompanion {
        }
    }

    public String toString() {
        return "HospitalSelectedModel(selectedHospType=" + this.hospitalTypeName + ", hospital=" + this.hospital + ", district=" + this.district + ')';
    }

    public int hashCode() {
        // Every field is null-guarded and adds 0 when null, with a factor of 31 between terms.
        int i = (this.hospitalTypeName == null ? 0 : this.hospitalTypeName.hashCode()) * 31;
        i = (i + (this.hospital == null ? 0 : this.hospital.hashCode())) * 31;
        return i + (this.district != null ? this.district.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HospitalSelectedModel)) {
            return false;
        }
        HospitalSelectedModel hospitalSelectedModel = (HospitalSelectedModel) obj;
        if (!Intrinsics.areEqual(this.hospitalTypeName, hospitalSelectedModel.hospitalTypeName) || !Intrinsics.areEqual(this.hospital, hospitalSelectedModel.hospital) || !Intrinsics.areEqual(this.district, hospitalSelectedModel.district)) {
            return false;
        }
        return true;
    }
}

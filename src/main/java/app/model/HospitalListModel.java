/*
 * Carries a district, the hospitals in it and the one currently chosen, read from the JSON keys
 * district, hospital_list and hospital and passed along as a Parcelable. All three fields are
 * checked non-null at construction, and hashCode and writeToParcel dereference them on that basis.
 * The parcel holds the district, then a count and each hospital, then the selected hospital, and
 * HospitalListModelCreator reads them back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class HospitalListModel implements Parcelable {
    public static final Parcelable.Creator<HospitalListModel> CREATOR = new HospitalListModelCreator();
    @SerializedName("district")
    private ServerModel selectedHospitalDistrict;
    @SerializedName("hospital_list")
    private List<HospitalDetails> hospitalList;
    @SerializedName("hospital")
    private HospitalDetails selectedHospital;

    public HospitalListModel() {
        // Defaults are a ServerModel built from (0, null, 7), an empty mutable list and a
        // HospitalDetails with all 13 mask bits set.
        this(new ServerModel(0, null, 7), new ArrayList(), new HospitalDetails(null, null, 8191));
    }

    public final List<HospitalDetails> getHospitalList() {
        // Returns the stored list itself, so changes made through it also change this model's
        // equality and hash.
        return this.hospitalList;
    }

    public final HospitalDetails getSelectedHospital() {
        return this.selectedHospital;
    }

    public HospitalListModel(ServerModel selectedHospitalDistrict, List<HospitalDetails> hospitalList, HospitalDetails selectedHospital) {
        Intrinsics.checkNotNullParameter(selectedHospitalDistrict, "selectedHospitalDistrict");
        Intrinsics.checkNotNullParameter(hospitalList, "hospitalList");
        Intrinsics.checkNotNullParameter(selectedHospital, "selectedHospital");
        this.selectedHospitalDistrict = selectedHospitalDistrict;
        this.hospitalList = hospitalList;
        this.selectedHospital = selectedHospital;
    }

    @Override
    public String toString() {
        return "HospitalListModel(selectedHospitalDistrict=" + this.selectedHospitalDistrict + ", hospitalList=" + this.hospitalList + ", selectedHospital=" + this.selectedHospital + ')';
    }

    @Override
    public int hashCode() {
        return (((this.selectedHospitalDistrict.hashCode() * 31) + this.hospitalList.hashCode()) * 31) + this.selectedHospital.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HospitalListModel)) {
                return false;
            }
            HospitalListModel hospitalListModel = (HospitalListModel) obj;
            if (!Intrinsics.areEqual(this.selectedHospitalDistrict, hospitalListModel.selectedHospitalDistrict) || !Intrinsics.areEqual(this.hospitalList, hospitalListModel.hospitalList) || !Intrinsics.areEqual(this.selectedHospital, hospitalListModel.selectedHospital)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Each nested writer appends its own fields. The district must come first because the
        // creator reads a ServerModel first.
        this.selectedHospitalDistrict.writeToParcel(out, flags);
        List<HospitalDetails> list = this.hospitalList;
        // The count tells the reader how many HospitalDetails records follow, and an empty list
        // writes only 0. Every element must be non-null, or the loop throws when it reaches that
        // element.
        out.writeInt(list.size());
        for (HospitalDetails hospitalDetails : list) {
            hospitalDetails.writeToParcel(out, flags);
        }
        this.selectedHospital.writeToParcel(out, flags);
    }

    public static final class HospitalListModelCreator implements Parcelable.Creator {
        @Override
        public final HospitalListModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ServerModel district = ServerModel.CREATOR.createFromParcel(parcel);
            int size = parcel.readInt();
            ArrayList arrayList = new ArrayList(size);
            // A count of 0 skips the loop and gives an empty list. A negative count makes the
            // ArrayList constructor throw before any record is read.
            for (int i = 0; i != size; i++) {
                arrayList.add(HospitalDetails.CREATOR.createFromParcel(parcel));
            }
            // The selected hospital is read last, after every list item, to match writeToParcel.
            return new HospitalListModel(district, arrayList, HospitalDetails.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final HospitalListModel[] newArray(int size) {
            return new HospitalListModel[size];
        }
    }
}

/*
 * Holds one part line of a breakdown record, with a numeric id, a name and a mutable count, filled
 * by Gson from the id, name and count keys and passed between Android components as a Parcelable.
 * writeToParcel and the nested Creator must agree on the order id, name, count. Equality and
 * hashing cover all three fields, so changing the count changes both.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class BreakdownPartModel implements Parcelable {

    public static final Parcelable.Creator<BreakdownPartModel> CREATOR = new Creator();

    @SerializedName("id")
    private final int
    partId;

    @SerializedName("name")
    private final String
    partName;

    @SerializedName("count")
    private int
    count;

    /**
     * Gives an empty part with name "", id 0 and count 0; having a no-argument constructor also
     * lets Gson create the object before it fills the fields.
     */
    public BreakdownPartModel() {
        this("", 0, 0);
    }

    /**
     * Takes the name before the id, which differs from the field order and the parcel order, so
     * callers such as the Creator must pass the arguments in this order.
     */
    public BreakdownPartModel(String partName, int partId, int count) {
        this.partId = partId;
        this.partName = partName;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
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
        if (!(obj instanceof BreakdownPartModel)) {
            return false;
        }
        BreakdownPartModel breakdownPartModel = (BreakdownPartModel) obj;
        if (this.partId != breakdownPartModel.partId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partName, breakdownPartModel.partName)) {
            return false;
        }
        return this.count == breakdownPartModel.count;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as (id*31 + name hash)*31 + count, where a null name counts as 0; for
        // id 2, a null name and count 5 this gives 62*31 + 5 = 1927.
        int partIdHash = Integer.hashCode(this.partId) * 31;
        String partName = this.partName;
        return ((partIdHash + (partName == null ? 0 : partName.hashCode())) * 31) + Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BreakdownPartModel(id=");
        sb.append(this.partId);
        sb.append(", name=");
        sb.append(this.partName);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(')');
        return sb.toString();
    }

    public final int getPartId() {
        return this.partId;
    }

    public final String getPartName() {
        return this.partName;
    }

    /**
     * count is the only mutable field and takes part in equals and hashCode, so changing it while
     * the object is a key in a hash-based map or set leaves it filed under its old hash.
     */
    public final void setCount(int count) {
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This write order is the wire format that createFromParcel reads back; a null name is
        // written and comes back as null.
        parcel.writeInt(this.partId);
        parcel.writeString(this.partName);
        parcel.writeInt(this.count);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int partId = parcel.readInt();
            String partName = parcel.readString();
            int count = parcel.readInt();
            return new BreakdownPartModel(partName, partId, count);
        }

        @Override
        public final Object[] newArray(int size) {
            return new BreakdownPartModel[size];
        }
    }
}

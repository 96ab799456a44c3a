/*
 * Describes one ambulance by id, number, base location and type. Gson decodes it from JSON, and it
 * moves between Android components as a Parcelable. writeToParcel and the nested creator must keep
 * the same layout, an int followed by three strings, because a Parcel is read back strictly in the
 * order it was written. equals and hashCode cover all four fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BreakdownAmbulanceModel implements Parcelable {

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel,
     * so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<BreakdownAmbulanceModel> CREATOR = new ParcelCreator();

    @SerializedName("id")
    private int id;

    @SerializedName("number")
    private String number;

    @SerializedName("baselocation")
    private String baselocation;

    /**
     * Gson accepts either amb_type or ambType from JSON and writes the value back as amb_type.
     */
    @SerializedName(value = "amb_type", alternate = "ambType")
    private String ambType;

    public BreakdownAmbulanceModel() {
        // Delegates so that a default instance has id 0 and three empty strings rather than nulls.
        this(0);
    }

    public BreakdownAmbulanceModel(int id) {
        this(id, "", "", "");
    }

    public BreakdownAmbulanceModel(int id, String number, String baselocation, String ambType) {
        this.id = id;
        this.number = number;
        this.baselocation = baselocation;
        this.ambType = ambType;
    }

    public final String getAmbType() {
        return ambType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof BreakdownAmbulanceModel))
            return false;

        final BreakdownAmbulanceModel data = (BreakdownAmbulanceModel) other;

        if (this.id != data.id)
            return false;

        if (!Intrinsics.areEqual(this.number, data.number))
            return false;

        if (!Intrinsics.areEqual(this.baselocation, data.baselocation))
            return false;

        if (!Intrinsics.areEqual(this.ambType, data.ambType))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(id) is the id itself. For id 5 and three null strings: 5·31 = 155, then
        // 155·31 = 4805, then 4805·31 = 148955.
        int hashCode = Integer.hashCode(this.id);

        hashCode = 31 * hashCode + (this.number == null ? 0 : this.number.hashCode());

        hashCode = 31 * hashCode + (this.baselocation == null ? 0 : this.baselocation.hashCode());

        hashCode = 31 * hashCode + (this.ambType == null ? 0 : this.ambType.hashCode());

        return hashCode;
    }

    public final String getBaselocation() {
        return baselocation;
    }

    public final int getId() {
        return id;
    }

    public final String getNumber() {
        return number;
    }

    @Override
    public String toString() {
        final StringBuilder message = new StringBuilder();
        message.append("BreakdownAmbulanceModel(");
        message.append("id=").append(this.id);
        message.append(", number=").append(this.number);
        message.append(", baselocation=").append(this.baselocation);
        message.append(", ambtype=").append(this.ambType);
        message.append(')');
        return message.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // The order of these writes is the parcel format, and createFromParcel reads an int and
        // three strings in exactly this sequence.
        out.writeInt(this.id);
        out.writeString(this.number);
        out.writeString(this.baselocation);
        out.writeString(this.ambType);
    }

    public static final class ParcelCreator implements Parcelable.Creator<BreakdownAmbulanceModel> {
        @Override
        public BreakdownAmbulanceModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Java evaluates arguments left to right, so the reads run in the same order as the
            // writes and each value lands in its matching parameter. A null string written by
            // writeString comes back as null.
            return new BreakdownAmbulanceModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public BreakdownAmbulanceModel[] newArray(int size) {
            return new BreakdownAmbulanceModel[size];
        }
    }
}

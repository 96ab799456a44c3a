/*
 * Represents an id, a name and a value received under the JSON keys "id", "name" and "value" (or
 * "code"), and carries them through Android Parcels. writeToParcel writes id, name and value in
 * that order. The nested creator reads them back in the same order and then calls the (name, id,
 * value) constructor, whose parameter order differs from the parcel order. Other models in this
 * package nest it in lists and single fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class ServerModel implements Parcelable {
    public static final Parcelable.Creator<ServerModel> CREATOR = new ServerModelCreator();
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;
    /**
     * Gson fills this field from either the "value" key or the alternate "code" key, and
     * serialization writes "value".
     */
    @SerializedName(alternate = "code", value = "value")
    private final String value;

    public static final class ServerModelCreator implements Parcelable.Creator<ServerModel> {
        @Override
        public final ServerModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readString can return null, matching writeString of a null name or value, so both
            // strings may be null after a round trip.
            int id = parcel.readInt();
            String name = parcel.readString();
            String value = parcel.readString();
            return new ServerModel(name, id, value);
        }

        @Override
        public final ServerModel[] newArray(int size) {
            return new ServerModel[size];
        }
    }

    public ServerModel() {
        // Mask 7 sets all three bits, so every default wins: id becomes -1, name becomes "" and
        // value becomes "". The 0 and null passed here are discarded.
        this(0, null, 7);
    }

    /** Each set bit of the mask replaces the matching argument with its default value. */
    public ServerModel(int id, String name, int mask) {
        // When bit 4 is clear, value is null, because this constructor takes no value argument.
        // For example, mask 1 keeps the given name and yields id -1 and value null.
        this((mask & 2) != 0 ? "" : name, (mask & 1) != 0 ? -1 : id, (mask & 4) == 0 ? null : "");
    }

    public ServerModel(String name, int id, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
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
        if (!(obj instanceof ServerModel)) {
            return false;
        }
        ServerModel serverModel = (ServerModel) obj;
        if (this.id != serverModel.id) {
            return false;
        }
        return Intrinsics.areEqual(this.name, serverModel.name) && Intrinsics.areEqual(this.value, serverModel.value);
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.id) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String value = this.value;
        return hashCode2 + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ServerModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.value);
    }
}

/*
 * Describes one dashboard tile. The name and numeric code come from JSON, while the drawable id,
 * the string id and the Intent are marked transient, which Gson skips by default, so they are
 * supplied only through the public constructor. Instances can move between Android components as a
 * Parcel: writeToParcel emits the fields in a fixed order, and the private Parcel constructor,
 * reached through CREATOR, reads them back in that same order. FeatureType pairs each feature with
 * an integer code, with DEFAULT at 0.
 */
package app.model;

import android.content.Intent;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class DashboardFeatureModelDetails implements Parcelable {

    @SerializedName("featureName")
    private final String featureName;

    @SerializedName("code")
    private final Integer code;

    /**
     * Codes are attached explicitly rather than taken from ordinal(), so DEFAULT is 0 even though
     * it is declared last, and reordering the constants leaves every code unchanged.
     */
    public enum FeatureType {

        FLEET_MANAGEMENT(1),
        EQUIPMENTS(2),
        VEHICLE_MANAGEMENT(3),
        DOCUMENT(4),
        INVENTORY(5),
        AMBULANCE_REGION_WISE(6),
        APPROVE_LEAVE(7),
        MARK_ATTENDANCE(8),
        QUALITY_CHECK(9),
        COMPLAINT(10),
        REPLACEMENT(11),
        DEFAULT(0);

        private final int code;

        FeatureType(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }

    public transient Integer drawableResource;
    public transient Integer stringResource;
    public transient Intent onClickIntent;

    public DashboardFeatureModelDetails(final String featureName,
                                        final Integer code,
                                        final Integer drawableResource,
                                        final Integer stringResource,
                                        final Intent onClickIntent) {
        this.featureName = featureName;
        this.code = code;
        this.drawableResource = drawableResource;
        this.stringResource = stringResource;
        this.onClickIntent = onClickIntent;
    }

    public final String getFeatureName() {
        return featureName;
    }

    /**
     * Returns the raw JSON code, which may be null. Turning it into a FeatureType is left to the
     * caller, for example by matching it against getCode().
     */
    public final Integer getCode2() {
        return code;
    }

    @Override
    public String toString() {
        return new StringBuilder("DashboardFeatureModelDetails(name=")
                .append(featureName)
                .append(", code=")
                .append(code)
                .append(", drawableResource=")
                .append(drawableResource)
                .append(", stringResource=")
                .append(stringResource)
                .append(", onClickIntent=")
                .append(onClickIntent)
                .append(')')
                .toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof DashboardFeatureModelDetails)) return false;
        final DashboardFeatureModelDetails featureModelDetails = (DashboardFeatureModelDetails)
                other;
        // Equality also compares the three transient runtime fields, so two tiles read from the
        // same JSON but given different resources or intents are not equal.
        return Intrinsics.areEqual(featureName, featureModelDetails.featureName)
                && Intrinsics.areEqual(code, featureModelDetails.code)
                && Intrinsics.areEqual(drawableResource, featureModelDetails.drawableResource)
                && Intrinsics.areEqual(stringResource, featureModelDetails.stringResource)
                && Intrinsics.areEqual(onClickIntent, featureModelDetails.onClickIntent);
    }

    @Override
    public int hashCode() {
        int result = (featureName != null) ? featureName.hashCode() : 0;
        result = 31 * result + ((code != null) ? code.hashCode() : 0);
        result = 31 * result +
                ((drawableResource != null) ? drawableResource.hashCode() : 0);
        result = 31 * result +
                ((stringResource != null) ? stringResource.hashCode() : 0);
        return 31 * result +
                ((onClickIntent != null) ? onClickIntent.hashCode() : 0);
    }

    private DashboardFeatureModelDetails(final android.os.Parcel in) {
        featureName = in.readString();
        // Reads the presence flag first and the value only when the flag is non-zero, mirroring
        // writeToParcel. Java evaluates the condition before the chosen operand, so the flag is
        // always consumed before the value.
        code = (in.readInt() == 0) ? null : in.readInt();
        drawableResource = (in.readInt() == 0) ? null : in.readInt();
        stringResource = (in.readInt() == 0) ? null : in.readInt();
        onClickIntent = in.readParcelable(DashboardFeatureModelDetails.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeString(featureName);
        // Each nullable Integer is written as a flag followed, only when present, by its value:
        // code 7 becomes the ints 1 and 7, and null becomes a single 0. Adding or reordering
        // fields here needs the same change in the Parcel constructor.
        if (code == null) out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(code);
        }
        if (drawableResource == null) out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(drawableResource);
        }
        if (stringResource == null) out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(stringResource);
        }
        out.writeParcelable(onClickIntent, flags);
    }

    /**
     * Android looks up this public static field by name to recreate the object from a Parcel.
     */
    public static final Creator<DashboardFeatureModelDetails> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<DashboardFeatureModelDetails> {

        @Override
        public DashboardFeatureModelDetails createFromParcel(android.os.Parcel parcel) {
            return new DashboardFeatureModelDetails(parcel);
        }

        @Override
        public DashboardFeatureModelDetails[] newArray(int size) {
            return new DashboardFeatureModelDetails[size];
        }
    }

}

/*
 * Holds a login reply made of a user name, a message and a base location, read by Gson from
 * userName, message and ambBaseLoc. It can also pass between Android components as a Parcel, where
 * writeToParcel and the private constructor handle the three strings in the same order.
 */
package app.model;

import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class PrivateAmbLoginResponse implements Parcelable {

    @SerializedName("userName")
    private final String userName;

    @SerializedName("message")
    private final String message;

    /**
     * The JSON key ambBaseLoc feeds baseLocation, so renaming the field does not affect mapping,
     * but the annotation string must stay.
     */
    @SerializedName("ambBaseLoc")
    private final String baseLocation;

    public PrivateAmbLoginResponse(final String userName, final String message,
                                   final String baseLocation) {
        this.userName = userName;
        this.message = message;
        this.baseLocation = baseLocation;
    }

    public final String getBaseLocation() {
        return baseLocation;
    }

    public final String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return new StringBuilder("PrivateAmbLoginResponseModel(userName=")
                .append(userName)
                .append(", message=")
                .append(message)
                .append(", baseLocation=")
                .append(baseLocation)
                .append(')')
                .toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof PrivateAmbLoginResponse)) return false;
        final PrivateAmbLoginResponse response = (PrivateAmbLoginResponse) other;
        return Intrinsics.areEqual(userName, response.userName)
                && Intrinsics.areEqual(message, response.message)
                && Intrinsics.areEqual(baseLocation, response.baseLocation);
    }

    @Override
    public int hashCode() {
        // Equivalent to 961·h(userName) + 31·h(message) + h(baseLocation), with nulls counting as
        // 0. With userName "a" (hash 97) and the other fields null, the result is 93217.
        int result = 31 * ((userName != null) ? userName.hashCode() : 0)
                + ((message != null) ? message.hashCode() : 0);
        return 31 * result + ((baseLocation != null) ? baseLocation.hashCode() : 0);
    }

    /**
     * Reads userName, message and baseLocation in the order writeToParcel writes them, and
     * readString returns null wherever a null was written.
     */
    private PrivateAmbLoginResponse(final android.os.Parcel in) {
        userName = in.readString();
        message = in.readString();
        baseLocation = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeString(userName);
        out.writeString(message);
        out.writeString(baseLocation);
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<PrivateAmbLoginResponse> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<PrivateAmbLoginResponse> {

        @Override
        public PrivateAmbLoginResponse createFromParcel(android.os.Parcel in) {
            return new PrivateAmbLoginResponse(in);
        }

        @Override
        public PrivateAmbLoginResponse[] newArray(int size) {
            return new PrivateAmbLoginResponse[size];
        }
    }

}

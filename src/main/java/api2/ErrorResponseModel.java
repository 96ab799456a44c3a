/*
 * Error payload with a code and a message, read from the "code" and "message" JSON keys and able
 * to travel between Android components as a Parcelable. writeToParcel writes the code and then the
 * message, and CREATOR reads them back in that same order, so the two must change together.
 * Equality and hashing cover both fields.
 */
package api2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ErrorResponseModel implements Parcelable {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<ErrorResponseModel> CREATOR = new ErrorResponseModelCreator();

    public ErrorResponseModel() {
         // The default is code 0 and a null message.
         this(0, null);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ErrorResponseModel(code=").append(code).append(", message=").append(message)
                .append(')').toString();
    }

    public ErrorResponseModel( int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorResponseModel)) {
            return false;
        }
        ErrorResponseModel other = (ErrorResponseModel) o;
        if (code != other.code) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(code) * 31;
        return result + (message == null ? 0 : message.hashCode());
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Changing this order without changing createFromParcel to match would mix up the fields.
        out.writeInt(this.code);
        out.writeString(this.message);
    }

    public static final class ErrorResponseModelCreator implements Parcelable.Creator {
        @Override
        public ErrorResponseModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The int is read before the string, mirroring the write order. A null message
            // survives the round trip as null.
            return new ErrorResponseModel(parcel.readInt(), parcel.readString());
        }


        @Override
        public ErrorResponseModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ErrorResponseModel[size];
        }
    }
}

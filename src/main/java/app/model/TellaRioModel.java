/*
 * Wraps a message with a video URL and a list of image links, filled by Gson from the msg, vid and
 * img keys and passed between Android components as a Parcelable. The main constructor requires
 * all three fields to be non-null. The no-argument and int constructors reach it with an empty
 * message, an empty URL and an empty list. writeToParcel and the Creator both use the order
 * message, video URL, image list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public final class TellaRioModel implements Parcelable {

    public static final Parcelable.Creator<TellaRioModel> CREATOR = new Creator();

    @SerializedName("msg")
    private final String
    message;

    @SerializedName("vid")
    private final String
    videoUrl;

    @SerializedName("img")
    private final ArrayList<String>
    imgLink;

    public TellaRioModel() {
        // Delegates through the int constructor, so a default instance holds "", "" and a new
        // empty list.
        this(0);
    }

    // Builds an empty message; the argument is not used
    public TellaRioModel(int unused) {
        this("", "", new ArrayList<String>());
    }

    public TellaRioModel(String message, String videoUrl, ArrayList<String> imgLink) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        // Together these checks mean no field is ever null, which lets hashCode and writeToParcel
        // use the fields directly.
        Intrinsics.checkNotNullParameter(imgLink, "imgLink");
        this.message = message;
        this.videoUrl = videoUrl;
        this.imgLink = imgLink;
    }

    public final ArrayList<String> getImgLink() {
        return this.imgLink;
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
        if (!(obj instanceof TellaRioModel)) {
            return false;
        }
        TellaRioModel tellaRioModel = (TellaRioModel) obj;
        if (!Intrinsics.areEqual(this.message, tellaRioModel.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUrl, tellaRioModel.videoUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.imgLink, tellaRioModel.imgLink);
    }

    @Override
    public final int hashCode() {
        // With "", "" and an empty list, both string hashes are 0 and the list hashes to 1, so the
        // result is (0*31 + 0)*31 + 1 = 1.
        int messageHash = this.message.hashCode() * 31;
        int videoUrlHash = (messageHash + this.videoUrl.hashCode()) * 31;
        return this.imgLink.hashCode() + videoUrlHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TellaRioModel(message=");
        sb.append(this.message);
        sb.append(", videoUrl=");
        sb.append(this.videoUrl);
        sb.append(", imgLink=");
        sb.append(this.imgLink);
        sb.append(')');
        return sb.toString();
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.message);
        parcel.writeString(this.videoUrl);
        // A list written here comes back from createStringArrayList as a new ArrayList in the same
        // element order.
        parcel.writeStringList(this.imgLink);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments are evaluated left to right, which matches the write order; a value
            // that came back null would be rejected by the constructor's checks.
            return new TellaRioModel(parcel.readString(), parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        public final Object[] newArray(int size) {
            return new TellaRioModel[size];
        }
    }
}

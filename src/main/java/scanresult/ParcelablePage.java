/*
 * Parcelable page that writes only its image Uri; CREATOR, the field Android reads to unparcel
 * this class, uses PageCreator to read it back.
 */
package scanresult;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Scanning Results - Page 页
 */
public final class ParcelablePage extends PageImpl {

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.imageUri, flags);
    }

    public static final Parcelable.Creator<ParcelablePage> CREATOR = new PageCreator();

    public ParcelablePage(Uri imageUri) {
        super(imageUri);
    }

    public final int describeContents() {
        return 0;
    }
}

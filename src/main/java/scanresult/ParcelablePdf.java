/*
 * Parcelable PDF result that writes its Uri and then its page count; PdfCreator reads them back in
 * that order, so the two must change together.
 */
package scanresult;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePdf extends PdfImpl {

    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.uri, flags);
        out.writeInt(this.pageCount);
    }

    public static final Parcelable.Creator<ParcelablePdf> CREATOR = new PdfCreator();

    public ParcelablePdf(Uri uri, int pageCount) {
        super(uri, pageCount);
    }

    public final int describeContents() {
        return 0;
    }
}

/*
 * Rebuilds a ParcelablePdf by reading its Uri with the Pdf class loader and then an int page
 * count, the order in which ParcelablePdf writes them.
 */
package scanresult;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 生成 PDF
 */
public final class PdfCreator implements Parcelable.Creator<ParcelablePdf> {
    @Override

    public final ParcelablePdf createFromParcel(Parcel parcel) {
        return new ParcelablePdf((Uri) parcel.readParcelable(ScanResult.Pdf.class.getClassLoader()), parcel.readInt());
    }

    @Override
    public final ParcelablePdf[] newArray(int size) {
        return new ParcelablePdf[size];
    }
}

/*
 * Parcelable scan result that writes the page list and then the PDF; ScanResultCreator reads both
 * back in this order, so both sides must change together.
 */
package scanresult;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 扫描结果
 */
public final class ParcelableScanResult extends ScanResultImpl {

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeList(this.pages);
        out.writeParcelable(this.pdf, flags);
    }

    public static final Parcelable.Creator<ParcelableScanResult> CREATOR = new ScanResultCreator();

    public ParcelableScanResult(ArrayList pages, ScanResult.Pdf pdf) {
        super(pages, pdf);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

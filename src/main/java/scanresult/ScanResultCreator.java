/*
 * Rebuilds a ParcelableScanResult by reading the page list and then the PDF, the order in which
 * ParcelableScanResult writes them. Both reads use ScanResult's class loader so the page and PDF
 * classes resolve.
 */
package scanresult;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 获得扫描结果
 */
public final class ScanResultCreator implements Parcelable.Creator<ParcelableScanResult> {

    @Override
    public final ParcelableScanResult createFromParcel(Parcel parcel) {
        ArrayList pages = parcel.readArrayList(ScanResult.class.getClassLoader());
        ScanResult.Pdf pdf = parcel.readParcelable(ScanResult.class.getClassLoader());
        return new ParcelableScanResult(pages, pdf);
    }

    @Override
    public final ParcelableScanResult[] newArray(int size) {
        return new ParcelableScanResult[size];
    }
}

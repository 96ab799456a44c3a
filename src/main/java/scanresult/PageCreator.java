/*
 * Rebuilds a ParcelablePage from a parcel by reading its one Uri with the Page class loader,
 * matching the single write in ParcelablePage.writeToParcel.
 */
package scanresult;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 生成 Page
 */
public final class PageCreator implements Parcelable.Creator<ParcelablePage> {
    @Override

    public final ParcelablePage createFromParcel(Parcel parcel) {
        return new ParcelablePage((Uri) parcel.readParcelable(ScanResult.Page.class.getClassLoader()));
    }

    @Override
    public final ParcelablePage[] newArray(int size) {
        return new ParcelablePage[size];
    }
}

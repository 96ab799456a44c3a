/*
 * Holds the image Uri of one scanned page, and toString, equals and hashCode depend on it alone.
 * The constructor rejects a null Uri, so none of them need a null check.
 */
package scanresult;

import android.net.Uri;

public abstract class PageImpl extends ScanResult.Page {
    public final Uri imageUri;

    @Override
    public final String toString() {
        String valueOf = imageUri.toString();
        return "Page{imageUri=" + valueOf + "}";
    }

    public PageImpl(Uri imageUri) {
        if (imageUri == null) {
            throw new NullPointerException("Null imageUri");
        }
        this.imageUri = imageUri;
    }

    @Override
    public final Uri getImageUri() {
        return this.imageUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ScanResult.Page with an equal image Uri counts as equal, whatever its class.
        if (!(obj instanceof ScanResult.Page)) {
            return false;
        }
        ScanResult.Page gmsDocumentScanningResultPage = (ScanResult.Page) obj;
        return this.imageUri.equals(gmsDocumentScanningResultPage.getImageUri());
    }

    @Override
    public final int hashCode() {
        return this.imageUri.hashCode() ^ 1000003;
    }
}

/*
 * Holds a PDF result's Uri and page count, and toString, equals and hashCode use both. A null Uri
 * is rejected at construction.
 */
package scanresult;

import android.net.Uri;

public abstract class PdfImpl extends ScanResult.Pdf {

    public final Uri uri;
    public final int pageCount;

    public PdfImpl(Uri uri, int pageCount) {
        if (uri == null) {
            throw new NullPointerException("Null uri");
        }
        this.uri = uri;
        this.pageCount = pageCount;
    }

    @Override
    public final String toString() {
        String valueOf = this.uri.toString();
        return new StringBuilder().append("Pdf{uri=").append(valueOf).append(", pageCount=").append(pageCount).append("}").toString();
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ScanResult.Pdf with an equal Uri and the same page count counts as equal.
        if (!(obj instanceof ScanResult.Pdf)) {
            return false;
        }
        ScanResult.Pdf dVar = (ScanResult.Pdf) obj;
        return this.uri.equals(dVar.getUri()) && this.pageCount == dVar.getPageCount();
    }

    public final int hashCode() {
        // Mixes the Uri hash and the page count in int arithmetic, so the product wraps on
        // overflow rather than failing.
        return ((this.uri.hashCode() ^ 1000003) * 1000003) ^ this.pageCount;
    }
}

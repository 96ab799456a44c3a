/*
 * Holds a scan's page list and PDF, both stored by reference, and either may be null. equals,
 * hashCode and toString treat null as a value of its own.
 */
package scanresult;

import java.util.ArrayList;
import java.util.List;

public abstract class ScanResultImpl extends ScanResult {

    public final List pages;
    public final ScanResult.Pdf                     pdf;

    public ScanResultImpl(ArrayList pages, ScanResult.Pdf pdf) {
        this.pages = pages;
        this.pdf = pdf;
    }

    @Override
    public final List<ScanResult.Page> getPages() {
        return pages;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ScanResult) {
            ScanResult that = (ScanResult) o;
            return (pages == null ? that.getPages() == null : pages.equals(that.getPages())) && (pdf == null ? that.getPdf() == null : pdf.equals(that.getPdf()));
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // With both fields null, h is 1000003 and the result is 1000003 * 1000003, which wraps to
        // -721379959.
        int h = 1 * 1000003 ^ (pages == null ? 0 : pages.hashCode());
        return h * 1000003 ^ (pdf == null ? 0 : pdf.hashCode());
    }

    @Override
    public final ScanResult.Pdf getPdf() {
        return pdf;
    }

    public final String toString() {
        String valueOf = String.valueOf(pages);
        String valueOf2 = String.valueOf(pdf);
        // Sized as both strings plus 55, which covers the 39 fixed characters appended below.
        StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 55 + String.valueOf(valueOf2).length());
        sb.append("GmsDocumentScanningResult{pages=");
        sb.append(valueOf);
        sb.append(", pdf=");
        sb.append(valueOf2);
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Holds scanner settings copied from a ScannerOptionsBuilder. The constructor reads every builder
 * field, and equals and hashCode both cover the same seven settings, comparing formats by array
 * contents.
 */
package scanresult;

import java.util.Arrays;
import java.util.Objects;

public final class ScannerOptions {

    public final boolean enabled;
    public final int     pageLimit;
    public final int[] formats;
    public final boolean autoCrop;
    public final boolean importFromGallery;
    public final boolean multiPage;
    public final boolean saveToPdf;

    static {
        // 以默认设置构建一次实例
        ScannerOptionsBuilder builder = new ScannerOptionsBuilder();
        new ScannerOptions(builder);
    }

    public ScannerOptions(ScannerOptionsBuilder builder) {
        this.enabled = builder.enabled;
        this.pageLimit = builder.pageLimit;
        // Only the array reference is copied, so later changes to the elements of the builder's
        // formats array show here too; scalar fields keep their values from construction.
        this.formats = builder.formats;
        this.autoCrop = builder.autoCrop;
        this.importFromGallery = builder.importFromGallery;
        this.multiPage = builder.multiPage;
        this.saveToPdf = builder.saveToPdf;
    }

    /**
     * Mutable holder of defaults: scanning enabled, pageLimit -1, formats {101} and every flag
     * true. Set its fields before passing it to the constructor.
     */
    public static final class ScannerOptionsBuilder {

        public boolean enabled = true;
        public int     pageLimit = -1;
        public int[] formats = {101};
        public boolean autoCrop = true;
        public boolean importFromGallery = true;
        public boolean multiPage = true;
        public boolean saveToPdf = true;

    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScannerOptions)) {
            return false;
        } else {
            ScannerOptions that = (ScannerOptions) obj;
            return Objects.equals(null, null)
                    && this.enabled == that.enabled && this.pageLimit == that.pageLimit && Arrays.equals(this.formats, that.formats)
                    && Objects.equals(null, null)
                    && this.autoCrop == that.autoCrop && this.importFromGallery == that.importFromGallery
                    && this.multiPage == that.multiPage && this.saveToPdf == that.saveToPdf;
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes formats by contents, matching Arrays.equals in equals, so options
        // with equal arrays hash the same.
        Object[] objArr = new Object[]{null, 1, true, enabled, pageLimit, Arrays.hashCode(this.formats), null, autoCrop, importFromGallery, multiPage, saveToPdf};
        return Arrays.hashCode(objArr);
    }
}

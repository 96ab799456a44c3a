/*
 * Gson-serialised paging filter for visitor requests, written under the JSON names pageIndex,
 * pageSize and type. equals, hashCode and toString all cover the three fields. Only pageIndex has
 * a setter, so a caller can move to another page while pageSize and type stay as built.
 */
package app.visitors;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class VisitorFilter {
    @SerializedName("pageIndex")
    private int pageIndex;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("type")
    private Integer type;

    public VisitorFilter() {
        this(0, null, 7);
    }

    /**
     * Bits of i2 choose defaults: the 1 bit forces pageIndex to 1, the 2 bit gives pageSize 5
     * (otherwise 0), and the 4 bit forces type to null. The no-argument constructor passes 7,
     * which sets all three bits and yields pageIndex 1, pageSize 5 and type null.
     */
    public VisitorFilter(int i, Integer num, int i2) {
        i = (i2 & 1) != 0 ? 1 : i;
        int i3 = (i2 & 2) != 0 ? 5 : 0;
        num = (i2 & 4) != 0 ? null : num;
        this.pageIndex = i;
        this.pageSize = i3;
        this.type = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisitorFilter)) {
            return false;
        }
        VisitorFilter visitorFilter = (VisitorFilter) obj;
        // type is compared with null-aware equality, so two null types count as equal.
        if (this.pageIndex != visitorFilter.pageIndex || this.pageSize != visitorFilter.pageSize || !Intrinsics.areEqual(this.type, visitorFilter.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with the multiplier 31; for pageIndex 1, pageSize 5 and a null type
        // the result is ((1*31)+5)*31 + 0 = 1116.
        int i = Integer.hashCode(this.pageIndex) * 31;
        int f = (Integer.hashCode(this.pageSize) + i) * 31;
        Integer num = this.type;
        return f + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder j = new StringBuilder("VisitorFilter(pageIndex=");
        j.append(this.pageIndex);
        j.append(", pageSize=");
        j.append(this.pageSize);
        j.append(", type=");
        j.append(this.type);
        j.append(')');
        return j.toString();
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageIndex(int i) {
        this.pageIndex = i;
    }
}

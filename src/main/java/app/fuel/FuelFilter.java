/*
 * Paging and type filter for a fuel request, serialized by Gson under the names pageIndex,
 * pageSize and type, with equals, hashCode and toString comparing or printing those three fields;
 * only pageIndex can change after construction.
 */
package app.fuel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FuelFilter {
    @SerializedName("pageIndex")
    private int pageIndex;
    @SerializedName("pageSize")
    private final int pageSize;
    @SerializedName("type")
    private final Integer type;

    public FuelFilter() {
        this(0, (Integer) null, 7);
    }

    // each set bit of mask replaces the matching argument with its default value
    public FuelFilter(int index, Integer filterType, int mask) {
        // Bit 1 forces index to 1, bit 2 sets pageSize to 5 and otherwise to 0 whatever the
        // arguments, and bit 4 forces type to null; the no-argument constructor passes 7, giving
        // pageIndex 1, pageSize 5 and type null.
        index = (mask & 1) != 0 ? 1 : index;
        int size = (mask & 2) != 0 ? 5 : 0;
        filterType = (mask & 4) != 0 ? null : filterType;
        this.pageIndex = index;
        this.pageSize = size;
        this.type = filterType;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FuelFilter(pageIndex=");
        sb.append(this.pageIndex);
        sb.append(", pageSize=");
        sb.append(this.pageSize);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Folds pageIndex, then pageSize, then type with multiplier 31, a null type adding 0;
        // these are the fields equals compares, so equal filters hash equally.
        int iHashCode = (Integer.hashCode(this.pageSize) + (Integer.hashCode(this.pageIndex) * 31)) * 31;
        Integer num = this.type;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuelFilter)) {
            return false;
        }
        FuelFilter fuelFilter = (FuelFilter) obj;
        if (this.pageIndex != fuelFilter.pageIndex || this.pageSize != fuelFilter.pageSize) {
            return false;
        }
        return Intrinsics.areEqual(this.type, fuelFilter.type);
    }
}

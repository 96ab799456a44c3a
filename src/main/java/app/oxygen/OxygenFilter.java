/*
 * Holds paging and type settings for an oxygen-request query, serialized by Gson under the names
 * in the annotations. The three-argument constructor picks defaults per field from a bit mask, and
 * equals and hashCode compare all three fields so equal filters hash alike.
 */
package app.oxygen;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class OxygenFilter {
  @SerializedName("pageIndex")
  private int pageIndex;
  @SerializedName("pageSize")
  private int pageSize;
  @SerializedName("type")
  private Integer type;

  public OxygenFilter() {
    // Mask 7 sets all three bits, so this gives pageIndex 1, pageSize 5 and type null.
    this(0,null,7);
  }

  // Each set bit of defaultsMask takes the default value instead of the argument.
  public OxygenFilter(int pageIndexIn, Integer typeIn, int defaultsMask) {
    pageIndex = (defaultsMask & 1) != 0 ? 1 : pageIndexIn;
    // pageSize has no argument: bit 2 clear gives 0, so mask 5 with pageIndexIn 3 yields (1, 0,
    // null), while mask 2 yields (3, 5, typeIn).
    pageSize = (defaultsMask & 2) != 0 ? 5 : 0;
    type = (defaultsMask & 4) != 0 ? null : typeIn;
  }

  @Override
  public final String toString() {
    return new StringBuilder("OxygenFilter(pageIndex=").append(pageIndex).append(", pageSize=").append(pageSize)
        .append(", type=").append(type).append(')').toString();
  }

  public final int getPageIndex() {
    return pageIndex;
  }

  public final void setPageIndex(int i) {
    pageIndex = i;
  }

  public final int getPageSize() {
    return pageSize;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof OxygenFilter)) {
      return false;
    }
    OxygenFilter other = (OxygenFilter) object;
    if (pageIndex != other.pageIndex) {
      return false;
    }
    if (pageSize != other.pageSize) {
      return false;
    }
    if (!Intrinsics.areEqual(type, other.type)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = Integer.hashCode(pageIndex);
    result *= 31;
    // Computes (pageIndex*31 + pageSize)*31 plus the type's hash, with 0 for a null type, matching
    // the null-aware comparison in equals.
    result = (Integer.hashCode(pageSize) + result) * 31;
    Integer num = type;
    int r;
    if (num==null) r = 0;
    else r = num.hashCode();
    return result + r;
  }
}

/*
 * Holds the paging and filter fields for a stock query, with @SerializedName giving each field its
 * Gson name, and equality by value over all four fields.
 */
package app.stock;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class StockFilter {

  @SerializedName("type")
  private Integer type;
  @SerializedName("vehicleNumber")
  private String vehicleNumber;
  @SerializedName("pageIndex")
  private int pageIndex;
  @SerializedName("pageSize")
  private int pageSize;

  /**
   * Mask 15 applies every default: type null, vehicleNumber empty, pageIndex 1 and pageSize 5.
   */
  public StockFilter() {
    this(null, null, 0, 15);
  }

  // Each set bit of mask replaces an argument by its default: 1 type, 2 vehicleNumber, 4 pageIndex, 8 pageSize
  public StockFilter(Integer type, String vehicleNumber, int pageIndex, int mask) {
    if ((mask & 1) != 0) {
      type = null;
    }
    if ((mask & 2) != 0) {
      vehicleNumber = "";
    }
    // This check runs after defaulting, so a null vehicleNumber is rejected only when bit 2 is
    // clear; for example, mask 1 with a null number throws.
    Intrinsics.checkNotNullParameter(vehicleNumber, "vehicleNumber");
    int index = (mask & 4) != 0 ? 1 : pageIndex;
    // There is no size argument: bit 8 gives 5, and otherwise the size is 0.
    int size = (mask & 8) != 0 ? 5 : 0;
    this.type = type;
    this.vehicleNumber = vehicleNumber;
    this.pageIndex = index;
    this.pageSize = size;
  }

  public final int getPageIndex() {
    return pageIndex;
  }
  public final void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }
  public final int getPageSize() {
    return pageSize;
  }

  @Override
  public final int hashCode() {
    int result = (type == null ? 0 : type.hashCode());
    // vehicleNumber cannot be null here because the constructor refuses it. hashCode and equals
    // use the same four fields, so equal filters hash alike.
    result = result * 31 + vehicleNumber.hashCode();
    result = result * 31 + java.lang.Integer.hashCode(pageIndex);
    result = result * 31 + java.lang.Integer.hashCode(pageSize);
    return result;
  }

  @Override
  public final String toString() {
    return "StockFilter(" +
            "type=" + type + ", " +
            "vehicleNumber=" + vehicleNumber +
            ", pageIndex=" + pageIndex +
            ", pageLength=" + pageSize +
            ")";
  }

  @Override
  public final boolean equals(Object other) {
    return this == other || other instanceof StockFilter && (
            Intrinsics.areEqual(type, ((StockFilter)other).type) &&
                    Intrinsics.areEqual(vehicleNumber, ((StockFilter)other).vehicleNumber) &&
                    pageIndex == ((StockFilter)other).pageIndex &&
                    pageSize == ((StockFilter)other).pageSize
    );
  }
}

/*
 * Paging filter for equipment, with fields mapped to JSON keys by Gson and value equality over all
 * four fields. The second constructor applies defaults through a bitmask, and the no-argument
 * constructor sets every bit. After construction only pageIndex can change.
 */
package app.equipment.ui;

import util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EquipmentFilter {
   /**
    * Gson reads and writes these fields under the keys named here, whatever the Java field names
    * are.
    */
   @SerializedName("type")
   private Integer type;
   @SerializedName("vehicleNumber")
   private String vehicleNumber;
   @SerializedName("pageIndex")
   private int pageIndex;
   @SerializedName("pageSize")
   private int pageSize;

   public EquipmentFilter() {
      // Mask 15 sets all four bits, giving type null, vehicleNumber empty, pageIndex 1 and
      // pageSize 5; the 0 passed as pageIndex is discarded.
      this((Integer)null, (String)null, 0, 15);
   }

   // Each set bit of defaultsMask applies a default: 1 type, 2 vehicleNumber, 4 pageIndex, 8 pageSize (0 when unset)
   public EquipmentFilter(Integer type, String vehicleNumber, int pageIndex, int defaultsMask) {
      if ((defaultsMask & 1) != 0) {
         type = null;
      }

      if ((defaultsMask & 2) != 0) {
         vehicleNumber = "";
      }

      // A null vehicleNumber without bit 2 set throws here, before any field is assigned.
      Intrinsics.checkNotNullParameter(vehicleNumber, "vehicleNumber");
      int index = (defaultsMask & 4) != 0 ? 1 : pageIndex;
      // pageSize has no parameter of its own: it is 5 with bit 8 and 0 without, so mask 2, for
      // example, keeps pageIndex as passed and gives pageSize 0.
      int size = (defaultsMask & 8) != 0 ? 5 : 0;
      this.type = type;
      this.vehicleNumber = vehicleNumber;
      this.pageIndex = index;
      this.pageSize = size;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("EquipmentFilter(type=");
      builder.append(this.type);
      builder.append(", vehicleNumber=");
      builder.append(this.vehicleNumber);
      builder.append(", pageIndex=");
      builder.append(this.pageIndex);
      builder.append(", pageLength=");
      builder.append(this.pageSize);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      Integer currentType = this.type;
      int result;
      if (currentType == null) {
         result = 0;
      } else {
         result = currentType.hashCode();
      }

      // Folds in the same four fields that equals compares, in field order, multiplying by 31 at
      // each step.
      result = (Integer.hashCode(this.pageIndex) + PreferenceUtils.combineHash(this.vehicleNumber, result * 31, 31)) * 31;
      return Integer.hashCode(this.pageSize) + result;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof EquipmentFilter)) {
         return false;
      } else {
         EquipmentFilter filter = (EquipmentFilter)other;
         if (!Intrinsics.areEqual(this.type, filter.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.vehicleNumber, filter.vehicleNumber)) {
            return false;
         } else if (this.pageIndex != filter.pageIndex) {
            return false;
         } else if (this.pageSize != filter.pageSize) {
            result = false;
         }

         return result;
      }
   }

   public final int getPageIndex() {
      return this.pageIndex;
   }

   public final int getPageSize() {
      return this.pageSize;
   }

   /**
    * This is the only mutator, and pageIndex feeds equals and hashCode, so changing it on a filter
    * held as a map key or set member loses that entry.
    */
   public final void setPageIndex(int pageIndex) {
      this.pageIndex = pageIndex;
   }
}

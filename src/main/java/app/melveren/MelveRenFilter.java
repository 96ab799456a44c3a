/*
 * A paging request filter that Gson serializes under the names pageIndex, pageSize and type. It
 * has value-based equals, hashCode and toString. Only pageIndex can change after construction.
 */
package app.melveren;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MelveRenFilter {
   @SerializedName("pageIndex")
   private int pageIndex;
   @SerializedName("pageSize")
   private int pageSize;
   @SerializedName("type")
   private Integer type;

   public MelveRenFilter() {
      this(0, (Integer)null, 7);
   }

   // Each bit of defaultMask replaces the matching field with its default value.
   public MelveRenFilter(int pageIndex, Integer type, int defaultMask) {
      // The no-arg constructor passes mask 7, which gives pageIndex 1, pageSize 5 and type null.
      // Mask 0 keeps the given pageIndex and type but sets pageSize to 0, since there is no
      // pageSize argument.
      if ((defaultMask & 1) != 0) {
         pageIndex = 1;
      }

      byte pageSize;
      if ((defaultMask & 2) != 0) {
         pageSize = 5;
      } else {
         pageSize = 0;
      }

      if ((defaultMask & 4) != 0) {
         type = null;
      }

      this.pageIndex = pageIndex;
      this.pageSize = pageSize;
      this.type = type;
   }

   public final int getPageIndex() {
      return this.pageIndex;
   }

   public final int getPageSize() {
      return this.pageSize;
   }

   /**
    * Changing pageIndex also changes equals and hashCode, so a filter should not be mutated while
    * it is held in a hash-based collection.
    */
   public final void setPageIndex(int pageIndex) {
      this.pageIndex = pageIndex;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MelveRenFilter(pageIndex=");
      builder.append(this.pageIndex);
      builder.append(", pageSize=");
      builder.append(this.pageSize);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MelveRenFilter)) {
         return false;
      } else {
         MelveRenFilter filter = (MelveRenFilter)other;
         if (this.pageIndex != filter.pageIndex) {
            return false;
         } else if (this.pageSize != filter.pageSize) {
            return false;
         } else {
            return Intrinsics.areEqual(this.type, filter.type);
         }
      }
   }

   @Override
   public final int hashCode() {
      int indexHash = Integer.hashCode(this.pageIndex);
      int sizeHash = Integer.hashCode(this.pageSize);
      Integer typeHash = this.type;
      // A null type hashes as 0. The default filter therefore hashes to (1 * 31 + 5) * 31 = 1116.
      if (typeHash == null) {
         typeHash = 0;
      } else {
         typeHash = typeHash.hashCode();
      }

      return (indexHash * 31 + sizeHash) * 31 + typeHash;
   }
}

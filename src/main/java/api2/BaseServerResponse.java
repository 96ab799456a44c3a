/*
 * Generic envelope for a server reply, filled by Gson from the "data", "error" and "statusCode"
 * JSON keys. The payload and the error model have getters. The status code has no getter and is
 * only read by toString, equals and hashCode.
 */
package api2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BaseServerResponse<DataClass> {

   /**
    * Gson sets fields reflectively, so these final fields still receive parsed values; null
    * remains only when the key is absent.
    */
   @SerializedName("data")
   private final DataClass data = null;

   @SerializedName("error")
   private final ErrorResponseModel errorViewModel = null;

   @SerializedName("statusCode")
   private final int statusCode;

   @Override
   public final String toString() {
      return new StringBuilder("BaseServerResponse(data=").append(data).append(", errorViewModel=").append(errorViewModel)
              .append(", statusCode=").append(statusCode).append(')').toString();
   }

   public BaseServerResponse( ) {
      // Zero stays the status code until deserialization supplies one.
      statusCode = 0;
   }

   public final DataClass getData() {
      return this.data;
   }

   public final ErrorResponseModel getErrorViewModel() {
      return this.errorViewModel;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof BaseServerResponse)) {
         return false;
      }
      BaseServerResponse other = (BaseServerResponse) o;
      if (!Intrinsics.areEqual(data, other.data)) {
         return false;
      }
      if (!Intrinsics.areEqual(errorViewModel, other.errorViewModel)) {
         return false;
      }
      return statusCode == other.statusCode;
   }

   @Override
   public final int hashCode() {
      int result = (data == null ? 0 : data.hashCode()) * 31;
      result = (result + (errorViewModel != null ? errorViewModel.hashCode() : 0)) * 31;
      // Each field is folded in with the 31 multiplier, and a null data or error counts as 0.
      return Integer.hashCode(statusCode) + result;
   }
}

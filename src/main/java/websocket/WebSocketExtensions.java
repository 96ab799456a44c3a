/*
 * An immutable value type for six WebSocket extension settings. They are a perMessageDeflate
 * switch, nullable client and server max window bits, two no-context-takeover flags and an
 * unknownValues flag.
 */
package websocket;

import kotlin.jvm.internal.Intrinsics;

public final class WebSocketExtensions {
   /**
    * Both window-bit fields are nullable, and null is their value in the no-arg instance.
    */
   public final Integer clientMaxWindowBits;
   public final boolean clientNoContextTakeover;
   public final boolean perMessageDeflate;
   public final Integer serverMaxWindowBits;
   public final boolean serverNoContextTakeover;
   public final boolean unknownValues;

   public WebSocketExtensions() {
      // In the no-arg form, every boolean is false and both window-bit fields are null.
      this(false, (Integer)null, false, (Integer)null, false, false);
   }

   public WebSocketExtensions(boolean perMessageDeflate, Integer clientMaxWindowBits, boolean clientNoContextTakeover, Integer serverMaxWindowBits, boolean serverNoContextTakeover, boolean unknownValues) {
      this.perMessageDeflate = perMessageDeflate;
      this.clientMaxWindowBits = clientMaxWindowBits;
      this.clientNoContextTakeover = clientNoContextTakeover;
      this.serverMaxWindowBits = serverMaxWindowBits;
      this.serverNoContextTakeover = serverNoContextTakeover;
      this.unknownValues = unknownValues;
   }

   @Override
   public final String toString() {
      // Lists all six fields in constructor order, and null window bits print as null.
      StringBuilder builder = new StringBuilder("WebSocketExtensions(perMessageDeflate=");
      builder.append(this.perMessageDeflate);
      builder.append(", clientMaxWindowBits=");
      builder.append(this.clientMaxWindowBits);
      builder.append(", clientNoContextTakeover=");
      builder.append(this.clientNoContextTakeover);
      builder.append(", serverMaxWindowBits=");
      builder.append(this.serverMaxWindowBits);
      builder.append(", serverNoContextTakeover=");
      builder.append(this.serverNoContextTakeover);
      builder.append(", unknownValues=");
      builder.append(this.unknownValues);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final boolean equals(Object other) {
      // An identical reference returns true at once. Otherwise the labeled block sets same only
      // when other is a WebSocketExtensions with every field equal. Booleans are compared with ==,
      // and window bits with Intrinsics.areEqual, so null matches only null.
      if (this != other) {
         boolean same;
         compare: {
            if (other instanceof WebSocketExtensions) {
               WebSocketExtensions extensions = (WebSocketExtensions)other;
               if (this.perMessageDeflate == extensions.perMessageDeflate && Intrinsics.areEqual(this.clientMaxWindowBits, extensions.clientMaxWindowBits) && this.clientNoContextTakeover == extensions.clientNoContextTakeover && Intrinsics.areEqual(this.serverMaxWindowBits, extensions.serverMaxWindowBits) && this.serverNoContextTakeover == extensions.serverNoContextTakeover && this.unknownValues == extensions.unknownValues) {
                  same = true;
                  break compare;
               }
            }

            same = false;
         }

         if (!same) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Booleans hash as 1 or 0 and null window bits hash as 0. These are folded together in field
      // order with a multiplier of 31.
      int deflateHash = this.perMessageDeflate ? 1 : 0;

      Integer clientBits = this.clientMaxWindowBits;
      int clientBitsHash;
      if (clientBits != null) {
         clientBitsHash = clientBits.hashCode();
      } else {
         clientBitsHash = 0;
      }

      int clientTakeoverHash = this.clientNoContextTakeover ? 1 : 0;

      Integer serverBits = this.serverMaxWindowBits;
      int serverBitsHash;
      if (serverBits != null) {
         serverBitsHash = serverBits.hashCode();
      } else {
         serverBitsHash = 0;
      }

      int serverTakeoverHash = this.serverNoContextTakeover ? 1 : 0;

      int unknownHash = this.unknownValues ? 1 : 0;

      // The default instance hashes to 0. With only perMessageDeflate true, the result is 31^5 =
      // 28629151. Setting clientMaxWindowBits to 15 as well adds 15 * 31^4 = 13852815.
      return ((((deflateHash * 31 + clientBitsHash) * 31 + clientTakeoverHash) * 31 + serverBitsHash) * 31 + serverTakeoverHash) * 31 + unknownHash;
   }
}

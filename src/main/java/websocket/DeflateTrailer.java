/*
 * Holds a single ByteString constant, built from a hex literal when the class loads.
 */
package websocket;

import okio.ByteString;

public final class DeflateTrailer {
   public static final ByteString trailer;

   static {
      trailer = ByteString.Companion.decodeHex("000000ffff");
   }
}

/*
 * Sets up a raw deflate pipeline: bytes written to deflaterSink are compressed by deflater and
 * collect in deflatedBytes.
 */
package websocket;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;

import okio.Buffer;
import okio.DeflaterSink;

public final class MessageDeflater implements Closeable {
   public final Buffer deflatedBytes;
   public final Deflater deflater;
   public final DeflaterSink deflaterSink;
   public final boolean noContextTakeover;

   public MessageDeflater(boolean noContextTakeover) {
      this.noContextTakeover = noContextTakeover;
      this.deflatedBytes = new Buffer();
      // Level -1 is Deflater.DEFAULT_COMPRESSION. Passing nowrap as true makes the output raw
      // deflate data, with no zlib header or checksum.
      Deflater deflater = new Deflater(-1, true);
      this.deflater = deflater;
      this.deflaterSink = new DeflaterSink(this.deflatedBytes, deflater);
   }

   @Override
   public final void close() throws IOException {
      // Closing only goes through the sink, which owns the deflater and the buffer it writes into.
      this.deflaterSink.close();
   }
}

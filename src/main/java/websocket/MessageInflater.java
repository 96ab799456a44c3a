/*
 * Sets up the reverse pipeline. Compressed bytes placed in compressedBytes are read through a
 * buffered view by inflaterSource, which returns them decompressed by inflater.
 */
package websocket;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.InflaterSource;
import okio.Okio;
import okio.Source;

public final class MessageInflater implements Closeable {
   public final Buffer compressedBytes;
   public final Inflater inflater;
   public final InflaterSource inflaterSource;
   public final boolean noContextTakeover;

   public MessageInflater(boolean noContextTakeover) {
      this.noContextTakeover = noContextTakeover;
      this.compressedBytes = new Buffer();
      // Passing nowrap as true makes the inflater expect raw deflate data without a zlib header or
      // checksum, which matches MessageDeflater's output.
      Inflater inflater = new Inflater(true);
      this.inflater = inflater;
      this.inflaterSource = new InflaterSource(Okio.buffer((Source)this.compressedBytes), inflater);
   }

   @Override
   public final void close() throws IOException {
      this.inflaterSource.close();
   }
}

/*
 * A periodic ping task for a RealWebSocket. Each run sends one ping frame, unless the previous
 * ping is still waiting for its pong; in that case it fails the socket with a timeout. Socket
 * state is read and updated under the socket's lock, but the frame write and the failure report
 * happen after the lock is released.
 */
package websocket;

import java.io.IOException;
import java.net.SocketTimeoutException;

import tasks.Task;
import okio.ByteString;

public final class PingTask extends Task {
   public final long interval;
   public final RealWebSocket webSocket;

   public PingTask(String name, long interval, RealWebSocket webSocket) {
      super(name, true);
      this.interval = interval;
      this.webSocket = webSocket;
   }

   @Override
   public final long runOnce() {
      RealWebSocket webSocket = this.webSocket;
      WebSocketWriter writer;
      int failedPing;
      synchronized(webSocket) {
         // If the socket has already failed or has no writer, the run does nothing and just
         // returns the interval, as every path does.
         if (webSocket.failed) {
            return this.interval;
         }

         writer = webSocket.writer;
         if (writer == null) {
            return this.interval;
         }

         // If awaitingPong is still set, the last ping got no pong, and sentPingCount read before
         // the increment numbers that ping. For example, a count of 3 reports 2 successful
         // ping/pongs.
         if (webSocket.awaitingPong) {
            failedPing = webSocket.sentPingCount;
         } else {
            failedPing = -1;
         }

         ++webSocket.sentPingCount;
         webSocket.awaitingPong = true;
      }

      IOException failure;
      if (failedPing != -1) {
         StringBuilder message = new StringBuilder("sent ping but didn't receive pong within ");
         message.append(webSocket.pingIntervalMillis);
         message.append("ms (after ");
         message.append(failedPing - 1);
         message.append(" successful ping/pongs)");
         failure = new SocketTimeoutException(message.toString());
      } else {
         try {
            // Opcode 9 is a ping control frame.
            writer.writeControlFrame(9, ByteString.EMPTY);
            return this.interval;
         } catch (IOException e) {
            failure = e;
         }
      }

      webSocket.failWebSocket(failure, null);
      return this.interval;
   }
}

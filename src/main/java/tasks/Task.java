/*
 * Abstract named unit of work. Subclasses supply runOnce, which returns a long, and queue links a
 * task to a TaskQueue. nextExecuteNanos starts at -1, and toString returns the name.
 */
package tasks;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskQueue;

public abstract class Task {
   public final String name;
   public final boolean cancelable;
   public TaskQueue queue;
   public long nextExecuteNanos;

   public abstract long runOnce();

   public Task(String name, boolean cancelable) {
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.cancelable = cancelable;
      this.nextExecuteNanos = -1L;
   }

   @Override
   public final String toString() {
      return this.name;
   }
}

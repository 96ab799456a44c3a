package tasks;

import tasks.c_2;

public abstract class Task {
   public final String name;
   public final boolean cancelable;
   public c_2 queue;
   public long nextExecuteNanos;

   public abstract long runOnce();

   public Task(String name, boolean cancelable) {
      vc.g_2.f(name, "name");
      this.name = name;
      this.cancelable = cancelable;
      // -1 is the starting value, before any next run time is set.
      this.nextExecuteNanos = -1L;
   }

   @Override
   public final String toString() {
      return this.name;
   }
}

/*
 * Worker loop that runs under the runner's monitor: runner.c() is called inside
 * synchronized(runner), and a null result ends the loop. Each task's queue goes to vc.g_2.c, and
 * then the runner and the task go to d_2.a outside the lock. If that call throws, the worker
 * passes itself to runner.g.execute before rethrowing.
 */
package tasks;

import java.util.logging.Level;

import helpers.PreferenceUtils;
import tasks.c_2;
import tasks.d_2;

// Takes tasks from the runner until none is left, logging timings when FINE logging is on.
public final class TaskRunnerWorker implements Runnable {
   public final d_2 runner;

   @Override
   public final void run() {
      while(true) {
         Task task;
         // Only the pick is locked; d_2.a runs without the lock.
         synchronized(this.runner) {
            task = this.runner.c();
         }

         if (task == null) {
            return;
         }

         c_2 queue = task.queue;
         vc.g_2.c(queue);
         long startNanos = -1L;
         boolean loggable = d_2.i.isLoggable(Level.FINE);
         if (loggable) {
            startNanos = queue.e.g.c();
            g5.a_2.e(task, queue, "starting");
         }

         try {
            d_2.a(this.runner, task);
         } catch (Throwable failure) {
            try {
               // Let another worker take over before the failure propagates.
               this.runner.g.execute(this);
               throw failure;
            } finally {
               // This is in finally, so the failure time is logged even as the Throwable leaves.
               if (loggable) {
                  long elapsedNanos = queue.e.g.c() - startNanos;
                  g5.a_2.e(task, queue, PreferenceUtils.toStringBuilder("failed a run in ").append(g5.a_2.j(elapsedNanos)).toString());
               }
            }
         }

         if (loggable) {
            // startNanos is reused for the elapsed time: a start of 1000 and a clock of 4000 give
            // 3000 ns, which is passed to g5.a_2.j for the log line.
            startNanos = queue.e.g.c() - startNanos;
            g5.a_2.e(task, queue, PreferenceUtils.toStringBuilder("finished run in ").append(g5.a_2.j(startNanos)).toString());
         }
      }
   }

   public TaskRunnerWorker(d_2 runner) {
      this.runner = runner;
   }
}

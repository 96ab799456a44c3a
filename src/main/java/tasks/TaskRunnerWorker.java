package tasks;

import java.util.logging.Level;

import helpers.PreferenceUtils;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskLoggerKt;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

// Takes tasks from the runner until none is left, logging timings when FINE logging is on.
public final class TaskRunnerWorker implements Runnable {
   public final TaskRunner runner;

   @Override
   public final void run() {
      while(true) {
         Task task;
         synchronized(this.runner) {
            // Only taking the next task holds the runner lock. The task itself runs outside it.
            task = this.runner.awaitTaskToRun();
         }

         // A null task ends this worker.
         if (task == null) {
            return;
         }

         TaskQueue queue = task.getQueue$okhttp();
         Intrinsics.checkNotNull(queue);
         // Stays -1 unless FINE logging was on when the task started, so timings are only logged
         // in that case.
         long startNanos = -1L;
         boolean loggable = TaskRunner.Companion.getLogger().isLoggable(Level.FINE);
         if (loggable) {
            startNanos = queue.getTaskRunner$okhttp().getBackend().nanoTime();
            TaskLoggerKt.taskLog(task, queue, () -> "starting");
         }

         try {
            TaskRunner.access$runTask(this.runner, task);
         } catch (Throwable failure) {
            try {
               // Let another worker take over before the failure propagates.
               this.runner.getBackend().execute(this);
               throw failure;
            } finally {
               // The failure time is logged even though the rethrow leaves this loop.
               if (loggable) {
                  long elapsedNanos = queue.getTaskRunner$okhttp().getBackend().nanoTime() - startNanos;
                  TaskLoggerKt.taskLog(task, queue, () -> PreferenceUtils.toStringBuilder("failed a run in ").append(TaskLoggerKt.formatDuration(elapsedNanos)).toString());
               }
            }
         }

         if (loggable) {
            // startNanos is reused to hold the elapsed time.
            startNanos = queue.getTaskRunner$okhttp().getBackend().nanoTime() - startNanos;
            long elapsed = startNanos;
            TaskLoggerKt.taskLog(task, queue, () -> PreferenceUtils.toStringBuilder("finished run in ").append(TaskLoggerKt.formatDuration(elapsed)).toString());
         }
      }
   }

   public TaskRunnerWorker(TaskRunner runner) {
      this.runner = runner;
   }
}

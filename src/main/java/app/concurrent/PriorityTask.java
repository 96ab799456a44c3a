/*
 * Runnable wrapper whose mode chooses how the task runs. Mode 0 resets the thread priority to
 * default first, mode 1 runs tasks one after another through a per-thread deque, and any other
 * value installs a fresh deque for this thread before running.
 */
package app.concurrent;

import java.util.ArrayDeque;
import java.util.Deque;
import com.google.android.gms.common.internal.Preconditions;


public final class PriorityTask implements Runnable {
    public final Runnable task;
    public final int mode;
    // this thread's queue of tasks run in mode 1
    static final ThreadLocal<Deque<Runnable>> queue = new ThreadLocal<>();

    public PriorityTask(Runnable task) {
        this.mode = 0;
        this.task = task;
    }

    // mode 0: run at default priority; 1: run through this thread's queue; other: reset the queue, then run
    @Override
    public void run() {
        switch (mode) {
            case 0: {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                task.run();
                break;
            }
            case 1: {
                var localTask = task;
                var q = queue.get();
                // Mode 1 needs a deque set earlier on this thread by another nonzero mode, or this
                // check throws.
                Preconditions.checkNotNull(q);
                q.add(localTask);
                if (q.size() > 1) {
                    return;
                }
                do {
                    localTask.run();
                    // The head is removed only after it runs. A mode-1 task started from inside it
                    // therefore sees size 2 and returns, and this loop runs it next instead of
                    // nesting it.
                    q.removeFirst();
                    localTask = q.peekFirst();
                } while (localTask != null);
                break;
            }
            default:
                var localTask = task;
                queue.set(new ArrayDeque<>());
                localTask.run();
        }
    }

    public PriorityTask(Runnable task, int mode) {
        this.mode = mode;
        this.task = task;
    }
}

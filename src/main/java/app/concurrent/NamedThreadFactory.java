/*
 * Thread factory that gives every thread the same fixed name, builds it from the platform default
 * factory and wraps each task in a mode-0 PriorityTask.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory(String threadName) {
        // A null name fails at construction instead of at the first setName.
        if (threadName == null) {
            throw new NullPointerException("Name must not be null");
        }
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable r) {
        var thread = defaultThreadFactory.newThread(new PriorityTask(r));
        thread.setName(threadName);
        return thread;
    }
}

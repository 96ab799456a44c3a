/*
 * Makes threads from the platform default factory, wraps each task in PriorityTask and names the
 * threads prefix[n], with n counting from 0; for example, prefix "io" yields io[0], then io[1].
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger();

    public final String threadNamePrefix;
    public final ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();

    public CountingThreadFactory(String threadNamePrefix) {
        this.threadNamePrefix = threadNamePrefix;
    }

    @Override
    public final Thread newThread(Runnable r) {
        var thread = defaultThreadFactory.newThread(new PriorityTask(r));
        // getAndIncrement is atomic, so concurrent callers get distinct numbers.
        thread.setName(threadNamePrefix + "[" + threadCounter.getAndIncrement() + "]");
        return thread;
    }
}

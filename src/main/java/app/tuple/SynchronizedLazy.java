/*
 * Computes a value once, on first access, and returns the cached result afterward. It uses
 * double-checked locking on the instance itself.
 */
package app.tuple;

import java.io.Serializable;

import app.callbacks.ActionCallback;
import app.checks.Intrinsics;
import app.log.TaskLog;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    /**
     * Holds TaskLog.UNINITIALIZED until the initializer has run. It is volatile so that a value
     * written under the lock is seen by readers that do not take the lock.
     */
    public volatile Object cachedValue;
    public ActionCallback<? extends T> initializer;
    public final Object lock;

    @Override
    public String toString() {
        // Printing an uninitialized value does not force the initializer to run.
        if (this.cachedValue != TaskLog.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public SynchronizedLazy(ActionCallback<? extends T> callback) {
        this.initializer = callback;
        this.cachedValue = TaskLog.UNINITIALIZED;
        this.lock = this;
    }

    @Override
    public T getValue() {
        T t;
        Object obj = this.cachedValue;
        TaskLog taskLog = TaskLog.UNINITIALIZED;
        if (obj != taskLog) {
            return (T) obj;
        }
        synchronized (this.lock) {
            t = (T) this.cachedValue;
            // The value is checked again under the lock, so a thread that waited while another
            // initialized does not run the initializer a second time.
            if (t == taskLog) {
                ActionCallback<? extends T> callback = this.initializer;
                Intrinsics.checkNotNull(callback);
                t = (T) ((ActionCallback) callback).invoke();
                this.cachedValue = t;
                // The initializer is dropped after success so it can be collected. If invoke
                // throws, the cache stays uninitialized and the next call tries again.
                this.initializer = null;
            }
        }
        return t;
    }
}

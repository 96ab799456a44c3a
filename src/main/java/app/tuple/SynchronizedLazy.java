package app.tuple;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.UNINITIALIZED_VALUE;

/**
 * A lazy value using double-checked locking: the initializer runs at most once, even with
 * concurrent callers.
 */
public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public volatile Object cachedValue;
    public Function0<? extends T> initializer;
    public final Object lock;

    @Override
    public String toString() {
        // toString never forces initialization.
        if (this.cachedValue != UNINITIALIZED_VALUE.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public SynchronizedLazy(Function0<? extends T> callback) {
        this.initializer = callback;
        this.cachedValue = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override
    public T getValue() {
        T t;
        Object obj = this.cachedValue;
        UNINITIALIZED_VALUE taskLog = UNINITIALIZED_VALUE.INSTANCE;
        // The fast path reads the volatile field without taking the lock.
        if (obj != taskLog) {
            return (T) obj;
        }
        synchronized (this.lock) {
            t = (T) this.cachedValue;
            // A re-check under the lock stops a second thread from running the initializer after
            // losing the race.
            if (t == taskLog) {
                Function0<? extends T> callback = this.initializer;
                Intrinsics.checkNotNull(callback);
                t = (T) ((Function0) callback).invoke();
                this.cachedValue = t;
                // The initializer is dropped after its single use, so anything it references can
                // be released.
                this.initializer = null;
            }
        }
        return t;
    }
}

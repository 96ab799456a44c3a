package inject;

import di.ValueProvider;

/**
 * Wraps a provider so that its value is computed at most once and then shared by every later get.
 * It uses double-checked locking, with UNINITIALIZED marking the empty state so that a provider
 * returning null still counts as computed.
 */
public final class DoubleCheck<T> implements ValueProvider<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile ValueProvider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * An argument that is already a DoubleCheck is returned as is, so repeated wrapping adds no
     * extra layers.
     */
    public static <T> ValueProvider<T> of(Provider<T> delegate) {
        if (delegate instanceof DoubleCheck) return delegate;
        return new DoubleCheck<>(delegate);
    }

    public static void checkResult(Object current, Object newInstance) {
        // A value stored during the delegate call by a reentrant get is accepted only if it is the
        // same object. A different object throws IllegalStateException.
        if (current != UNINITIALIZED && current != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
    }

    @Override
    public final T get() {
        // Double-checked locking: the delegate runs once, then is released.
        Object result = this.instance;
        // The first read takes no lock. Because instance is volatile, a value published by another
        // thread is fully visible here.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    checkResult(this.instance, result);
                    this.instance = result;
                    this.delegate = null;
                }
            }
        }
        @SuppressWarnings("unchecked") T value = (T) result;
        return value;
    }
}

package app.concurrent;

import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor whose tasks are handed to a handler built on the given looper.
 */
public final class MainThreadExecutor implements Executor {
    public final n5.d_2 handler;

    public MainThreadExecutor(Looper looper) {
        handler = new n5.d_2(looper);
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}

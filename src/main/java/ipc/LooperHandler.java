package ipc;

import android.os.Handler;
import android.os.Looper;

import callback.HandlerCallback;

/**
 * Messages posted here run on the thread of the given looper.
 */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, HandlerCallback callback) {
        super(looper, callback);
    }
}

/*
 * Handler bound to an explicit Looper, with an optional Callback; both constructors pass straight
 * through to Handler.
 */
package ipc;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}

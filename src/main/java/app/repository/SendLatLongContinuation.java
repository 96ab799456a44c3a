/*
 * Holds the paused state of CommonRepository.sendLatLong. On resume, invokeSuspend saves the
 * incoming value, marks label and calls the method again, handing it this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// SEND LAT LONG
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {1287},
        m = "sendLatLong",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class SendLatLongContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // This is fixed at construction, so every resume re-enters the same repository instance.
    public final CommonRepository repository;

    public SendLatLongContinuation(CommonRepository commonRepository, Continuation<? super SendLatLongContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // This returns either the final result or the suspension marker if the method pauses
        // again.
        return this.repository.sendLatLong(0.0d, 0.0d, 0.0d, null, null, this);
    }
}

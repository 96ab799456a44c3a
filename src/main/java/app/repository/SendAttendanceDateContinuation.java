/*
 * Holds the paused state of CommonRepository.sendAttendanceDate. On each resume, invokeSuspend
 * saves the delivered value, flags label and re-enters the method, passing this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "CommonRepository.kt",
        l = {2109},
        m = "sendAttendanceDate",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class SendAttendanceDateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // This is set once, and every resume goes back into the same repository instance.
    public final CommonRepository repository;

    public SendAttendanceDateContinuation(CommonRepository commonRepository, Continuation<? super SendAttendanceDateContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The value returned here is either the finished result or the suspension marker.
        return this.repository.sendAttendanceDate(null, 0, null, null, null, this);
    }
}

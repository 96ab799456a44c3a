/*
 * Holds the suspended state of CommonRepository.getAttendanceData. When resumed, invokeSuspend
 * records the result, sets label's sign bit and re-enters the method with this object as the last
 * argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// ===== ATTENDANCE =====
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {2066},
        m = "getAttendanceData",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class GetAttendanceDataContinuation extends ContinuationImpl {
    // The paused position. OR-ing in the sign bit on 1 gives -2147483647, and clearing that bit
    // brings back 1.
    public int label;
    public Object result;
    public final CommonRepository repository;

    // The repository passed here is the one whose method every resume re-enters.
    public GetAttendanceDataContinuation(CommonRepository commonRepository, Continuation<? super GetAttendanceDataContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.getAttendanceData(0, null, this);
    }
}

/*
 * Keeps CommonRepository.getLeaveList's paused state between suspensions. invokeSuspend saves the
 * incoming value, flags label and calls the method again, passing this continuation so it can
 * continue.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Names the suspend method and source file that this continuation belongs to, for Kotlin debug
 * tooling and stack traces.
 */
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {1365},
        m = "getLeaveList",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class GetLeaveListContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CommonRepository repository;

    public GetLeaveListContinuation(CommonRepository commonRepository, Continuation<? super GetLeaveListContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The return value passes straight back, and it is the suspension marker whenever the
        // method pauses again.
        return this.repository.getLeaveList(0, 0, null, this);
    }
}

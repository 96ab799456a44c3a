/*
 * Carries the suspended state of CommonRepository.sendAddEditLeaveRequest. When resumed,
 * invokeSuspend stores the incoming value, marks label and calls the method again with itself as
 * the last argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "CommonRepository.kt",
        l = {1329},
        m = "sendAddEditLeaveRequest",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class SendAddEditLeaveRequestContinuation extends ContinuationImpl {
    // The paused position. The resume flag keeps the low bits, so a label of 1 becomes
    // -2147483647.
    public int label;
    public Object result;
    public final CommonRepository repository;

    public SendAddEditLeaveRequestContinuation(CommonRepository commonRepository, Continuation<? super SendAddEditLeaveRequestContinuation> continuation) {
        // The caller's continuation becomes the completion, which receives the final result.
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendAddEditLeaveRequest(0, null, null, null, 0, null, this);
    }
}

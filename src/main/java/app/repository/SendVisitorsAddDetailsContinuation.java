/*
 * Keeps the suspended state of CommonRepository.sendVisitorsAddDetails. When resumed,
 * invokeSuspend stores the delivered value, flags label and calls the method again, passing this
 * continuation so it can continue.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// SEND VISITORS ADD DETAILS
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {1465},
        m = "sendVisitorsAddDetails",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class SendVisitorsAddDetailsContinuation extends ContinuationImpl {
    // The paused position. The OR keeps the low bits, so a stored 2 becomes -2147483646.
    public int label;
    public Object result;
    public final CommonRepository repository;

    public SendVisitorsAddDetailsContinuation(CommonRepository commonRepository, Continuation<? super SendVisitorsAddDetailsContinuation> continuation) {
        // The caller's continuation becomes the completion, which receives the method's final
        // value or failure.
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendVisitorsAddDetails(0, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}

package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// ===== COMPLAINT CLOSURE =====
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {2588},
        m = "sendTelriRixRequest",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class SendTelriRixRequestContinuation extends ContinuationImpl {
    // This is where sendTelriRixRequest paused. The method removes the sign bit before it
    // branches on the value.
    public int label;
    public Object result;
    public final CommonRepository repository;

    public SendTelriRixRequestContinuation(CommonRepository commonRepository, Continuation<? super SendTelriRixRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // There are fourteen arguments. Positions 2 and 4 are doubles and positions 7 and 8 are
        // ints.
        return this.repository.sendTelriRixRequest(null, 0.0d, null, 0.0d, null, null, 0, 0, null, null, null, null, null, null, this);
    }
}

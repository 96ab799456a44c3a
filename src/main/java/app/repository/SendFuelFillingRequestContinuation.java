/*
 * Carries the suspended state of CommonRepository.sendFuelFillingRequest across pauses. When the
 * awaited work completes, invokeSuspend stores its value, flags label and re-enters the method
 * with this continuation as the last argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// ===== FUEL FILLING =====
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {2724},
        m = "sendFuelFillingRequest",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class SendFuelFillingRequestContinuation extends ContinuationImpl {
    // The method's paused position. Setting the sign bit on 3 yields -2147483645, and the low bits
    // still hold 3.
    public int label;
    public Object result;
    public final CommonRepository repository;

    public SendFuelFillingRequestContinuation(CommonRepository commonRepository, Continuation<? super SendFuelFillingRequestContinuation> continuation) {
        // The caller's continuation is kept as the completion for the final outcome.
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The returned value passes straight back to the resume loop.
        return this.repository.sendFuelFillingRequest(null, null, 0.0d, 0.0d, 0.0d, null, null, null, null, 0, 0, 0, null, null, null, null, null, 0, 0.0d, null, 0, null, null, null, 0.0d, 0, 0, this);
    }
}

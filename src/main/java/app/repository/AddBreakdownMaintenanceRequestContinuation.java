/*
 * Carries the suspended state of CommonRepository.addBreakdownMaintenanceRequest between pauses.
 * When the awaited value arrives, invokeSuspend stores it, flags label and re-enters the method
 * with this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Lets Kotlin's debug tooling report this continuation under the suspend method and source file
 * named here.
 */
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {1061},
        m = "addBreakdownMaintenanceRequest",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class AddBreakdownMaintenanceRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CommonRepository repository;

    public AddBreakdownMaintenanceRequestContinuation(CommonRepository commonRepository, Continuation<? super AddBreakdownMaintenanceRequestContinuation> continuation) {
        // The caller's continuation becomes this object's completion, which receives the method's
        // final result.
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.addBreakdownMaintenanceRequest(null, null, 0.0d, null, null, null, null, null, null, null, null, null, null, this);
    }
}

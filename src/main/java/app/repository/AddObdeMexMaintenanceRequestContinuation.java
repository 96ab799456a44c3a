/*
 * Keeps the suspended state of CommonRepository.addObdeMexMaintenanceRequest across pauses.
 * invokeSuspend writes the resumed value into result, flags label and re-invokes the method with
 * this object as the final argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// TYRE_LIFE
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {530},
        m = "addObdeMexMaintenanceRequest",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class AddObdeMexMaintenanceRequestContinuation extends ContinuationImpl {
    // The resume flag is OR-ed onto the stored state rather than replacing it. A label of 2
    // becomes -2147483646, and its low bits are unchanged.
    public int label;
    public Object result;
    public final CommonRepository repository;

    public AddObdeMexMaintenanceRequestContinuation(CommonRepository commonRepository, Continuation<? super AddObdeMexMaintenanceRequestContinuation> continuation) {
        // The caller's continuation is kept as the completion that gets the final outcome.
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.addObdeMexMaintenanceRequest(null, null, null, null, null, null, 0.0d, null, null, null, null, null, null, this);
    }
}

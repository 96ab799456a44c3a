/*
 * Records where CommonRepository.getMaintenanceRequestList paused. invokeSuspend saves the resumed
 * value, flags label and hands control back to that method along with this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "CommonRepository.kt",
        l = {586},
        m = "getMaintenanceRequestList",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class GetMaintenanceRequestListContinuation extends ContinuationImpl {
    // The sign bit is OR-ed onto the stored state. A label of 2 becomes -2147483646, and the low
    // bits still read 2.
    public int label;
    public Object result;
    public final CommonRepository repository;

    public GetMaintenanceRequestListContinuation(CommonRepository commonRepository, Continuation<? super GetMaintenanceRequestListContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Passing this object last lets the method recover its saved state.
        return this.repository.getMaintenanceRequestList(null, null, this);
    }
}

/*
 * Keeps the paused state of CommonRepository.addAccidentalMaintenanceRequest so the call can
 * continue later. When resumed, invokeSuspend saves the incoming value, marks label and calls the
 * same method again, passing this object as its last argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// ✅ Continuation class
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {933},
        m = "addAccidentalMaintenanceRequest",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class AddAccidentalMaintenanceRequestContinuation extends ContinuationImpl {
    // The stored label is where the method paused, and the OR below keeps its low bits. A stored 1
    // becomes -2147483647, and the low bits still read 1.
    public int label;
    public Object result;
    public final CommonRepository repository;

    public AddAccidentalMaintenanceRequestContinuation(CommonRepository commonRepository, Continuation<? super AddAccidentalMaintenanceRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.addAccidentalMaintenanceRequest(null, null, null, null, 0.0d, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}

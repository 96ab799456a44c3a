/*
 * Holds the paused state of CommonRepository.addComplaintRequest. Each resume records the
 * delivered value and the resume flag, then calls the method again with this continuation so it
 * can pick up from label.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// ===== COMPLAINT =====
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {2272},
        m = "addComplaintRequest",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class AddComplaintRequestContinuation extends ContinuationImpl {
    public int label;
    // Keeps the value given to invokeSuspend, which can be a wrapped failure rather than a plain
    // result.
    public Object result;
    public final CommonRepository repository;

    public AddComplaintRequestContinuation(CommonRepository commonRepository, Continuation<? super AddComplaintRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The call returns either a final value or the suspension marker, and ContinuationImpl's
        // resume loop handles both.
        return this.repository.addComplaintRequest(null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null, 0, 0, null, null, null, null, null, 0.0d, null, null, null, 0, null, this);
    }
}

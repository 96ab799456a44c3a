/*
 * Stores where CommonRepository.addMaintenanceRerequest stopped. When resumed, invokeSuspend saves
 * the result, sets the sign bit of label and hands control back to that method along with itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "CommonRepository.kt",
        l = {665},
        m = "addMaintenanceRerequest",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class AddMaintenanceRerequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // This is fixed at construction, so every resume re-enters the same repository instance.
    public final CommonRepository repository;

    public AddMaintenanceRerequestContinuation(CommonRepository commonRepository, Continuation<? super AddMaintenanceRerequestContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The returned value goes straight back to the coroutine machinery, so a further pause
        // shows up here as the suspension marker.
        return this.repository.addMaintenanceRerequest(null, 0, null, null, null, this);
    }
}

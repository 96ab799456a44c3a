/*
 * Carries the paused state of CommonRepository.getMaintenanceReRequestDetails. When resumed,
 * invokeSuspend stores the delivered value, marks label as resumed and re-invokes the method with
 * itself as the final argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "CommonRepository.kt",
        l = {701},
        m = "getMaintenanceReRequestDetails",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class GetMaintenanceReRequestDetailsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // This is set once and never reassigned, so each resume reaches the same repository instance.
    public final CommonRepository repository;

    public GetMaintenanceReRequestDetailsContinuation(CommonRepository commonRepository, Continuation<? super GetMaintenanceReRequestDetailsContinuation> continuation) {
        // The caller's continuation becomes the completion, which is handed the method's final
        // result.
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.getMaintenanceReRequestDetails(null, 0, null, this);
    }
}

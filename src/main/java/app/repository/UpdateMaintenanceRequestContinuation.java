/*
 * Carries CommonRepository.updateMaintenanceRequest's paused state. On resume, invokeSuspend saves
 * the incoming value, marks label and re-enters the method with this object as the last argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Lets Kotlin debug tooling show this continuation under the named suspend method and source file.
 */
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {849},
        m = "updateMaintenanceRequest",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class UpdateMaintenanceRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CommonRepository repository;

    public UpdateMaintenanceRequestContinuation(CommonRepository commonRepository, Continuation<? super UpdateMaintenanceRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // This returns the suspension marker if the method pauses again, and otherwise its final
        // result.
        return this.repository.updateMaintenanceRequest(null, 0, null, null, null, null, this);
    }
}

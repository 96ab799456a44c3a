/*
 * Holds the paused state of CommonRepository.addOffroadMaintenanceRequest. When the awaited work
 * finishes, invokeSuspend stores its value, marks label as resumed and calls the method again,
 * passing this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Names the suspend method and source file so that debuggers and stack traces can attribute this
 * continuation to them.
 */
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {1238},
        m = "addOffroadMaintenanceRequest",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class AddOffroadMaintenanceRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CommonRepository repository;

    public AddOffroadMaintenanceRequestContinuation(CommonRepository commonRepository, Continuation<? super AddOffroadMaintenanceRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Passing this object last is what lets the method find its saved label and result again.
        return this.repository.addOffroadMaintenanceRequest(null, null, null, null, 0.0d, null, null, null, null, this);
    }
}

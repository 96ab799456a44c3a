/*
 * Stores where CommonRepository.sendAcceptRejectMaintenanceRequest paused. invokeSuspend records
 * the delivered value, flags label as resumed and re-invokes that method with this continuation as
 * its final argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Names the suspend method and file that this continuation belongs to, for debuggers and stack
 * traces.
 */
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {1871},
        m = "sendAcceptRejectMaintenanceRequest",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class SendAcceptRejectMaintenanceRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CommonRepository repository;

    public SendAcceptRejectMaintenanceRequestContinuation(CommonRepository commonRepository, Continuation<? super SendAcceptRejectMaintenanceRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // If the method pauses again, this returns the suspension marker, and the resume loop then
        // waits for the next resume.
        return this.repository.sendAcceptRejectMaintenanceRequest(null, null, null, null, 0, null, 0.0d, this);
    }
}

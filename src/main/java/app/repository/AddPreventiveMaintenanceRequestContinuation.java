/*
 * Carries CommonRepository.addPreventiveMaintenanceRequest's state between suspensions. The resume
 * path in invokeSuspend is fixed: save the incoming value, flag label, then re-enter the method
 * with this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// PREVENTIVE
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {1159},
        m = "addPreventiveMaintenanceRequest",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class AddPreventiveMaintenanceRequestContinuation extends ContinuationImpl {
    // The method's paused position. Setting the sign bit on 3 gives -2147483645, and the low bits
    // still hold 3.
    public int label;
    public Object result;
    public final CommonRepository repository;

    public AddPreventiveMaintenanceRequestContinuation(CommonRepository commonRepository, Continuation<? super AddPreventiveMaintenanceRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is stored before the re-entry so that the method can read it once it resumes.
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The result of this call, a final value or the suspension marker, is what this resume
        // returns.
        return this.repository.addPreventiveMaintenanceRequest(null, null, null, null, null, null, null, null, 0.0d, null, null, null, this);
    }
}

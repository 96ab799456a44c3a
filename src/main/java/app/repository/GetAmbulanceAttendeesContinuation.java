/*
 * Keeps the paused state of CommonRepository.getAmbulanceAttendees. invokeSuspend records the
 * resumed value, flags label and re-enters that method with itself as the last argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Lets Kotlin debug tooling show this continuation under the named suspend method and file.
 */
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {2132},
        m = "getAmbulanceAttendees",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class GetAmbulanceAttendeesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CommonRepository repository;

    public GetAmbulanceAttendeesContinuation(CommonRepository commonRepository, Continuation<? super GetAmbulanceAttendeesContinuation> continuation) {
        // The caller's continuation becomes this one's completion, which receives the method's
        // final value or failure.
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.getAmbulanceAttendees(null, null, this);
    }
}

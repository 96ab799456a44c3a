/*
 * Stores where CommonRepository.getAmbulanceWiseOdometer paused. On resume, invokeSuspend saves
 * the delivered value, marks label and calls the method again with this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "CommonRepository.kt",
        l = {2155},
        m = "getAmbulanceWiseOdometer",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class GetAmbulanceWiseOdometerContinuation extends ContinuationImpl {
    public int label;
    // Holds the value passed in on resume. It can be a wrapped failure, so it is not always a
    // plain result.
    public Object result;
    public final CommonRepository repository;

    public GetAmbulanceWiseOdometerContinuation(CommonRepository commonRepository, Continuation<? super GetAmbulanceWiseOdometerContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The call either finishes, or suspends again and returns the suspension marker to the
        // resume loop.
        return this.repository.getAmbulanceWiseOdometer(null, null, this);
    }
}

/*
 * Keeps the paused state for an IncidentRepository suspend call. When resumed, invokeSuspend saves
 * the value, sets label's sign bit and re-enters IncidentRepository.uploadIncident, passing itself
 * as the last argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "IncidentRepository.kt",
        l = {734},
        m = "reportRequestDynamic",
        c = "com.brisazo.ambulanceapp.modules.IncidentRepository"
)
public final class ReportRequestDynamicContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // This is fixed at construction, so every resume re-enters the same repository instance.
    public final IncidentRepository repository;

    public ReportRequestDynamicContinuation(IncidentRepository incidentRepository, Continuation<? super ReportRequestDynamicContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = incidentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The call's return value, a final result or the suspension marker, becomes this resume's
        // result.
        return this.repository.uploadIncident(0, null, null, null, null, this);
    }
}

/*
 * Keeps where CommonRepository.sendFeedback paused. invokeSuspend records the resumed value, sets
 * label's sign bit and calls the method again with this object as the final argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Lets Kotlin debug tooling attribute this continuation to the named method and source file.
 */
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {1735},
        m = "sendFeedback",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class SendFeedbackContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CommonRepository repository;

    public SendFeedbackContinuation(CommonRepository commonRepository, Continuation<? super SendFeedbackContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is stored before re-entry, and it may be a wrapped failure.
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendFeedback(null, 0.0d, null, this);
    }
}

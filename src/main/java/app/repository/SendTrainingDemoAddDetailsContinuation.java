/*
 * Stores where CommonRepository.sendTrainingDemoAddDetails paused. invokeSuspend records the value
 * it is resumed with, sets label's sign bit and re-invokes the method with itself as the final
 * argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// SEND DEMO/TRAINING ADD DETAILS
@DebugMetadata(
        f = "CommonRepository.kt",
        l = {1526},
        m = "sendTrainingDemoAddDetails",
        c = "com.brisazo.ambulanceapp.modules.CommonRepository"
)
public final class SendTrainingDemoAddDetailsContinuation extends ContinuationImpl {
    public int label;
    // Holds the value passed to invokeSuspend, which can be a wrapped failure rather than a plain
    // result. It is kept for the method that is re-entered below.
    public Object result;
    public final CommonRepository repository;

    public SendTrainingDemoAddDetailsContinuation(CommonRepository commonRepository, Continuation<? super SendTrainingDemoAddDetailsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = commonRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The method's return value, finished or suspended, is passed straight back to the resume
        // loop.
        return this.repository.sendTrainingDemoAddDetails(0, null, null, null, null, 0, 0, null, null, null, null, null, this);
    }
}

/*
 * Base continuation for restricted suspension. The constructor throws IllegalArgumentException
 * unless the completion is null or runs in EmptyCoroutineContext, and getContext always reports
 * the empty context.
 */
package pc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class g_2 extends BaseContinuationImpl {
    public g_2(Continuation<Object> continuation) {
        super(continuation);
        boolean z = true;
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}

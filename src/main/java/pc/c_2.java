/*
 * Base continuation that carries a fixed coroutine context h and a cached intercepted continuation
 * i. getContext returns h and throws if it is null, which happens when the one-argument
 * constructor receives a null completion. releaseIntercepted hands i back to the context's
 * ContinuationInterceptor, then replaces it with CompletedContinuation.
 */
package pc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class c_2 extends BaseContinuationImpl {
    public transient Continuation<Object> i;
    public final CoroutineContext h;

    public c_2(Continuation<Object> continuation, CoroutineContext h) {
        super(continuation);
        this.h = h;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation<Object> continuation = this.i;
        // Skipped when i is null or is this continuation itself. Otherwise checkNotNull throws if
        // the context is null or holds no interceptor.
        if (continuation != null && continuation != this) {
            CoroutineContext context = this.h;
            Intrinsics.checkNotNull(context);
            CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        this.i = CompletedContinuation.INSTANCE;
    }

    @Override
    public final CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.h;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public c_2(Continuation<Object> continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}

package pc;

import nc.Continuation;
import nc.ContinuationInterceptor;
import nc.CoroutineContext;

import vc.Intrinsics;

/**
 * Keeps a coroutine context and, in `i`, the continuation that was intercepted for it.
 */
public abstract class c_2 extends a_2 {
    public transient Continuation<Object> i;
    public final CoroutineContext h;

    public c_2(Continuation<Object> continuation, CoroutineContext h) {
        super(continuation);
        this.h = h;
    }

    @Override
    public final void i() {
        Continuation<Object> continuation = this.i;
        // Releases only if an intercepted continuation exists and is not this object itself. The
        // release goes to the context's ContinuationInterceptor.
        if (continuation != null && continuation != this) {
            CoroutineContext context = this.h;
            Intrinsics.c(context);
            int i = ContinuationInterceptor.a_5;
            CoroutineContext.Element element = context.get(ContinuationInterceptor.a_2.g);
            Intrinsics.c(element);
            ((ContinuationInterceptor) element).E(continuation);
        }
        // Overwritten afterwards so the released continuation is no longer held.
        this.i = b_2.g;
    }

    @Override
    public final CoroutineContext b() {
        CoroutineContext coroutineContext = this.h;
        Intrinsics.c(coroutineContext);
        return coroutineContext;
    }

    public c_2(Continuation<Object> continuation) {
        // The context comes from the completion continuation, and is null when that is null.
        this(continuation, continuation != null ? continuation.b() : null);
    }
}

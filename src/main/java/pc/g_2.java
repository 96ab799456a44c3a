package pc;

import nc.Continuation;
import nc.CoroutineContext;
import nc.EmptyCoroutineContext;

/**
 * Base for restricted-suspension coroutines. Its context is always EmptyCoroutineContext.g.
 */
public abstract class g_2 extends a_2 {
    public g_2(Continuation<Object> continuation) {
        super(continuation);
        boolean z = true;
        // A null continuation is accepted. Any context other than the empty one throws
        // IllegalArgumentException.
        if (continuation != null && continuation.b() != EmptyCoroutineContext.g) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final CoroutineContext b() {
        return EmptyCoroutineContext.g;
    }
}

/*
 * A c_2 continuation that also acts as a function object with arity fixed at 2. toString renders
 * it as a lambda through Reflection when it has no completion, and otherwise uses
 * BaseContinuationImpl's form.
 */
package pc;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class h_2 extends c_2 implements FunctionBase<Object> {
    public final int j;

    public h_2(Continuation continuation) {
        super(continuation);
        j = 2;
    }

    @Override // kotlin.jvm.internal.FunctionBase
    public final int getArity() {
        return this.j;
    }

    @Override
    public final String toString() {
        if (getCompletion() == null) {
            String renderLambdaToString = Reflection.renderLambdaToString(this);
            return renderLambdaToString;
        }
        return super.toString();
    }
}

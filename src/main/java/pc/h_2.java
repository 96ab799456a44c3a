package pc;

import nc.Continuation;

import vc.FunctionBase;
import vc.Reflection;
import vc.n_2;

public abstract class h_2 extends c_2 implements FunctionBase<Object> {
    public final int j;

    public h_2(Continuation continuation) {
        super(continuation);
        // Arity is always 2 for every subclass.
        j = 2;
    }

    @Override // vc.FunctionBase
    public final int getArity() {
        return this.j;
    }

    @Override
    public final String toString() {
        // When `g` is null, it renders as lambda text through n_2.a. Otherwise it uses the
        // inherited toString.
        if (this.g == null) {
            Reflection.a.getClass();
            String renderLambdaToString = n_2.a(this);
            return renderLambdaToString;
        }
        return super.toString();
    }
}

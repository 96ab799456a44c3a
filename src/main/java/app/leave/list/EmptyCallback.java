package app.leave.list;

/**
 * Shared, stateless callback; invoking it does nothing but return.
 */
public final class EmptyCallback extends vc.h_2 implements uc.a_2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public kc.j_2 invoke() {
        return kc.j_2.a;
    }
}

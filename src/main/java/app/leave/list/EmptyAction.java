package app.leave.list;

/**
 * Shared, stateless action; invoking it does nothing but return.
 */
public final class EmptyAction extends vc.h_2 implements uc.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public kc.j_2 invoke() {
        return kc.j_2.a;
    }
}

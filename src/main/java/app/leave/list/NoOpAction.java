package app.leave.list;

/**
 * Second action of the edit confirmation sheet; invoking it does nothing.
 */
public final class NoOpAction extends vc.h_2 implements uc.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public kc.j_2 invoke() {
        return kc.j_2.a;
    }
}

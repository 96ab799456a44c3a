package app.visitors;

/**
 * Shared action that does nothing; the edit dialog receives it.
 */
public final class NoopUnitAction extends vc.h_2 implements uc.a_2 {
    public static final NoopUnitAction INSTANCE = new NoopUnitAction();

    public NoopUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kc.j_2.a;
    }
}

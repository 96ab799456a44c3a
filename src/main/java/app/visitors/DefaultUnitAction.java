package app.visitors;

/**
 * Shared action that does nothing; the edit dialog receives it.
 */
public final class DefaultUnitAction extends vc.h_2 implements uc.a_2 {
    public static final DefaultUnitAction INSTANCE = new DefaultUnitAction();

    public DefaultUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kc.j_2.a;
    }
}

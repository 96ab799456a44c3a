package app.leave.list;

/**
 * Second action of the cancel confirmation sheet; invoking it does nothing.
 */
public final class DismissAction extends vc.h_2 implements uc.a_2 {
    public static final DismissAction INSTANCE = new DismissAction();

    public DismissAction() {
        super(0);
    }

    @Override
    public kc.j_2 invoke() {
        return kc.j_2.a;
    }
}

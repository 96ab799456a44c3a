package app.leave2;

import app.tuple.j_2;

import vc.h_2;

/**
 * Shared no-op used as the approve dialog's second action, so declining simply closes the sheet.
 */
public final class EmptyAction extends h_2 implements uc.a_2 {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return j_2.a;
    }
}

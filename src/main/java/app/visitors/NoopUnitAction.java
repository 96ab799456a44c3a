/*
 * Zero-argument Kotlin function that does nothing and returns Unit; its shared INSTANCE is the
 * do-nothing callback EditConfirmDialogAction hands to its bottom sheet.
 */
package app.visitors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopUnitAction extends Lambda implements Function0 {
    public static final NoopUnitAction INSTANCE = new NoopUnitAction();

    public NoopUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

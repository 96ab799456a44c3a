/*
 * A stateless Function0 that only returns Unit. Its single INSTANCE serves as the second callback
 * of the cancel confirmation sheet.
 */
package app.leave.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public static final DismissAction INSTANCE = new DismissAction();

    public DismissAction() {
        // super(0) records an arity of zero for Kotlin's Lambda base class.
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

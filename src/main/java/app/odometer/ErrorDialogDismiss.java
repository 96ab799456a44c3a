/*
 * A zero-argument function object whose invoke only returns Unit. The single shared INSTANCE
 * serves as a callback for the error bottom sheet.
 */
package app.odometer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;




public final class ErrorDialogDismiss extends Lambda implements Function0 {
    public static final ErrorDialogDismiss INSTANCE = new ErrorDialogDismiss();

    public ErrorDialogDismiss() {
        super(0);
    }

    @Override // Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

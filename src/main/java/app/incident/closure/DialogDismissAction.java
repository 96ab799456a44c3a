/*
 * A singleton zero-argument Kotlin function that returns Unit, so callers can share INSTANCE
 * instead of allocating a new object for each use.
 */
package app.incident.closure;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Callback that does nothing.
public final class DialogDismissAction extends Lambda implements Function0 {
        public static final DialogDismissAction INSTANCE = new DialogDismissAction();

        public DialogDismissAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

package app.incident.closure;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Callback that does nothing.
public final class NoopAction extends Lambda implements Function0 {
        /**
         * Holds no state, so one shared instance is enough.
         */
        public static final NoopAction INSTANCE = new NoopAction();

        public NoopAction() {
            // Arity 0: invoke takes no arguments.
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

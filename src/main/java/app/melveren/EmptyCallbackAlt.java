/*
 * This is the no-op cancel action for the driver edit dialog. It is kept as one shared INSTANCE
 * that only returns Unit when run.
 */
package app.melveren;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallbackAlt extends Lambda implements Function0 {
   public static final EmptyCallbackAlt INSTANCE = new EmptyCallbackAlt();

   public EmptyCallbackAlt() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}

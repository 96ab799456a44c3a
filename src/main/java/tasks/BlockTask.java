/*
 * Task that wraps a Kotlin block: construction marks it cancelable, and runOnce invokes the block
 * and returns -1.
 */
package tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlockTask extends Task {
   public final Function0<Unit> block;

   public BlockTask(Function0<Unit> block, String name) {
      super(name, true);
      this.block = block;
   }

   @Override
   public final long runOnce() {
      this.block.invoke();
      return -1L;
   }
}

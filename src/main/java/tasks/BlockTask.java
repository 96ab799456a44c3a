package tasks;

import qd.f_2;

public final class BlockTask extends Task {
   public final uc.a_2 block;

   /**
    * Every BlockTask is cancelable.
    */
   public BlockTask(f_2.d_2 block, String name) {
      super(name, true);
      this.block = block;
   }

   @Override
   public final long runOnce() {
      this.block.invoke();
      return -1L;
   }
}

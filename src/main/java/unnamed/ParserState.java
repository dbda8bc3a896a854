/*
 * Mutable state for one parse step: a filter instance, four int slots and position fields, where
 * reset re-targets kind, offset and length.
 */
package unnamed;

public final class ParserState {
   public final X86BcjFilter filter = new X86BcjFilter();
   public final int[] values = new int[4];
   public int kind;
   public int offset;
   public int length;
   public boolean done;
   public boolean started;
   public int count;
   public int index;

   /**
    * Clears done only, while started, count, index and values keep their prior contents.
    */
   public final void reset(int kind, int offset, int length) {
      this.kind = kind;
      this.offset = offset;
      this.length = length;
      this.done = false;
   }
}

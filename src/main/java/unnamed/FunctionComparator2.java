/*
 * Adapts a DisplayModeComparator to java.util.Comparator by passing each compare call to it
 * unchanged.
 */
package unnamed;

import java.util.Comparator;

public final class FunctionComparator2 implements Comparator {
   public final DisplayModeComparator function;

   public FunctionComparator2(DisplayModeComparator function) {
      this.function = function;
   }

   @Override
   public int compare(Object first, Object second) {
      return this.function.compare(first, second);
   }
}

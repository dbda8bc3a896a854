package unnamed;

import java.util.Comparator;

public final class FunctionComparator2 implements Comparator {
   public final DisplayModeComparator function;

   public FunctionComparator2(DisplayModeComparator function) {
      this.function = function;
   }

   @Override
   public int compare(Object first, Object second) {
      // Any Number result is truncated by intValue, e.g. 0.7 becomes 0 and the items compare as
      // equal.
      return ((Number)this.function.invoke(first, second)).intValue();
   }
}

/*
 * Orders two objects by running each accessor over both and comparing the results with
 * ComparableUtils.compareValues, accessors taken in array order.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator3 implements Comparator {
   public final ValueFunction[] accessors;

   public ChainedComparator3(ValueFunction[] accessors) {
      this.accessors = accessors;
   }

   @Override
   public int compare(Object first, Object second) {
      for (ValueFunction accessor : this.accessors) {
         int result = ComparableUtils.compareValues((Comparable)accessor.invoke(first), (Comparable)accessor.invoke(second));
         // The first accessor that finds a difference decides; an empty array or a tie on every
         // accessor yields 0.
         if (result != 0) {
            return result;
         }
      }

      return 0;
   }
}

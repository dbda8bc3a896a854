/*
 * Compares two objects by the Comparable values that the selector extracts from each.
 */
package unnamed;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
   public final SettingsLambda2 selector;

   public FunctionComparator(SettingsLambda2 selector) {
      this.selector = selector;
   }

   @Override
   public final int compare(Object o1, Object o2) {
      // The selector's results must be Comparable, or the cast throws ClassCastException.
      Comparable first = (Comparable)this.selector.invoke(o1);
      Comparable second = (Comparable)this.selector.invoke(o2);
      int result = ComparableUtils.compareValues(first, second);
      return result;
   }
}

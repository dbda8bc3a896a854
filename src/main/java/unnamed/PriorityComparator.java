/*
 * Comparator behind EntryCache.sortedEntries; both arguments must be CacheEntry2, or the casts
 * throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class PriorityComparator<T> implements Comparator {
   // Orders entries by descending maxLevel.
   @Override
   public final int compare(Object object, Object object2) {
      // Reading the second argument first reverses the order: updatedAt 9 against 4 compares 4
      // with 9, so the 9 entry sorts ahead.
      int first = ((CacheEntry2)object2).updatedAt;
      int second = ((CacheEntry2)object).updatedAt;
      int result = ComparableUtils.compareValues(first, second);
      return result;
   }
}

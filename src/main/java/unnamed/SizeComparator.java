/*
 * spillBuffers uses this ordering so the largest in-memory buffer is spilled first; a group
 * without a buffer counts as size zero.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Comparator;

// Orders groups by buffered size, largest first.
public final class SizeComparator<T> implements Comparator {
   /**
    * Comparing b's size against a's reverses the natural order.
    */
   @Override
   public final int compare(Object a, Object b) {
      ByteArrayOutputStream second = ((CatalogGroupEntry) b).buffer;
      int secondSize = second != null ? second.size() : 0;
      ByteArrayOutputStream first = ((CatalogGroupEntry) a).buffer;
      return ComparableUtils.compareInts(secondSize, first != null ? first.size() : 0);
   }
}

/*
 * Keeps entries in one flat array of alternating keys and values: entry n has its key at 2n and
 * its value at 2n+1.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableMapBuilder<K, V> {
   public Object[] entries;
   public int size;

   public final void put(Object key, Object value) {
      // Adding a fourth entry (size 3) needs 8 slots.
      int fillArraySize = (this.size + 1) * 2;
      if (fillArraySize > this.entries.length) {
         this.entries = Arrays.copyOf(this.entries, CapacityGrowth.expandedCapacity(this.entries.length, fillArraySize));
      }

      Checks2.checkEntryNotNull(key, value);
      this.entries[this.size * 2] = key;
      this.entries[this.size * 2 + 1] = value;
      ++this.size;
   }
}

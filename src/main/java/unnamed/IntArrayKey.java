/*
 * Wraps an int array as a value key: equality compares contents with Arrays.equals, and hashing
 * uses ByteUtils.arrayHash.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayKey {
   public final int[] values;

   public IntArrayKey(int[] values) {
      // Cloning means later changes to the caller's array do not alter this key.
      this.values = values.clone();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntArrayKey)) {
         return false;
      } else {
         IntArrayKey that = (IntArrayKey)other;
         return Arrays.equals(this.values, that.values);
      }
   }

   @Override
   public final int hashCode() {
      return ByteUtils.arrayHash(this.values);
   }
}

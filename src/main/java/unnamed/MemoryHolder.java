/*
 * Holds a zero flag and returns the libcore.io.Memory class.
 */
package unnamed;

import libcore.io.Memory;

public final class MemoryHolder {
   public static final int flag;

   static {
      flag = 0;
      Class<Memory> memory = Memory.class;
   }

   public static Class<?> memoryClass() {
      return Memory.class;
   }
}

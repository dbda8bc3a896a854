/*
 * Adds a byte array and an int length field to BaseOptions.
 */
package unnamed;

public final class BinaryBlock extends BaseOptions {
   public byte[] data;
   public int length;


   public BinaryBlock(boolean midway) {
      super(midway);
   }
}

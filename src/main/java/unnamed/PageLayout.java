/*
 * Mutable layout fields, with byteSize deriving a byte count from them.
 */
package unnamed;

public final class PageLayout {
   public int pageBits;
   public int depth;
   public int blockCount;
   public int pageCount;
   public int rowCount;
   public int columnCount;
   public int offset;
   public BigIntegers palette;
   public boolean compressed;
   public boolean interlaced;
   /**
    * Compressed: pageBits 64 and rowCount 9 give (8 - 1) * 9 = 63. Otherwise 10 rows by 12 columns
    * give 15.
    */
   public final int byteSize() {
      if (this.compressed) {
         return (this.pageBits / 8 - (this.rowCount - 1) / 8) * this.rowCount;
      } else {
         return this.rowCount * this.columnCount / 8;
      }
   }
}

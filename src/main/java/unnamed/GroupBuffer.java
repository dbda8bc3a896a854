/*
 * Byte buffer that starts at 256 bytes and can be copied straight into a larger page array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class GroupBuffer extends ByteArrayOutputStream {
   public GroupBuffer() {
      super(256);
   }

   public final void copyTo(int offset, byte[] target) {
      System.arraycopy(this.buf, 0, target, offset, this.count);
   }
}

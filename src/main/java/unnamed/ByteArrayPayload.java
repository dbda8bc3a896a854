/*
 * A ByteStream built over a given byte array, adding nothing else.
 */
package unnamed;

public final class ByteArrayPayload extends ByteStream {
   public ByteArrayPayload(byte[] buffer) {
      super(buffer);
   }
}

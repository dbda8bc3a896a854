/*
 * Holds a byte array as a message value. Equality and hashing follow the array contents, writeTo
 * emits the bytes through DerWriter.writeOctets, and toString reads them as Latin-1.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue2 extends MsgValue {

  /**
   * Stored as given. Later changes to the caller's array change the hash, equality and encoding.
   */
  public final byte[] bytes;

  public OctetStringValue2(byte[] bytes) {
    this.bytes = bytes;
  }

  @Override
  public final int hashCode() {
    return ByteUtils.hash(bytes);
  }

  @Override
  public final boolean equalsValue(MsgValue o) {
    if (!(o instanceof OctetStringValue2)) {
      return false;
    }

    OctetStringValue2 that = (OctetStringValue2) o;
    return Arrays.equals(this.bytes, that.bytes);
  }

  @Override
  public final void writeTo(DerWriter w, boolean forceDef) throws IOException {
    w.writeOctets(this.bytes, 27, forceDef);
  }

  @Override
  public final boolean isEmpty() {
    // Reports non-empty even for a zero-length array.
    return false;
  }

  @Override
  public final int encodedSize(boolean forceDef) {
    return DerWriter.sizeWithFlag(this.bytes.length, forceDef);
  }

  @Override
  public final String toString() {
    return Utf8Strings.bytesToLatin1(this.bytes);
  }
}

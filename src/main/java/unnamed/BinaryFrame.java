/*
 * Pairs a header key with a byte payload that has been passed through ByteUtils.requireBytes.
 */
package unnamed;

public final class BinaryFrame extends ObjectHolder {

  public final byte[] data;

  // Ctor.
  public BinaryFrame(final SentinelKey header, final byte[] value) {
    super(header, false);
    this.data = ByteUtils.requireBytes(value);
  }

}

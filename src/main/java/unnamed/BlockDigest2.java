package unnamed;

/** A digest that works on blocks and tells the block length in bytes (what HMAC pads its key to). */
public interface BlockDigest2 extends Digest {
    int getByteLength();
}

/*
 * Holds a payload and its 32-byte signature, built either from one buffer whose last 32 bytes are
 * the signature or from the two parts given separately.
 */
package unnamed;

final public class SplitSignedData extends PayloadBase {
    public final byte[] payload, signature;
    public SplitSignedData(KyberVariant variant, byte[] data) {
        super(false, variant);
        payload = ByteUtils.copyRange(0, data, data.length - 32);
        signature = ByteUtils.copyRange(data.length - 32, data, data.length);
    }

    public SplitSignedData(KyberVariant variant, byte[] payload, byte[] signature) {
        super(false, variant);
        this.payload = ByteUtils.copyOf(payload);
        this.signature = ByteUtils.copyOf(signature);
    }
}

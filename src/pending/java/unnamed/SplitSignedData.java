package unnamed;

/**
 * Splits signed data into payload and signature.
 */
final public class SplitSignedData extends AbstractKeyHolder {
    public final byte[] payload, signature;
    public SplitSignedData(KyberVariant variant, byte[] data) {
        super(false, variant);
        // The final 32 bytes become signature, and everything before them becomes payload. data
        // needs at least 32 bytes.
        payload = ByteArrayUtil.copyRange(0, data, data.length - 32);
        signature = ByteArrayUtil.copyRange(data.length - 32, data, data.length);
    }

    public SplitSignedData(KyberVariant variant, byte[] payload, byte[] signature) {
        super(false, variant);
        this.payload = ByteArrayUtil.copyOf(payload);
        this.signature = ByteArrayUtil.copyOf(signature);
    }
}

package unnamed;

public final class HexDecoder {
    public static final ManifestData CODEC = new ManifestData();

    public static byte[] decodeHex(String text) {
        try {
            return CODEC.decode(text.length(), text);
        } catch (Exception e) {
            throw new DecodeException("exception decoding Hex string: " + e.getMessage(), e);
        }
    }
}

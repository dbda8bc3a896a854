/*
 * Turns a hex string into bytes with Bouncy Castle's HexEncoder, and wraps any failure in a
 * DecodeException that keeps the cause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import org.bouncycastle.util.encoders.HexEncoder;

public final class HexDecoder {
    public static final HexEncoder CODEC = new HexEncoder();

    public static byte[] decodeHex(String text) {
        try {
            // Two hex digits make one byte, so half the text length sizes the buffer; a null text
            // fails here and is wrapped like any other failure.
            ByteArrayOutputStream out = new ByteArrayOutputStream(text.length() / 2);
            CODEC.decode(text, out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new DecodeException("exception decoding Hex string: " + e.getMessage(), e);
        }
    }
}

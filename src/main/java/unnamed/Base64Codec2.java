/*
 * Static Base64 helpers that hand the work to the shared ENCODER and collect its output in a
 * ByteArrayOutputStream. Any failure is wrapped in a codec-specific runtime exception that keeps
 * the cause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class Base64Codec2 {
    public static final Base64Impl ENCODER = new Base64Impl();

    public static byte[] decode(String base64Enc) {
        // Sets the initial capacity only, at three bytes per four characters, so an 8-character
        // input presizes 6 bytes.
        int expectedLength = (base64Enc.length() / 4) * 3;
        ByteArrayOutputStream out = new ByteArrayOutputStream(expectedLength);

        try {
            ENCODER.decodeInto(out, base64Enc);
        } catch (Exception e) {
            throw new Base64DecodeException("unable to decode base64 string: " + e.getMessage(), e);
        }

        return out.toByteArray();
    }

    public static byte[] encode(byte[] bytes, int len) {
        Base64Impl enc = Base64Codec2.ENCODER;
        // Rounds up to whole four-character groups, so len 4 gives ((4+2)/3)*4 = 8.
        int expectedLength = ((len + 2) / 3) * 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream(expectedLength);

        try {
            enc.encodeInto(bytes, len, out);
        } catch (Exception e) {
            throw new Base64EncodeException("exception encoding base64 string: " + e.getMessage(), e);
        }

        return out.toByteArray();
    }
}

/*
 * Encodes byte arrays as Base64 text over a 64-entry alphabet. The static initializer fills two
 * alphabet tables from their strings: the standard one ending in + and /, and the URL-safe one
 * ending in - and _. encode turns each 3 input bytes into 4 alphabet characters and pads the last
 * partial group with '=' characters.
 */
package unnamed;

public final class Base64Codec {
    public static final byte[] STANDARD_ALPHABET;

    public static final byte[] URL_SAFE_ALPHABET;

    static {
        EncodedBytes bs = new EncodedBytes("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(CharsetHolder.DEFAULT));
        bs.text = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        STANDARD_ALPHABET = bs.bytes;
        bs = new EncodedBytes("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(CharsetHolder.DEFAULT));
        bs.text = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        URL_SAFE_ALPHABET = bs.bytes;
    }

    public static final String encode(byte[] data, byte[] alphabet) {
        // Output holds 4 characters per started group of 3 bytes, e.g. 5 input bytes give
        // (5+2)/3*4 = 8 characters.
        byte[] dst = new byte[((data.length + 2) / 3) * 4];
        // tripletCount is the number of input bytes covered by full 3-byte groups, e.g. 7 bytes
        // give 6.
        int tripletCount = data.length - (data.length % 3);
        int inputIndex = 0;
        int outputIndex = 0;
        while (inputIndex < tripletCount) {
            byte first = data[inputIndex];
            byte second = data[inputIndex + 1];
            byte third = data[inputIndex + 2];
            // Each 24-bit group splits into four 6-bit alphabet indices; the & 255 masks stop
            // negative bytes from sign-extending into the shifts.
            dst[outputIndex] = alphabet[(first & 255) >> 2];
            dst[outputIndex + 1] = alphabet[((first & 3) << 4) | ((second & 255) >> 4)];
            dst[outputIndex + 2] = alphabet[((second & 15) << 2) | ((third & 255) >> 6)];
            dst[outputIndex + 3] = alphabet[third & 63];
            inputIndex += 3;
            outputIndex += 4;
        }
        int remainder = data.length - tripletCount;
        // One leftover byte yields two characters plus two '=' (61) pads; two leftover bytes yield
        // three characters plus one pad.
        if (remainder == 1) {
            byte first = data[inputIndex];
            dst[outputIndex] = alphabet[(first & 255) >> 2];
            dst[outputIndex + 1] = alphabet[(first & 3) << 4];
            dst[outputIndex + 2] = (byte) 61;
            dst[outputIndex + 3] = (byte) 61;
        } else if (remainder == 2) {
            byte first = data[inputIndex];
            byte second = data[inputIndex + 1];
            dst[outputIndex] = alphabet[(first & 255) >> 2];
            dst[outputIndex + 1] = alphabet[((first & 3) << 4) | ((second & 255) >> 4)];
            dst[outputIndex + 2] = alphabet[(second & 15) << 2];
            dst[outputIndex + 3] = (byte) 61;
        }
        return new String(dst, CharsetHolder.DEFAULT);
    }
}

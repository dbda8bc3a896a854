/*
 * Encodes a byte array as Base64 text using the A–Z, a–z, 0–9, +, / alphabet with trailing '='
 * padding, joining the parts with Strings.concat.
 */
package unnamed;

public final class Base64Encoder {
    public static String encode(byte[] bytes) {
        // padding is the number of zero bytes needed to fill the last 3-byte group. For example, 4
        // bytes give a remainder of 2, so padding is 2, while 3 bytes give 3, so padding is 0.
        int remainder = 3 - (bytes.length % 3);
        int padding = remainder != 3 ? remainder : 0;
        byte[] padded = new byte[bytes.length + padding];
        System.arraycopy(bytes, 0, padded, 0, bytes.length);
        StringBuilder sb = new StringBuilder();
        // Each 3-byte group forms a 24-bit value that is cut into four 6-bit indexes. The zero
        // fill turns the last padding characters into 'A', and the return swaps them for '='.
        for (int index = 0; index < bytes.length; index += 3) {
            int high = (padded[index] & 255) << 16;
            int second = index + 1;
            int withMiddle = ((padded[second] & 255) << 8) + high;
            int third = index + 2;
            int triple = withMiddle + (padded[third] & 255);
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((triple >> 18) & 63));
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((triple >> 12) & 63));
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((triple >> 6) & 63));
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(triple & 63));
        }
        return Strings.concat(sb.substring(0, sb.length() - padding), "==".substring(0, padding));
    }
}

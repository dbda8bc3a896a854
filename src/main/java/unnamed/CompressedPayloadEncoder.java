/*
 * Turns a byte array into a text payload in a fixed order: reverse, gzip, XOR with a repeating
 * eight-byte key, reverse again, then a leading "1" and each byte rendered by ByteFormatter(3).
 * Reading the payload back means undoing the steps from last to first.
 */
package unnamed;

import kotlin.Unit;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public final class CompressedPayloadEncoder {

    public static String compressAndEncode(byte[] input) throws IOException {
        // This is applied to the caller's own array before compression.
        ArrayUtils.reverse(input);

        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream(input.length);
        GZIPOutputStream gzipStream = new GZIPOutputStream(byteOutput);
        try {
            gzipStream.write(input);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            // On a failed write the stream is closed with the failure attached, and the same
            // throwable is rethrown.
            Closeables.closeFinally(gzipStream, e);
            throw e;
        }
        // Closing writes the gzip trailer, so calling toByteArray before this would give
        // incomplete data.
        gzipStream.close();
        byte[] compressed = byteOutput.toByteArray();

        // Simple XOR cipher
        byte[] xored = new byte[compressed.length];
        int idx = 0;
        for (byte b : compressed) {
            int preIndex = idx++;
            int keyByte;
            // The key slot is the byte's position mod 8, so byte 9 uses the same slot as byte 1.
            switch (preIndex % 8) {
                case 0:
                    keyByte = -54;
                    break;
                case 1:
                    keyByte = -2;
                    break;
                case 2:
                    keyByte = -66;
                    break;
                case 3:
                    keyByte = -17;
                    break;
                case 4:
                    keyByte = 105;
                    break;
                case 5:
                    keyByte = 72;
                    break;
                case 6:
                    keyByte = 20;
                    break;
                default:
                    keyByte = 54;
                    break;
            }
            xored[preIndex] = (byte) ((keyByte ^ b) & 255);
        }
        ArrayUtils.reverse(xored);

        // Prefix "1" written in base 32, followed by the formatted bytes
        Preconditions2.checkRadix(32);
        String prefix = Integer.toString(1, 32);
        return prefix.concat(ArrayUtils.joinBytes(xored, "", new ByteFormatter(3)));
    }
}

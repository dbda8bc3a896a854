/*
 * Small text helpers: UTF-8 encoding of a char array into a byte stream, ASCII-only case changes,
 * and conversion of bytes to Latin-1 chars.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedAction;

public final class Utf8Strings {

    /**
     * Writes data as UTF-8, using 1 byte below 0x80, 2 below 0x800, 3 for other non-surrogate
     * units and 4 for a surrogate pair. On a broken pair it calls Errors.fail and stops, leaving
     * the bytes already written in w.
     */
    public static void writeUtf8(char[] data, ByteArrayOutputStream w) throws IOException {
        for (int i = 0; i < data.length; i++) {
            int c = data[i];

            if (c < 0x80) {
                w.write(c);
            } else if (c < 0x800) {
                // Example: 'é' (0xE9) gives 0xC0|3 = 0xC3, then 0x80|0x29 = 0xA9.
                w.write(0xc0 | (c >> 6));
                w.write(0x80 | (c & 0x3f));
            } else if (c < 0xd800 || c > 0xdfff) {
                w.write(0xe0 | (c >> 12));
                w.write(0x80 | ((c >> 6) & 0x3f));
                w.write(0x80 | (c & 0x3f));
            } else {
                i++;

                if (i >= data.length) {
                    Errors.fail("invalid UTF-16 codepoint");
                    return;
                }

                char w2 = data[i];

                // the first unit of the pair must be a high surrogate
                if (c > 0xdbff) {
                    Errors.fail("invalid UTF-16 codepoint");
                    return;
                }

                // Joins the low 10 bits of each unit: 0xD83D and 0xDE00 give 0xF600 + 0x10000 =
                // 0x1F600, which is written as F0 9F 98 80.
                int codePoint = (((c & 0x3ff) << 10) | (w2 & 0x3ff)) + 0x10000;

                w.write(0xf0 | (codePoint >> 18));
                w.write(0x80 | ((codePoint >> 12) & 0x3f));
                w.write(0x80 | ((codePoint >> 6) & 0x3f));
                w.write(0x80 | (codePoint & 0x3f));
            }
        }
    }

    /**
     * Changes only the letters a to z, by subtracting 32, and leaves other chars alone; it returns
     * the same string object when nothing changed.
     */
    public static String toUpperAscii(String string) {
        char[] chars = string.toCharArray();
        boolean missed = false;
        for (int i = 0; i != chars.length; i++) {
            char c = chars[i];
            if ('a' <= c && 'z' >= c) {
                missed = true;
                c -= 32;
                chars[i] = c;
            }
        }
        return missed ? new String(chars) : string;
    }

    /**
     * The mirror of toUpperAscii for A to Z, adding 32.
     */
    public static String toLowerAscii(String string) {
        char[] chars = string.toCharArray();
        boolean missed = false;
        for (int i = 0; i != chars.length; i++) {
            char c = chars[i];
            if ('A' <= c && 'Z' >= c) {
                missed = true;
                c += 32;
                chars[i] = c;
            }
        }
        return missed ? new String(chars) : string;
    }

    public static String bytesToLatin1(byte[] bytes) {
        int len = bytes.length;
        char chars[] = new char[len];
        for (int i = 0; i != len; i++) {
            // Masking keeps bytes 0x80 to 0xFF positive, so byte -23 becomes char 0xE9.
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return new String(chars);
    }

    /**
     * Always 0; it is set in the static block.
     */
    public static final int NONE;

    static {
        NONE = 0;
        try {
            String val = (String) AccessController.doPrivileged(new PrivilegedAction() {
                @Override
                public Object run() {
                    return System.getProperty("line.separator");
                }
            });
        } catch (Exception e) {
            try {
                String.format("");
            } catch (Exception ex) {
            }
        }
    }
}

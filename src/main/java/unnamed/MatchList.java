/*
 * Holds a byte array and a cursor pos for reading and writing little-endian integers and UTF-8
 * strings. The read and write methods advance pos, while the peek and put methods work at an
 * explicit index and leave pos alone. cache holds a reusable char buffer for readUtf8, which
 * readString uses for inputs up to 2048 bytes and which throws IllegalArgumentException on
 * malformed UTF-8. utf8Length gives the byte count that writeString produces, so a caller can size
 * the buffer first, and xorHash folds a byte range into a start-dependent 64-bit value.
 */
package unnamed;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class MatchList {
    /**
     * The array, a byte array or an int array in mode 1, that the read and write methods index
     * through pos.
     */
    public Serializable buffer;
    /**
     * Holds the char array that readUtf8 reuses between calls; in byte mode it stays null until
     * the first decode.
     */
    public Object cache;
    public int pos;

    /**
     * Mode 1 allocates int arrays for both buffer and cache. Any other mode creates a byte buffer
     * of size bytes and leaves cache for readUtf8 to fill.
     */
    public MatchList(int size, int mode) {
        if (mode != 1) {
            this.cache = null;
            this.buffer = new byte[size];
            this.pos = 0;
        } else {
            this.pos = 0;
            this.cache = new int[size];
            this.buffer = new int[size];
        }
    }

    /**
     * Keeps the given array itself, not a copy, so reads start at pos within the caller's bytes.
     */
    public MatchList(byte[] buffer, int pos) {
        this.cache = null;
        this.buffer = buffer;
        this.pos = pos;
    }

    /**
     * Leaves buffer null and pos 0, so a buffer must be assigned before any read or write.
     */
    public MatchList() {
    }

    /**
     * Counts 1 byte for chars below 128, 2 below 2048, 3 otherwise, and 4 for a surrogate pair.
     * For example, "aé€" gives 1 + 2 + 3 = 6.
     */
    public static int utf8Length(String str) {
        int length = str.length();
        int index = 0;
        int count = 0;
        while (index < length) {
            int next = index + 1;
            char charAt = str.charAt(index);
            if (charAt < 128) {
                count++;
            } else if (charAt < 2048) {
                count += 2;
            } else {
                // 55296..57343 is the surrogate range U+D800..U+DFFF, and the char after it is
                // taken as the pair's other half.
                if (charAt >= 55296 && charAt <= 57343) {
                    // a surrogate pair is encoded in four bytes
                    index += 2;
                    count += 4;
                    continue;
                }
                count += 3;
            }
            index = next;
        }
        return count;
    }

    /**
     * Synchronized, so concurrent calls on one instance cannot share the cache array at the same
     * time. A UTF-8 sequence never yields more chars than it has bytes, but the array holds at
     * most 2048 chars, which is why readString only sends lengths up to 2048 here.
     */
    public final synchronized String readUtf8(int offset, byte[] bytes, int length) {
        char[] out = (char[]) this.cache;
        // The first call allocates 256 chars for short input and 2048 otherwise. An existing cache
        // shorter than length is replaced with a 2048-char array.
        if (out == null) {
            if (length <= 256) {
                out = new char[256];
            } else {
                out = new char[2048];
            }
            this.cache = out;
        } else if (out.length < length) {
            out = new char[2048];
            this.cache = out;
        }
        int end = offset + length;
        int count = 0;
        while (offset < end) {
            int next = offset + 1;
            byte first = bytes[offset];
            // Non-negative signed bytes are ASCII and map straight to one char.
            if (first >= 0) {
                out[count] = (char) first;
                count++;
                offset = next;
                continue;
            }
            int nextCount;
            // Leads 0x80..0xDF are below -32 as signed bytes. The check rejects 0x80..0xC1 (first
            // < -62), which are continuation or overlong leads, and any second byte outside
            // 0x80..0xBF (second > -65).
            if (first < -32) {
                offset += 2;
                byte second = bytes[next];
                if (first < -62 || second > -65) {
                    throw new IllegalArgumentException("Invalid String");
                }
                nextCount = count + 1;
                out[count] = (char) ((second & 63) | ((first & 31) << 6));
            } else {
                if (first >= -16) {
                    byte second = bytes[next];
                    int fourthIndex = offset + 3;
                    byte third = bytes[offset + 2];
                    offset += 4;
                    byte fourth = bytes[fourthIndex];
                    // The shifted sum is zero only for leads 0xF0..0xF4 paired with a second byte
                    // that keeps the code point within U+10000..U+10FFFF. For example, F0 80 gives
                    // -1 and F4 90 gives 1, so both are rejected.
                    if (second > -65 || (((first << 28) + (second + 112)) >> 30) != 0 || third > -65 || fourth > -65) {
                        throw new IllegalArgumentException("Invalid String");
                    }
                    // Joins 3 + 6 + 6 + 6 payload bits. For U+1F600, the high half is 0x7D +
                    // 0xD7C0 = 0xD83D and the low half is 0x200 + 0xDC00 = 0xDE00.
                    int codePoint = ((second & 63) << 12) | ((first & 7) << 18) | ((third & 63) << 6) | (fourth & 63);
                    int lowIndex = count + 1;
                    // split the code point into a surrogate pair
                    out[count] = (char) ((codePoint >>> 10) + 55232);
                    count += 2;
                    out[lowIndex] = (char) ((codePoint & 1023) + 56320);
                    continue;
                }
                // The remaining leads 0xE0..0xEF start a 3-byte sequence.
                int thirdIndex = offset + 2;
                byte second = bytes[next];
                offset += 3;
                byte third = bytes[thirdIndex];
                // E0 needs a second byte of at least 0xA0 to exclude overlong forms, and ED needs
                // one below 0xA0 so that surrogate code points U+D800..U+DFFF are refused.
                if ((first == -32 && second < -96) || (first == -19 && second >= -96) || second > -65 || third > -65) {
                    throw new IllegalArgumentException("Invalid String");
                }
                nextCount = count + 1;
                out[count] = (char) (((second & 63) << 6) | ((first & 15) << 12) | (third & 63));
            }
            count = nextCount;
        }
        // A multibyte sequence that starts just before end reads bytes beyond end and leaves
        // offset past it, so a truncated tail is rejected here.
        if (offset > end) {
            throw new IllegalArgumentException("Invalid String");
        }
        return new String(out, 0, count);
    }

    /**
     * XORs the range as little-endian 8-byte words, then XORs in the 0..7 leftover bytes at shifts
     * 0, 8, 16 and so on. The result is rotated left by 8 bits per (start & 7). For example,
     * length 11 gives one word plus three tail bytes.
     */
    public final long xorHash(int start, int length) {
        long hash = 0;
        if (length <= 0) {
            return 0L;
        }
        int words = length >> 3;
        int rest = length & 7;
        int shift = 0;
        int index = start;
        for (int word = 0; word < words; word++) {
            hash ^= peekLong(index);
            index += 8;
        }
        int restBits = rest << 3;
        while (shift < restBits) {
            hash ^= (((byte[]) this.buffer)[index] & 255L) << shift;
            shift += 8;
            index++;
        }
        // When start is a multiple of 8 the rotation is 0. Java masks long shift counts to 6 bits,
        // so hash >>> 64 equals hash and the value is returned unchanged.
        int rotation = (start & 7) << 3;
        return (hash >>> (64 - rotation)) | (hash << rotation);
    }

    /**
     * Reads a little-endian int at pos and advances pos by 4. The top byte needs no mask because
     * shifting it by 24 pushes its sign-extended bits out of the int.
     */
    public final int readInt() {
        byte[] bytes = (byte[]) this.buffer;
        int start = this.pos;
        int second = start + 1;
        this.pos = second;
        int low = bytes[start] & 255;
        int third = start + 2;
        this.pos = third;
        int shifted = (bytes[second] & 255) << 8;
        int fourth = start + 3;
        this.pos = fourth;
        int combined = shifted | low | ((bytes[third] & 255) << 16);
        this.pos = start + 4;
        return (bytes[fourth] << 24) | combined;
    }

    /**
     * The same little-endian read as readInt, at an explicit index and without moving pos.
     */
    public final int peekInt(int index) {
        byte[] bytes = (byte[]) this.buffer;
        return (bytes[index + 3] << 24) | ((bytes[index + 1] & 255) << 8) | (bytes[index] & 255) | ((bytes[index + 2] & 255) << 16);
    }

    /**
     * Reads 8 little-endian bytes at index without moving pos. Only the top byte skips the 255L
     * mask, since the 56-bit shift drops its sign-extended bits.
     */
    public final long peekLong(int index) {
        byte[] bytes = (byte[]) this.buffer;
        return ((long) bytes[index + 7] << 56) | (bytes[index] & 255L) | ((bytes[index + 1] & 255L) << 8) | ((bytes[index + 2] & 255L) << 16) | ((bytes[index + 3] & 255L) << 24) | ((bytes[index + 4] & 255L) << 32) | ((bytes[index + 5] & 255L) << 40) | ((bytes[index + 6] & 255L) << 48);
    }

    /**
     * Reads a little-endian 16-bit value at pos and advances pos by 2; the high byte's sign
     * becomes the sign of the result.
     */
    public final short readShort() {
        byte[] bytes = (byte[]) this.buffer;
        int start = this.pos;
        int second = start + 1;
        this.pos = second;
        int low = bytes[start] & 255;
        this.pos = start + 2;
        return (short) ((bytes[second] << 8) | low);
    }

    /**
     * A negative length yields null and zero yields "", both without moving pos. Up to 2048 bytes
     * go through readUtf8, which throws on malformed input; longer runs use the JDK decoder, which
     * substitutes replacement chars instead. Either way pos then advances by length.
     */
    public final String readString(int length) {
        String utf8;
        if (length < 0) {
            return null;
        }
        if (length == 0) {
            return "";
        }
        byte[] bytes = (byte[]) this.buffer;
        if (length > 2048) {
            utf8 = new String(bytes, this.pos, length, StandardCharsets.UTF_8);
        } else {
            utf8 = readUtf8(this.pos, bytes, length);
        }
        this.pos += length;
        return utf8;
    }

    /**
     * With a decoder and a positive length, the bytes at pos are copied out, passed to
     * decoder.decode, and the result is decoded as UTF-8 with the same 2048 split. pos advances by
     * the encoded length, not the decoded one; without a decoder this falls back to
     * readString(length).
     */
    public final String readString(ByteDecoder decoder, int length) {
        if (decoder != null && length > 0) {
            byte[] bytes = (byte[]) this.buffer;
            int start = this.pos;
            byte[] decoded = decoder.decode(Arrays.copyOfRange(bytes, start, start + length));
            String utf8 = decoded.length > 2048 ? new String(decoded, StandardCharsets.UTF_8) : readUtf8(0, decoded, decoded.length);
            this.pos += length;
            return utf8;
        }
        return readString(length);
    }

    public final void writeByte(byte value) {
        byte[] bytes = (byte[]) this.buffer;
        int index = this.pos;
        this.pos = index + 1;
        bytes[index] = value;
    }

    /**
     * Copies all of bytes at pos and advances pos by their count; an empty array changes nothing.
     */
    public final void writeBytes(byte[] bytes) {
        int length = bytes.length;
        if (length > 0) {
            System.arraycopy(bytes, 0, (byte[]) this.buffer, this.pos, length);
            this.pos += length;
        }
    }

    /**
     * Writes value little-endian at pos, low byte first, and advances pos by 4; readInt reads it
     * back.
     */
    public final void writeInt(int value) {
        byte[] bytes = (byte[]) this.buffer;
        int start = this.pos;
        int second = start + 1;
        this.pos = second;
        bytes[start] = (byte) value;
        int third = start + 2;
        this.pos = third;
        bytes[second] = (byte) (value >> 8);
        int fourth = start + 3;
        this.pos = fourth;
        bytes[third] = (byte) (value >> 16);
        this.pos = start + 4;
        bytes[fourth] = (byte) (value >> 24);
    }

    /**
     * putInt and putLong write little-endian at a fixed index and leave pos alone, matching
     * peekInt and peekLong.
     */
    public final void putInt(int index, int value) {
        byte[] bytes = (byte[]) this.buffer;
        bytes[index] = (byte) value;
        bytes[index + 1] = (byte) (value >> 8);
        bytes[index + 2] = (byte) (value >> 16);
        bytes[index + 3] = (byte) (value >> 24);
    }

    public final void putLong(int index, long value) {
        byte[] bytes = (byte[]) this.buffer;
        bytes[index] = (byte) value;
        bytes[index + 1] = (byte) (value >> 8);
        bytes[index + 2] = (byte) (value >> 16);
        bytes[index + 3] = (byte) (value >> 24);
        bytes[index + 4] = (byte) (value >> 32);
        bytes[index + 5] = (byte) (value >> 40);
        bytes[index + 6] = (byte) (value >> 48);
        bytes[index + 7] = (byte) (value >> 56);
    }

    /**
     * Encodes str as UTF-8 at pos using the same byte counts as utf8Length, so the buffer needs
     * utf8Length(str) free bytes from pos. Null or empty input writes nothing. For example, 'é'
     * (233) becomes 0xC3 0xA9.
     */
    public final void writeString(String str) {
        if (str != null && !str.isEmpty()) {
            byte[] bytes = (byte[]) this.buffer;
            int out = this.pos;
            int length = str.length();
            int index = 0;
            while (index < length) {
                int next = index + 1;
                char charAt = str.charAt(index);
                if (charAt < 128) {
                    bytes[out] = (byte) charAt;
                    out++;
                } else if (charAt < 2048) {
                    int second = out + 1;
                    bytes[out] = (byte) ((charAt >>> 6) | 192);
                    out += 2;
                    bytes[second] = (byte) ((charAt & 63) | 128);
                } else {
                    if (charAt >= 55296 && charAt <= 57343) {
                        index += 2;
                        // combine the surrogate pair into a code point
                        int codePoint = (charAt << 10) + str.charAt(next) - 56613888;
                        bytes[out] = (byte) ((codePoint >>> 18) | 240);
                        bytes[out + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                        int fourth = out + 3;
                        bytes[out + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                        out += 4;
                        bytes[fourth] = (byte) ((codePoint & 63) | 128);
                        continue;
                    }
                    int second = out + 1;
                    bytes[out] = (byte) ((charAt >>> 12) | 224);
                    int third = out + 2;
                    bytes[second] = (byte) (((charAt >>> 6) & 63) | 128);
                    out += 3;
                    bytes[third] = (byte) ((charAt & 63) | 128);
                }
                index = next;
            }
            // pos is stored once after the loop and ends at the first byte after the encoded text.
            this.pos = out;
        }
    }
}

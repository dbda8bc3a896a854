/*
 * Gathers small helpers on primitive arrays: null-tolerant copies, joining and slicing, reading
 * and writing 32-bit ints in both byte orders, and 257-based hashes. Several methods are plain
 * aliases that hand to one of these, and writeLong passes to BytePacker for the big-endian long
 * layout.
 */
package unnamed;

import java.util.Objects;

/** Copies, joins, slices and hashes of primitive arrays, and big-endian packing. */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static byte[] copy(byte[] data) {
        // A null array gives null back rather than an exception; otherwise the clone is a new
        // array, so changes to it leave the input alone.
        return data == null ? null : data.clone();
    }

    public static short[] copy(short[] data) {
        return data == null ? null : data.clone();
    }

    public static int[] copy(int[] data) {
        return data == null ? null : data.clone();
    }

    public static byte[] copyOf(byte[] data) {
        return copy(data);
    }

    public static byte[] cloneBytes(byte[] data) {
        return copy(data);
    }

    public static byte[] toBytes(byte[] data) {
        return copy(data);
    }

    public static byte[] requireBytes(byte[] data) {
        // Returns the same array, not a copy, and throws NullPointerException on null.
        return Objects.requireNonNull(data);
    }

    /** Joins the arrays in order; null ones are left out. */
    public static byte[] concat(byte[]... parts) {
        // The first pass sums the lengths so the result is sized once; for example {1, 2}, null,
        // {3} gives {1, 2, 3}, and no parts give an empty array.
        int length = 0;
        for (byte[] part : parts) {
            if (part != null) {
                length += part.length;
            }
        }
        byte[] out = new byte[length];
        int off = 0;
        for (byte[] part : parts) {
            if (part != null) {
                System.arraycopy(part, 0, out, off, part.length);
                off += part.length;
            }
        }
        return out;
    }

    /** The bytes from index from up to (not including) index to. */
    public static byte[] slice(int from, byte[] data, int to) {
        int length = to - from;
        if (length < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        byte[] out = new byte[length];
        // When to runs past the data's end, only the bytes that exist are copied and the rest stay
        // zero: from 2 and to 5 on a three-byte array give its last byte, then two zeros.
        System.arraycopy(data, from, out, 0, Math.min(data.length - from, length));
        return out;
    }

    public static byte[] copyRange(int from, byte[] data, int to) {
        return slice(from, data, to);
    }

    public static int readInt(int off, byte[] bs) {
        // The first byte needs no mask, since its sign bits are shifted out by the shift of 24.
        return bs[off] << 24 | (bs[off + 1] & 0xFF) << 16 | (bs[off + 2] & 0xFF) << 8 | bs[off + 3] & 0xFF;
    }

    public static void writeInt(int off, byte[] bs, int n) {
        bs[off] = (byte) (n >>> 24);
        bs[off + 1] = (byte) (n >>> 16);
        bs[off + 2] = (byte) (n >>> 8);
        bs[off + 3] = (byte) n;
    }

    public static int readLeInt(int off, byte[] bs) {
        return bs[off] & 0xFF | (bs[off + 1] & 0xFF) << 8 | (bs[off + 2] & 0xFF) << 16 | bs[off + 3] << 24;
    }

    public static void writeLeInt(int off, byte[] bs, int n) {
        bs[off] = (byte) n;
        bs[off + 1] = (byte) (n >>> 8);
        bs[off + 2] = (byte) (n >>> 16);
        bs[off + 3] = (byte) (n >>> 24);
    }

    public static void writeLong(long n, byte[] bs, int off) {
        BytePacker.longToBigEndian(n, bs, off);
    }

    public static int hash(byte[] data) {
        if (data == null) {
            return 0;
        }
        int i = data.length;
        // Starting at length plus one keeps an empty array (hash 1) apart from null (hash 0);
        // bytes go in from last to first, signed, so {1} gives 2 * 257 ^ 1 = 515.
        int hc = i + 1;
        while (--i >= 0) {
            hc *= 257;
            hc ^= data[i];
        }
        return hc;
    }

    public static int hashOf(byte[] data) {
        return hash(data);
    }

    public static int hashBytes(byte[] data) {
        return hash(data);
    }

    public static int arrayHash(int[] data) {
        if (data == null) {
            return 0;
        }
        return hash(data.length, data);
    }

    /** Hash of the first len ints. */
    public static int hash(int len, int[] data) {
        int hc = len + 1;
        int i = len;
        while (--i >= 0) {
            hc *= 257;
            hc ^= data[i];
        }
        return hc;
    }

    public static int hashOf(int len, int[] data) {
        return hash(len, data);
    }

    public static int hashInts(int len, int[] data) {
        return hash(len, data);
    }

    public static int hashWords(int[] data, int len) {
        return hash(len, data);
    }

    /** Hash of the first len longs. */
    public static int hash(long[] data, int len) {
        int hc = len + 1;
        int i = len;
        while (--i >= 0) {
            long di = data[i];
            hc *= 257;
            // Each long feeds its low half and then its high half through the same multiply and
            // XOR step.
            hc ^= (int) di;
            hc *= 257;
            hc ^= (int) (di >>> 32);
        }
        return hc;
    }
}

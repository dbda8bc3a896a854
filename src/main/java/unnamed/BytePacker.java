/*
 * Packs a 64-bit value into eight bytes at off, most significant first, and reads eight such bytes
 * back; the two methods undo each other.
 */
package unnamed;

/** Big-endian packing of 64-bit words. */
public final class BytePacker {
    private BytePacker() {
    }

    public static void longToBigEndian(long n, byte[] bs, int off) {
        for (int i = 7; i >= 0; i--) {
            bs[off + i] = (byte) n;
            n >>>= 8;
        }
    }

    public static long bigEndianToLong(byte[] bs, int off) {
        long n = 0;
        for (int i = 0; i < 8; i++) {
            n = n << 8 | (bs[off + i] & 0xFF);
        }
        return n;
    }
}

/*
 * Packs and unpacks integers in byte arrays, and adds words with int wraparound.
 */
package unnamed;

/** Word arithmetic, big-endian packing of ints and little-endian packing of longs. */
public final class BigIntegers {
    private BigIntegers() {
    }

    public static void intToBigEndian(int n, byte[] bs, int off) {
        // Most significant byte first: 0x01020304 becomes 01 02 03 04 at off.
        bs[off] = (byte) (n >>> 24);
        bs[off + 1] = (byte) (n >>> 16);
        bs[off + 2] = (byte) (n >>> 8);
        bs[off + 3] = (byte) n;
    }

    public static int bigEndianToInt(int off, byte[] bs) {
        // The first byte needs no mask, because the 24-bit shift pushes its sign bits out.
        return bs[off] << 24 | (bs[off + 1] & 0xFF) << 16 | (bs[off + 2] & 0xFF) << 8 | bs[off + 3] & 0xFF;
    }

    public static void writeLong(long n, byte[] bs, int off) {
        for (int i = 0; i < 8; i++) {
            // Least significant byte first, eight bytes: 0x0102 writes 02 01 and then six zeros.
            bs[off + i] = (byte) n;
            n >>>= 8;
        }
    }

    public static int add4(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}

/*
 * Fills two byte tables once, when the class initializes, by running the bitwise routines below on
 * eight byte lanes packed into one long. sliceTable gets a 256-entry row for each nonzero first
 * operand, from gf2Multiply, and sbox gets 256 entries from a chain of gf2Invert and gf2Multiply
 * calls. BigIntegers.writeLong spreads each long result over eight consecutive table bytes.
 */
package unnamed;

// Lookup tables built with bitsliced field arithmetic, eight byte lanes per long.
public final class BitslicedSboxTables {
    public static final byte[][] sliceTable;
    public static final byte[] sbox;

    public static long gf2MultiplyLow(long a, long b) {
        long both = a & b;
        long mixed = (a << 1 & b ^ b << 1 & a) & 0xAAAAAAAAAAAAAAAAL ^ both ^ (both & 0xAAAAAAAAAAAAAAAAL) >>> 1;
        long low = 0x3333333333333333L & mixed;
        long x = (a ^ a << 2) & 0xCCCCCCCCCCCCCCCCL ^ (mixed & 0xCCCCCCCCCCCCCCCCL) >>> 2;
        long y = (b ^ b << 2) & 0xCCCCCCCCCCCCCCCCL ^ 0x2222222222222222L;
        long xy = x & y;
        return (xy & 0xAAAAAAAAAAAAAAAAL) >>> 1 ^ (xy ^ (x << 1 & y ^ y << 1 & x) & 0xAAAAAAAAAAAAAAAAL) ^ low << 2
                ^ low;
    }

    /**
     * Works per byte lane: gf2MultiplyLow on the full inputs gives a product whose low nibbles are
     * kept. A second gf2MultiplyLow on the high-nibble parts, mixed with that product's high
     * nibbles, is then combined with those kept low nibbles, both shifted up by 4 and in place.
     */
    public static long gf2Multiply(long a, long b) {
        long product = gf2MultiplyLow(a, b);
        long low = 0x0F0F0F0F0F0F0F0FL & product;
        return gf2MultiplyLow((a ^ a << 4) & 0xF0F0F0F0F0F0F0F0L ^ (product & 0xF0F0F0F0F0F0F0F0L) >>> 4,
                (b ^ b << 4) & 0xF0F0F0F0F0F0F0F0L ^ 0x0808080808080808L) ^ low << 4 ^ low;
    }

    static {
        // The loop below starts at i = 1, so row 0 of sliceTable is never written and stays all
        // zero.
        sliceTable = new byte[256][256];
        sbox = new byte[256];
        // Holds the row index in every byte lane, e.g. 0x0202020202020202 for row 2, so one
        // gf2Multiply call covers eight columns.
        long test = 0x0101010101010101L;
        long constA;
        int i = 1;
        while (true) {
            // Reset at the top of every pass, including the pass that breaks, so after the loop
            // constA again holds lane bytes 0 to 7, where the sbox loop starts.
            constA = 0x0706050403020100L;
            if (i > 255) {
                break;
            }
            for (int j = 0; j < 256; j += 8) {
                long product = gf2Multiply(test, constA);
                BigIntegers.writeLong(product, sliceTable[i], j);
                // Raises every lane by 8, so the next call covers columns j+8 to j+15.
                constA += 0x0808080808080808L;
            }
            test += 0x0101010101010101L;
            i++;
        }
        long value = constA;
        for (int k = 0; k < 256; k += 8) {
            long inv1 = gf2Invert(value);
            long inv2 = gf2Invert(inv1);
            long inv3 = gf2Invert(inv2);
            long combined = gf2Multiply(gf2Multiply(inv2, inv1), inv3);
            long result = gf2Invert(gf2Invert(gf2Invert(combined)));
            long sboxResult = gf2Multiply(inv1, gf2Invert(gf2Multiply(result, combined)));
            BigIntegers.writeLong(sboxResult, sbox, k);
            value += 0x0808080808080808L;
        }
    }

    public static long gf2Invert(long a) {
        long folded = a ^ (a & 0xAAAAAAAAAAAAAAAAL) >>> 1;
        long high = 0x8888888888888888L & folded;
        long result = folded ^ ((0x4444444444444444L & folded) << 1 ^ high ^ high >>> 1) >>> 2;
        long top = 0xC0C0C0C0C0C0C0C0L & result;
        long topShifted = top >>> 2;
        long mixed = (0x3030303030303030L & result) << 2 ^ top ^ topShifted;
        long odd = 0xAAAAAAAAAAAAAAAAL & mixed;
        return result ^ (odd >>> 1 ^ ((0x5555555555555555L & mixed) << 1 ^ odd) ^ topShifted) >>> 4;
    }
}

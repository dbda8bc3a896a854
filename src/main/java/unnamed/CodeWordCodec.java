/*
 * Arithmetic on 12-bit values as polynomials over GF(2) modulo x^12 + x^3 + 1. encodeWord reduces,
 * encodeShort squares, multiply multiplies, and encode chains these steps to invert a value.
 */
package unnamed;

public final class CodeWordCodec extends GaloisFieldCodec {
    /**
     * Folds bits 12–23 back down using x^12 = x^3 + 1, twice, because the first fold can push bits
     * 21–23 into positions 12–14; any input under 24 bits comes out below 4096.
     */
    public final short encodeWord(int missileNumber) {
        return (short) (((((missileNumber & 4095) ^ (missileNumber >>> 12)) ^ ((2093056 & missileNumber) >>> 9)) ^ ((14680064 & missileNumber) >>> 18)) ^ (missileNumber >>> 21));
    }

    public final short encodeShort(short missileNumber) {
        // Spreading the 16 bits onto even positions squares the polynomial, since cross terms
        // cancel in GF(2).
        return encodeWord(org.bouncycastle.math.raw.Interleave.expand16to32(missileNumber));
    }

    // Fixed chain of encodeShort and multiply steps applied to the input.
    @Override
    public final short encode(short missileNumber) {
        // Exponents run 3, 15, 255, 1023, 2047, then 4094; with 4095 nonzero elements, a^4094 is
        // the inverse of a, and 0 stays 0.
        short missileNumber2 = multiply(encodeShort(missileNumber), missileNumber);
        short missileNumber3 = multiply(encodeShort(encodeShort(missileNumber2)), missileNumber2);
        return encodeShort(multiply(encodeShort(multiply(encodeShort(encodeShort(multiply(encodeShort(encodeShort(encodeShort(encodeShort(missileNumber3)))), missileNumber3))), missileNumber2)), missileNumber));
    }

    @Override
    public final short multiply(short missileNumber1, short missileNumber2) {
        // Carry-less product: each set bit i below 12 in missileNumber2 XORs missileNumber1
        // shifted left by i into prod.
        int prod = (missileNumber2 & 1) * missileNumber1;
        for (int i = 1; i < 12; i++) {
            prod ^= ((1 << i) & missileNumber2) * missileNumber1;
        }
        return encodeWord(prod);
    }

    public CodeWordCodec() {
        super(0);
    }
}

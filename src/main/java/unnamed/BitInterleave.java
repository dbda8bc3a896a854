package unnamed;

import org.bouncycastle.math.raw.Interleave;

/** Bit spreading and gathering for squares and square roots in binary fields; hands on to Bouncy Castle's Interleave. */
public final class BitInterleave {
    private BitInterleave() {
    }

    /** Spreads the bits of count words of x over 2 * count words of zz (the square before reduction). */
    public static void interleave(long[] x, int count, long[] zz) {
        Interleave.expand64To128(x, 0, count, zz, 0);
    }

    public static void expand(long[] x, int count, long[] zz) {
        interleave(x, count, zz);
    }

    public static void shiftLeftWords(long[] x, int count, long[] zz) {
        interleave(x, count, zz);
    }

    /** Gathers the even bits of x into its low half and the odd bits into its high half. */
    public static long unshuffle(long x) {
        return Interleave.unshuffle(x);
    }

    public static long interleave(long x) {
        return unshuffle(x);
    }

    public static long spread(long x) {
        return unshuffle(x);
    }

    public static long spreadBits(long x) {
        return unshuffle(x);
    }
}

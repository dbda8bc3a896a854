package unnamed;

import java.util.Arrays;

/**
 * The probability tables of an LZMA match-length coder (SizeTableSizer reads through them): two choice bits,
 * a low and a mid tree of 8 symbols per position state (16 states), and a high tree of 256 symbols. Every
 * probability starts at one half (1024 of 2048).
 */
public abstract class LengthCoder {
    public final short[] choice = new short[2];
    public final short[][] low = new short[16][8];
    public final short[][] mid = new short[16][8];
    public final short[] high = new short[256];

    public LengthCoder() {
        Arrays.fill(choice, (short) 1024);
        for (int i = 0; i < low.length; i++) {
            Arrays.fill(low[i], (short) 1024);
            Arrays.fill(mid[i], (short) 1024);
        }
        Arrays.fill(high, (short) 1024);
    }
}

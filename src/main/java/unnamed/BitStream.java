package unnamed;

import java.io.IOException;

/**
 * An LZMA range decoder: readFlag decodes one bit against an adaptive probability (11-bit model, moved by 1/32
 * each time), readValue a bit tree of probs.length symbols. How the compressed bytes come in (normalize) is
 * lost in this copy.
 */
public abstract class BitStream {
    public int range;
    public int code;

    /** Shifts in the next compressed byte when the range has become too small. */
    public abstract void normalize() throws IOException;

    public final int readFlag(short[] probs, int index) throws IOException {
        normalize();
        int prob = probs[index];
        int bound = (range >>> 11) * prob;
        // code and bound compare as unsigned 32-bit numbers.
        if ((code ^ 0x80000000) < (bound ^ 0x80000000)) {
            range = bound;
            probs[index] = (short) (prob + ((2048 - prob) >>> 5));
            return 0;
        }
        range -= bound;
        code -= bound;
        probs[index] = (short) (prob - (prob >>> 5));
        return 1;
    }

    public final int readValue(short[] probs) throws IOException {
        int symbol = 1;
        do {
            symbol = (symbol << 1) | readFlag(probs, symbol);
        } while (symbol < probs.length);
        return symbol - probs.length;
    }
}

/*
 * Block hash with a 32-byte result. Big-endian 32-bit words are gathered into a 16-word block, and
 * when it fills, a 64-round compression (processPadding) mixes it into an eight-word chaining
 * state. processLength writes trailing zero words and the 64-bit bit length; doFinal outputs the
 * state after the inherited finish step, then resets. xBufOff2 counts the words held and returns
 * to zero on every compression and reset.
 */
package unnamed;

public final class SM3Digest
        extends BlockDigest {
    public static final int[] roundConstants = new int[64];
    public int xBufOff2;
    public int[] state;
    public int[] words;
    public int[] expandedWords;

    static {
        int i;
        int[] table;
        for (i = 0; i < 16; ++i) {
            table = roundConstants;
            // Each constant is a base value rotated left by the round number mod 32; at i = 0 the
            // shift by 32 is masked to 0 in Java, so the entry is the base value itself.
            table[i] = 2043430169 << i | 2043430169 >>> 32 - i;
        }
        for (i = 16; i < 64; ++i) {
            table = roundConstants;
            table[i] = 2055708042 << i % 32 | 2055708042 >>> 32 - i % 32;
        }
    }

    public SM3Digest() {
        this(DigestPurpose.ANY);
    }

    public SM3Digest(DigestPurpose purpose) {
        super(purpose);
        // The arrays must exist before reset, which writes into state.
        state = new int[8];
        words = new int[16];
        expandedWords = new int[68];
        CryptoConstraints.check(DigestProperties.of(this));
        this.reset();
    }

    public SM3Digest(BlockDigest other) {
        super(other);
    }

    @Override
    public void processPadding() {
        int[] state = this.state;
        int[] w = this.expandedWords;
        for (int j = 0; j < 16; ++j) {
            w[j] = this.words[j];
        }
        // Expands the 16 block words to 68, because the 64 rounds read w[j + 4] up to index 67.
        for (int j = 16; j < 68; ++j) {
            int w3 = w[j - 3];
            int w13 = w[j - 13];
            int p = (w3 >>> 17 | w3 << 15) ^ (w[j - 16] ^ w[j - 9]);
            w[j] = p ^ (p << 15 | p >>> 17) ^ (p << 23 | p >>> 9) ^ (w13 >>> 25 | w13 << 7) ^ w[j - 6];
        }
        int a = state[0];
        int b = state[1];
        int c = state[2];
        int d = state[3];
        int e = state[4];
        int f = state[5];
        int g = state[6];
        int h = state[7];
        for (int j = 0; j < 16; ++j) {
            int a12 = a << 12 | a >>> 20;
            int sum = a12 + e + roundConstants[j];
            int ss1 = sum << 7 | sum >>> 25;
            int wj = w[j];
            int tt1 = BigIntegers.add4(a ^ b ^ c, d, ss1 ^ a12, wj ^ w[j + 4]);
            int tt2 = BigIntegers.add4(e ^ f ^ g, h, ss1, wj);
            int f19 = f << 19 | f >>> 13;
            d = c;
            f = e;
            e = tt2 ^ (tt2 << 9 | tt2 >>> 23) ^ (tt2 << 17 | tt2 >>> 15);
            c = b << 9 | b >>> 23;
            h = g;
            g = f19;
            b = a;
            a = tt1;
        }
        // From round 16 the XOR mixing gives way to the majority of a, b, c and a choice between f
        // and g driven by e.
        for (int j = 16; j < 64; ++j) {
            int a12 = a << 12 | a >>> 20;
            int sum = a12 + e + roundConstants[j];
            int ss1 = sum >>> 25 | sum << 7;
            int wj = w[j];
            int tt1 = BigIntegers.add4((b | c) & a | b & c, d, a12 ^ ss1, w[j + 4] ^ wj);
            int tt2 = BigIntegers.add4(e & f | ~e & g, h, ss1, wj);
            int f19 = f << 19 | f >>> 13;
            d = c;
            f = e;
            e = tt2 ^ (tt2 << 9 | tt2 >>> 23) ^ (tt2 << 17 | tt2 >>> 15);
            c = b >>> 23 | b << 9;
            h = g;
            b = a;
            g = f19;
            a = tt1;
        }
        // The working values are XORed into the chaining state, not added.
        state[0] ^= a;
        state[1] ^= b;
        state[2] ^= c;
        state[3] ^= d;
        state[4] ^= e;
        state[5] ^= f;
        state[6] ^= g;
        state[7] ^= h;
        this.xBufOff2 = 0;
    }

    @Override
    public void copyFrom(CopyableState other) {
        // expandedWords is not copied because each compression rebuilds it from words.
        SM3Digest otherDigest = (SM3Digest) other;
        this.copyIn(otherDigest);
        System.arraycopy(otherDigest.state, 0, this.state, 0, this.state.length);
        System.arraycopy(otherDigest.words, 0, this.words, 0, this.words.length);
        this.xBufOff2 = otherDigest.xBufOff2;
    }

    @Override
    public CopyableState copy() {
        // This constructor only runs super, so the arrays are null until allocated here.
        SM3Digest copyDigest = new SM3Digest(this);
        copyDigest.state = new int[8];
        copyDigest.words = new int[16];
        copyDigest.expandedWords = new int[68];
        CryptoConstraints.check(DigestProperties.of(copyDigest));
        System.arraycopy(this.state, 0, copyDigest.state, 0, copyDigest.state.length);
        System.arraycopy(this.words, 0, copyDigest.words, 0, copyDigest.words.length);
        copyDigest.xBufOff2 = this.xBufOff2;
        return copyDigest;
    }

    @Override
    public String getAlgorithmName() {
        return "";
    }

    @Override
    public int getDigestSize() {
        return 32;
    }

    @Override
    public int doFinal(byte[] out, int offset) {
        this.finish();
        int[] state = this.state;
        // Eight state words of four big-endian bytes each fill 32 bytes from offset, so out needs
        // that much room.
        for (int i = 0; i < state.length; ++i) {
            BigIntegers.intToBigEndian(state[i], out, offset);
            offset += 4;
        }
        this.reset();
        return 32;
    }

    @Override
    public void processBlock(int offset, byte[] input) {
        // Each call consumes four bytes at offset as one big-endian word; the sixteenth word
        // triggers compression.
        this.words[this.xBufOff2++] = BigIntegers.bigEndianToInt(offset, input);
        if (this.xBufOff2 >= 16) {
            this.processPadding();
        }
    }

    @Override
    public void processLength(long bitLength) {
        int[] words = this.words;
        // With 15 words held, word 15 is zeroed and the block compressed, since no room is left
        // for the length; the zero fill then restarts at word 0.
        if (this.xBufOff2 > 14) {
            words[this.xBufOff2] = 0;
            this.xBufOff2 = this.xBufOff2 + 1;
            this.processPadding();
        }
        while (this.xBufOff2 < 14) {
            words[this.xBufOff2] = 0;
            this.xBufOff2 = this.xBufOff2 + 1;
        }
        // Words 14 and 15 take the high and low halves of bitLength; the index ends at 16, with
        // compression left to the caller.
        int offset = this.xBufOff2;
        this.xBufOff2 = offset + 1;
        words[offset] = (int) (bitLength >>> 32);
        this.xBufOff2 = offset + 2;
        words[offset + 1] = (int) bitLength;
    }

    @Override
    public void reset() {
        super.reset();
        this.state[0] = 1937774191;
        this.state[1] = 1226093241;
        this.state[2] = 388252375;
        this.state[3] = -628488704;
        this.state[4] = -1452330820;
        this.state[5] = 372324522;
        this.state[6] = -477237683;
        this.state[7] = -1325724082;
        this.xBufOff2 = 0;
    }
}

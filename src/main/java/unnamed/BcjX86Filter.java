/*
 * Rewrites branch targets in a byte buffer in place, turning them into offsets relative to the
 * running stream position; mode 0 works on 16-byte bundles and any other mode on 4-byte words.
 * read handles only whole units, returns the number of bytes handled and adds it to position, so
 * the caller must pass an unhandled tail again on the next call.
 */
package unnamed;

public final class BcjX86Filter implements BytesReader {

    final public int mode;

    /**
     * Stream offset of bytes[n] at each call; targets are computed from it, so calls must follow
     * stream order.
     */
    public int position;

    public BcjX86Filter(int mode){
        this.mode = mode;
    }

    @Override
    public final int read(int n, final byte[] bytes, final int n2) {
        switch (this.mode) {
        case 0:
            // Start of the last whole bundle: with n=0 and n2=40, bundles 0 and 16 are done, 32 is
            // returned and 8 bytes wait for the next call.
            final int n3 = n + n2 - 16;
            int i;
            int shiftIdx;
            int branchInstruction;
            long bitString;
            long l2;
            int srcDst16;
            for (i = n; i <= n3; i += 16) {
                final int n4 = bytes[i] & 0x1F;
                // The low 5 template bits select a mask of slots to check, e.g. 0x16 gives 7 (all
                // three slots) and 0x10 gives 4 (third slot only).
                final int n5 = BcjX86Filter.lookupTable[n4];
                for (int j = 0, shiftIdx2 = 5; j < 3; ++j, shiftIdx2 += 41) {
                    if ((n5 >>> j & 0x1) != 0) {
                        shiftIdx = shiftIdx2 >>> 3;
                        final int n6 = shiftIdx2 & 0x7;
                        long n7 = 0L;
                        for (int k = 0; k < 6; ++k) {
                            n7 |= ((long)bytes[i + shiftIdx + k] & 0xFFL) << 8 * k;
                        }
                        final long n8 = n7 >>> n6;
                        // Matching slots hold a 21-bit immediate, which is scaled by 16 to a byte
                        // target.
                        if ((n8 >>> 37 & 0xF) == 0x5L && (n8 >>> 9 & 0x7L) == 0x0L) {
                            bitString = n8;
                            branchInstruction = (((int)(bitString >>> 13 & 0xFFFFFL) | (int)(bitString >>> 36 & 0x1L) << 20) << 4);
                            branchInstruction -= (this.position + i - n);
                            bitString &= ~0x11FFFFE000L;
                            l2 = (long)(branchInstruction >>> 4);
                            bitString |= (l2 & 0xFFFFFL) << 13;
                            bitString |= (l2 & 0x100000L) << 16;
                            bitString <<= n6;
                            bitString |= n7 & ((1 << n6) - 1);
                            for (int l3 = 0; l3 < 6; ++l3) {
                                bytes[i + shiftIdx + l3] = (byte)(bitString >>> 8 * l3);
                            }
                        }
                    }
                }
            }
            n = i - n;
            this.position += n;
            return n;
        default:
            final int n9 = n + n2 - 4;
            int m = n;
            int srcVal4;
            while (true) {
                if (m > n9) {
                    break;
                }
                if ((bytes[m] == 64 && (bytes[m + 1] & 0xC0) == 0x0) || (bytes[m] == 127 && (bytes[m + 1] & 0xC0) == 0xC0)) {
                    srcDst16 = ByteUtils.readInt(m, bytes);
                    shiftIdx = this.position + m - n;
                    // Offsets here count 4-byte words: at stream offset 8 the value drops by 2, is
                    // cut to 23 signed bits and gets bit 30 set.
                    srcVal4 = -(shiftIdx >>> 2) + srcDst16;
                    srcDst16 = srcVal4;
                    srcDst16 = srcDst16 << 9;
                    srcDst16 >>= 9;
                    srcDst16 &= 0x3FFFFFFF;
                    srcDst16 |= 0x40000000;
                    ByteUtils.writeInt(m, bytes, srcDst16);
                }
                m += 4;
            }
            m = m - n;
            this.position += m;
            return m;
        }
    }

    public static final int[] lookupTable = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 4, 6, 6, 0, 0, 7, 7, 4, 4, 0, 0, 4, 4, 0, 0};

}

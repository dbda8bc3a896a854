/*
 * Derives key bytes PBKDF2-style from an HMAC over the given digest. The inherited bytes serve as
 * the HMAC key, iv as the salt and length as the iteration count. Sizes reach the public methods
 * in bits and are divided by 8.
 */
package unnamed;

public final class Pbkdf2Generator extends CharEncoder2 {
    public final HmacEngine digest;
    public final byte[] buffer;

    public Pbkdf2Generator(BlockDigest2 blockDigest) {
        super();
        HmacEngine hmac = new HmacEngine(blockDigest);
        this.digest = hmac;
        // One MAC-sized scratch buffer, reused across every block and iteration.
        this.buffer = new byte[hmac.macSize];
    }

    @Override // unnamed.CharEncoder2
    public final ByteStream getInputPort(int i) {
        return getOutputPort(i);
    }

    @Override // unnamed.CharEncoder2
    public final ByteStream getOutputPort(int i) {
        int i2 = i / 8;
        byte[] bArrDeriveBlocks = deriveBlocks(i2);
        return new ByteStream(bArrDeriveBlocks, 0, i2);
    }

    @Override // unnamed.CharEncoder2
    public final ParamsWithIv getSlice(int i, int i2) {
        int i3 = i / 8;
        int i4 = i2 / 8;
        byte[] bArrDeriveBlocks = deriveBlocks(i3 + i4);
        // Key and IV come from one derived stream, key first. For a 256-bit key and a 128-bit IV,
        // 48 bytes are derived: bytes 0 to 31 form the key and 32 to 47 the IV.
        return new ParamsWithIv(new ByteStream(bArrDeriveBlocks, 0, i3), bArrDeriveBlocks, i3, i4);
    }

    public final byte[] deriveBlocks(int i) {
        HmacEngine hmac = this.digest;
        int i3 = hmac.macSize;
        // Rounds up to whole MAC blocks. With a 20-byte MAC and 32 bytes wanted, (32 + 19) / 20
        // gives 2 blocks, so 40 bytes are produced and callers read only the first 32.
        int i4 = (i + i3) - 1;
        byte[] bArr = new byte[4];
        byte[] bArr2 = new byte[(i4 / i3) * i3];
        hmac.init(new ByteStream(this.bytes));
        int i5 = i4 / i3;
        int i6 = 0;
        for (int i7 = 1; i7 <= i5; i7++) {
            // increment the big-endian block counter
            for (int i8 = 3; ++bArr[i8] == 0; i8--) {
            }
            byte[] bArr3 = this.iv;
            int i9 = this.length;
            if (i9 == 0) {
                throw new IllegalArgumentException("iteration count must be at least 1.");
            }
            byte[] bArr4 = this.buffer;
            if (bArr3 != null) {
                hmac.update(bArr3, 0, bArr3.length);
            }
            // The first round MACs the salt followed by the 4-byte big-endian block index, which
            // starts at 1.
            hmac.update(bArr, 0, bArr.length);
            hmac.doFinal(bArr4, 0);
            System.arraycopy(bArr4, 0, bArr2, i6, bArr4.length);
            // Each further iteration MACs the previous output and XORs it into the block, so the
            // block ends as U1 xor U2 xor ... for its index.
            for (int i10 = 1; i10 < i9; i10++) {
                hmac.update(bArr4, 0, bArr4.length);
                hmac.doFinal(bArr4, 0);
                for (int i11 = 0; i11 != bArr4.length; i11++) {
                    int i12 = i6 + i11;
                    bArr2[i12] = (byte) (bArr2[i12] ^ bArr4[i11]);
                }
            }
            i6 += i3;
        }
        return bArr2;
    }
}

/*
 * Derives key bytes from the inherited bytes and iv by hashing them once and then rehashing the
 * result, so the inherited length sets the total number of digest rounds. One digest block is the
 * upper limit: key requests, or key plus IV requests, that need more bytes than the digest size
 * are reported as errors.
 */
package unnamed;

public final class PasswordKeyGenerator extends CharEncoder2 {
    public final Digest digest;

    public PasswordKeyGenerator(Digest pkcs5s1KeyGenerator) {
        this.digest = pkcs5s1KeyGenerator;
    }

    /**
     * Input and output derivation are the same here.
     */
    @Override
    public final ByteStream getInputPort(int i) {
        return getOutputPort(i);
    }

    @Override
    public final ByteStream getOutputPort(int i) {
        // Bits become bytes with truncation, e.g. 128 gives 16 and 127 gives 15.
        int i2 = i / 8;
        // E.g. a 20-byte digest allows up to 160 bits.
        if (i2 <= this.digest.getDigestSize()) {
            byte[] block = generateBlock();
            return new ByteStream(block, 0, i2);
        }
        // Reports the byte count in the error message.
        Errors.fail(Joiner.join(i2, "Can't generate a derived key ", " bytes long."));
        return null;
    }

    @Override
    public final ParamsWithIv getSlice(int i, int i2) {
        // Key and IV both come from one block, so their byte counts together must fit the digest
        // size, e.g. 64 + 64 bits needs 16 of 20 bytes.
        int i3 = i / 8;
        int i4 = i2 / 8;
        if (i3 + i4 <= this.digest.getDigestSize()) {
            byte[] block = generateBlock();
            // The key uses the block's first i3 bytes, and the block with offset i3 and length i4
            // is passed for the IV.
            return new ParamsWithIv(new ByteStream(block, 0, i3), block, i3, i4);
        }
        Errors.fail(Joiner.join(i3 + i4, "Can't generate a derived key ", " bytes long."));
        return null;
    }

    /**
     * Returns a new array each call; with length 1000 the digest is applied once to the inputs and
     * then 999 more times to its own output.
     */
    public final byte[] generateBlock() {
        Digest digest = this.digest;
        int size = digest.getDigestSize();
        byte[] bArr = new byte[size];
        byte[] firstBytes = this.bytes;
        // The bytes are hashed before the iv, and this order decides the result.
        digest.update(firstBytes, 0, firstBytes.length);
        byte[] secondBytes = this.iv;
        digest.update(secondBytes, 0, secondBytes.length);
        digest.doFinal(bArr, 0);
        // For a length of 1 or less the loop does nothing, so one round is done.
        for (int i = 1; i < this.length; i++) {
            digest.update(bArr, 0, size);
            digest.doFinal(bArr, 0);
        }
        return bArr;
    }
}

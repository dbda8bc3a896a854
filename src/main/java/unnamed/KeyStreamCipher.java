/*
 * Derives key and IV bytes by chaining MD5 digests over the inherited bytes and iv arrays, 16
 * bytes per round, and serves them through the CharEncoder2 port and slice calls. Input and output
 * ports return the same derived stream.
 */
package unnamed;

public final class KeyStreamCipher extends CharEncoder2 {
    /**
     * One digest instance is reused by every call, so calls on one object must not overlap.
     */
    public final org.bouncycastle.crypto.digests.MD5Digest digest;

    public KeyStreamCipher() {
        // The copy first read a lost config class here (its class set-up); Bouncy Castle's MD5
        // digest runs its own services check when made.
        this.digest = new org.bouncycastle.crypto.digests.MD5Digest();
    }

    @Override
    public final ByteStream getOutputPort(int lengthInBits) {
        // Bit lengths are divided by 8 with truncation, so 100 bits gives 12 bytes.
        int lengthInBytes = lengthInBits / 8;
        byte[] keyStream = generateKeyStream(lengthInBytes);
        return new ByteStream(keyStream, 0, lengthInBytes);
    }

    @Override
    public final ByteStream getInputPort(int lengthInBits) {
        return getOutputPort(lengthInBits);
    }

    // Hashes password and salt repeatedly, each round seeded with the previous digest.
    public final byte[] generateKeyStream(int length) {
        org.bouncycastle.crypto.digests.MD5Digest digest = this.digest;
        digest.getClass();
        byte[] input = new byte[16];
        byte[] output = new byte[length];
        int outputOffset = 0;
        while (true) {
            digest.update(this.bytes, 0, this.bytes.length);
            digest.update(this.iv, 0, this.iv.length);
            digest.doFinal(input, 0);
            // Each round adds at most 16 bytes; for 40 requested bytes the rounds copy 16, 16 and
            // then 8.
            int bytesToCopy = length > input.length ? input.length : length;
            System.arraycopy(input, 0, output, outputOffset, bytesToCopy);
            outputOffset += bytesToCopy;
            length -= bytesToCopy;
            if (length == 0) {
                return output;
            }
            digest.reset();
            // The next round hashes the previous digest followed again by bytes and iv.
            digest.update(input, 0, input.length);
        }
    }

    @Override
    public final ParamsWithIv getSlice(int keyLengthInBits, int ivLengthInBits) {
        int keyLengthInBytes = keyLengthInBits / 8;
        int ivLengthInBytes = ivLengthInBits / 8;
        // Key and IV come from one stream, the key first and the IV directly after; a 256-bit key
        // with a 128-bit IV takes 48 bytes, three rounds.
        byte[] keyStream = generateKeyStream(keyLengthInBytes + ivLengthInBytes);
        return new ParamsWithIv(new ByteStream(keyStream, 0, keyLengthInBytes),
                keyStream, keyLengthInBytes, ivLengthInBytes);
    }
}

/*
 * Computes HMAC over a shared block digest: init keys it, update feeds bytes, and doFinal writes
 * the tag and re-keys, so later messages need no new init.
 */
package unnamed;

/** HMAC (RFC 2104) over a block digest: H((K ^ opad) || H((K ^ ipad) || m)). */
public final class HmacEngine {
    private static final byte IPAD = (byte) 0x36;
    private static final byte OPAD = (byte) 0x5C;

    public final BlockDigest2 digest;
    public final int macSize;
    private final int blockLength;
    private final byte[] inputPad;
    private final byte[] outputBuf;

    public HmacEngine(BlockDigest2 digest) {
        this.digest = digest;
        this.macSize = digest.getDigestSize();
        this.blockLength = digest.getByteLength();
        this.inputPad = new byte[blockLength];
        this.outputBuf = new byte[blockLength + macSize];
    }

    public void init(ByteStream key) {
        digest.reset();
        byte[] k = key.data;
        int keyLength = k.length;
        // A key longer than a block is hashed first, so a 100-byte key with a 64-byte block
        // becomes its macSize-byte digest, then zero-padded.
        if (keyLength > blockLength) {
            digest.update(k, 0, keyLength);
            digest.doFinal(inputPad, 0);
            keyLength = macSize;
        } else {
            System.arraycopy(k, 0, inputPad, 0, keyLength);
        }
        for (int i = keyLength; i < inputPad.length; i++) {
            inputPad[i] = 0;
        }
        // Copied before the XOR loop so that outputBuf starts from the same zero-padded key.
        System.arraycopy(inputPad, 0, outputBuf, 0, blockLength);
        for (int i = 0; i < blockLength; i++) {
            inputPad[i] ^= IPAD;
            outputBuf[i] ^= OPAD;
        }
        digest.update(inputPad, 0, inputPad.length);
    }

    public void update(byte[] in, int inOff, int len) {
        digest.update(in, inOff, len);
    }

    public int doFinal(byte[] out, int outOff) {
        // The inner hash is written right after the K ^ opad block, forming the outer hash's
        // input.
        digest.doFinal(outputBuf, blockLength);
        digest.update(outputBuf, 0, outputBuf.length);
        int len = digest.doFinal(out, outOff);
        // Clears the inner hash and then primes the digest with K ^ ipad for the next message.
        for (int i = blockLength; i < outputBuf.length; i++) {
            outputBuf[i] = 0;
        }
        digest.update(inputPad, 0, inputPad.length);
        return len;
    }
}

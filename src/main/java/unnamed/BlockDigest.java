package unnamed;

/**
 * Base of the digests on 32-bit words with 64-byte blocks: collects bytes into words for
 * processBlock, pads with 0x80, zeros and the bit length, and runs processPadding on each full block.
 */
public abstract class BlockDigest implements BlockDigest2, CopyableState {
    private static final int BYTE_LENGTH = 64;

    protected final DigestPurpose purpose;

    private final byte[] xBuf = new byte[4];
    private int xBufOff;

    private long byteCount;

    protected BlockDigest(DigestPurpose purpose) {
        this.purpose = purpose;
        xBufOff = 0;
    }

    protected BlockDigest(BlockDigest t) {
        this.purpose = t.purpose;
        copyIn(t);
    }

    protected void copyIn(BlockDigest t) {
        System.arraycopy(t.xBuf, 0, xBuf, 0, t.xBuf.length);
        xBufOff = t.xBufOff;
        byteCount = t.byteCount;
    }

    @Override
    public void update(byte in) {
        xBuf[xBufOff++] = in;
        if (xBufOff == xBuf.length) {
            processBlock(0, xBuf);
            xBufOff = 0;
        }
        byteCount++;
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        while (xBufOff != 0 && len > 0) {
            update(in[inOff]);
            inOff++;
            len--;
        }
        while (len >= xBuf.length) {
            processBlock(inOff, in);
            inOff += xBuf.length;
            len -= xBuf.length;
            byteCount += xBuf.length;
        }
        while (len > 0) {
            update(in[inOff]);
            inOff++;
            len--;
        }
    }

    public void finish() {
        long bitLength = byteCount << 3;
        update((byte) 128);
        while (xBufOff != 0) {
            update((byte) 0);
        }
        processLength(bitLength);
        processPadding();
    }

    @Override
    public void reset() {
        byteCount = 0;
        xBufOff = 0;
        for (int i = 0; i < xBuf.length; i++) {
            xBuf[i] = 0;
        }
    }

    public int getByteLength() {
        return BYTE_LENGTH;
    }

    /** Takes the 4-byte word at in[offset]. */
    protected abstract void processBlock(int offset, byte[] in);

    protected abstract void processLength(long bitLength);

    /** Runs the compression on the collected block. */
    protected abstract void processPadding();
}

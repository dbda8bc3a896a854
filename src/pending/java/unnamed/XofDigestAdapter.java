package unnamed;

import org.bouncycastle.crypto.Xof;

/** A served Bouncy Castle extendable-output digest (SHAKE): readChunk puts length bytes at position. */
public final class XofDigestAdapter extends DigestAdapter implements BufferReader {
    public XofDigestAdapter(Xof digest) {
        super(digest);
    }

    @Override
    public int readChunk(int position, byte[] buffer, int length) {
        return ((Xof) this.digest).doFinal(buffer, position, length);
    }
}

package unnamed;

import org.bouncycastle.crypto.ExtendedDigest;

/** A served Bouncy Castle digest as the copy's BlockDigest2. */
public class DigestAdapter implements BlockDigest2 {
    public final org.bouncycastle.crypto.Digest digest;

    public DigestAdapter(org.bouncycastle.crypto.Digest digest) {
        this.digest = digest;
    }

    @Override
    public String getAlgorithmName() {
        return this.digest.getAlgorithmName();
    }

    @Override
    public int getDigestSize() {
        return this.digest.getDigestSize();
    }

    @Override
    public int getByteLength() {
        return ((ExtendedDigest) this.digest).getByteLength();
    }

    @Override
    public void update(byte in) {
        this.digest.update(in);
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        this.digest.update(in, inOff, len);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        return this.digest.doFinal(out, outOff);
    }

    @Override
    public void reset() {
        this.digest.reset();
    }
}

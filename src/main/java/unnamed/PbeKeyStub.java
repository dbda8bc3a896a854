package unnamed;

import javax.crypto.interfaces.PBEKey;

public final class PbeKeyStub extends org.bouncycastle.jcajce.PBKDF2Key implements PBEKey {
    protected PbeKeyStub() {
        super(null, null);
    }

    // The salt and count this key carried are lost in this copy.
    @Override
    public byte[] getSalt() {
        throw new IllegalStateException("PbeKeyStub.getSalt is lost in this copy");
    }

    @Override
    public int getIterationCount() {
        throw new IllegalStateException("PbeKeyStub.getIterationCount is lost in this copy");
    }
}

/*
 * Implements PBEKey and SecretKey without any state: each of the six accessors throws
 * IllegalStateException with a message naming the method. Any code that reads a password, salt,
 * iteration count, algorithm, format or encoding from an instance fails at that read.
 */
package unnamed;

import javax.crypto.SecretKey;
import javax.crypto.interfaces.PBEKey;

/**
 * With no fields and no explicit constructor, instances can be created freely; the failure comes
 * only when an accessor is called.
 */
public final class SecretKeyImpl implements PBEKey, SecretKey {
    // The key's fields and members are lost in this copy; each member throws.
    @Override
    public char[] getPassword() {
        throw new IllegalStateException("SecretKeyImpl.getPassword is lost in this copy");
    }

    @Override
    public byte[] getSalt() {
        throw new IllegalStateException("SecretKeyImpl.getSalt is lost in this copy");
    }

    @Override
    public int getIterationCount() {
        throw new IllegalStateException("SecretKeyImpl.getIterationCount is lost in this copy");
    }

    @Override
    public String getAlgorithm() {
        throw new IllegalStateException("SecretKeyImpl.getAlgorithm is lost in this copy");
    }

    @Override
    public String getFormat() {
        throw new IllegalStateException("SecretKeyImpl.getFormat is lost in this copy");
    }

    @Override
    public byte[] getEncoded() {
        throw new IllegalStateException("SecretKeyImpl.getEncoded is lost in this copy");
    }
}

/*
 * Wraps Bouncy Castle SPHINCS+ public key parameters as a java.security PublicKey with algorithm
 * name "SPHINCS+". It encodes as an X.509 SubjectPublicKeyInfo built by Bouncy Castle's factory.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;
import org.bouncycastle.pqc.crypto.sphincsplus.SPHINCSPlusPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

public final class SphincsPublicKey
        implements PublicKey, Key {
    /**
     * Transient and unset by any constructor here, so it must be assigned before equals, hashCode
     * or getEncoded is used.
     */
    public transient SPHINCSPlusPublicKeyParameters keyParams;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SphincsPublicKey) {
            SphincsPublicKey sphincsPublicKey = (SphincsPublicKey) o;
            // Equality compares the encoded parameter bytes, which hashCode also hashes, keeping
            // the two consistent.
            return Arrays.equals(this.keyParams.getEncoded(), sphincsPublicKey.keyParams.getEncoded());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS+";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.keyParams).getEncoded();
        }
        catch (IOException e) {
            // A failure while building the structure returns null rather than throwing.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        return ByteUtils.hash(this.keyParams.getEncoded());
    }
}

package unnamed;

import java.io.IOException;
import java.security.PublicKey;

import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

/**
 * The public key SphincsKeyFactory builds: the parsed parameters and the upper-cased set name,
 * encoded back by the served SubjectPublicKeyInfoFactory.
 */
public final class SchemePublicKey implements PublicKey {
    public transient SchemePublicKeyParameters parsedKey;
    public transient String algorithmName;

    @Override
    public final String getAlgorithm() {
        return this.algorithmName;
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.parsedKey.key).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}

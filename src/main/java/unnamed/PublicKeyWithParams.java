package unnamed;

import java.io.IOException;
import java.security.PublicKey;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

/**
 * A public key of KeyFactoryImpl2's second key family: the key parameters the served Bouncy
 * Castle PublicKeyFactory read (see PublicKeyParser), encoded back by the served
 * SubjectPublicKeyInfoFactory. Which family it is, is lost in this copy, so the algorithm is named
 * by its OID.
 */
public final class PublicKeyWithParams implements PublicKey {
    public transient AsymmetricKeyParameter material;

    @Override
    public final String getAlgorithm() {
        try {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.material).getAlgorithm().getAlgorithm().getId();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.material).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}

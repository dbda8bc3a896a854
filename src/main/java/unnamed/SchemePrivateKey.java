package unnamed;

import java.io.IOException;
import java.security.PrivateKey;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

/**
 * The private key SphincsKeyFactory builds: the PKCS#8 attributes, the parsed parameters and the
 * upper-cased set name, encoded back by the served PrivateKeyInfoFactory.
 */
public final class SchemePrivateKey implements PrivateKey {
    public transient ASN1Set attributes;
    public transient SchemePrivateKeyParameters keyBundle;
    public transient String algorithmName;

    @Override
    public final String getAlgorithm() {
        return this.algorithmName;
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.keyBundle.key, this.attributes).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}

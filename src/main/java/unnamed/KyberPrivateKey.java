package unnamed;

import java.io.IOException;
import java.security.PrivateKey;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

/**
 * The Kyber private key PqcKeyFactory builds: the PKCS#8 attributes (encodedForm), the parsed
 * parameters and the upper-cased set name, encoded back by the served PrivateKeyInfoFactory.
 */
public final class KyberPrivateKey implements PrivateKey {
    public transient ASN1Set encodedForm;
    public transient PrivateKeyParams subjectPrivateKeyInfo;
    public transient String algorithm;

    @Override
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.subjectPrivateKeyInfo.key, this.encodedForm).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}

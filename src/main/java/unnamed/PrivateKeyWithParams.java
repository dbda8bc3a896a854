package unnamed;

import java.io.IOException;
import java.security.PrivateKey;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

/**
 * A private key of KeyFactoryImpl2's second key family: the key parameters the served Bouncy
 * Castle PrivateKeyFactory read (see PrivateKeyParser) and the PKCS#8 attributes, encoded back by
 * the served PrivateKeyInfoFactory. Which family it is, is lost in this copy, so the algorithm is
 * named by its OID.
 */
public final class PrivateKeyWithParams implements PrivateKey {
    public transient AsymmetricKeyParameter material;
    public transient ASN1Set keyParams;

    @Override
    public final String getAlgorithm() {
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.material, this.keyParams).getPrivateKeyAlgorithm().getAlgorithm().getId();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.material, this.keyParams).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}

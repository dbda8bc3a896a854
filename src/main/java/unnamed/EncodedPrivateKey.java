package unnamed;

import java.io.IOException;
import java.security.PrivateKey;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

/**
 * The private key KeyFactoryImpl builds (the counterpart of EncodedPublicKey): the key parameters
 * the served Bouncy Castle PrivateKeyFactory read (see PrivateKeyParser) and the PKCS#8
 * attributes, encoded back by the served PrivateKeyInfoFactory. The copy's own private parameter
 * class is lost, so the algorithm is named by its OID.
 */
public final class EncodedPrivateKey implements PrivateKey {
    public transient AsymmetricKeyParameter params;
    public transient ASN1Set attributes;

    @Override
    public final String getAlgorithm() {
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.params, this.attributes).getPrivateKeyAlgorithm().getAlgorithm().getId();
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
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.params, this.attributes).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}

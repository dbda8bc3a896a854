package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.cmce.CMCEPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

/**
 * A Classic McEliece private key (as EncodedKeyFactory builds it): the copy's key parameters
 * (KeyBundle) and the attributes of the PrivateKeyInfo it came from. It is encoded through the
 * served Bouncy Castle parameters of the set it names.
 */
public final class PrivateKeyImpl implements PrivateKey, Key {
    public transient ASN1Set params;
    public transient KeyBundle bundle;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PrivateKeyImpl) {
            return Arrays.equals(this.bundle.payload, ((PrivateKeyImpl) o).bundle.payload);
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return Utf8Strings.toUpperAscii(this.bundle.contentType.name);
    }

    @Override
    public final byte[] getEncoded() {
        CMCEPrivateKeyParameters parameters = new CMCEPrivateKeyParameters(CmceParameterSets.byName(this.bundle.contentType.name), this.bundle.payload);
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(parameters, this.params).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        return ByteUtils.hash(this.bundle.payload);
    }
}

package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.sphincsplus.SPHINCSPlusParameters;
import org.bouncycastle.pqc.crypto.sphincsplus.SPHINCSPlusPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

/**
 * A SPHINCS+ private key (as KeyFactoryImpl4 builds it): the copy's key parameters (SecretKeyPack)
 * and the attributes of the PrivateKeyInfo it came from. It is encoded through the served Bouncy
 * Castle's parameters of the same set.
 */
public final class SphincsPrivateKey implements PrivateKey, Key {
    public transient ASN1Set version;
    public transient SecretKeyPack keyPack;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SphincsPrivateKey) {
            return Arrays.equals(this.keyPack.getEncoded(), ((SphincsPrivateKey) o).keyPack.getEncoded());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS+";
    }

    @Override
    public final byte[] getEncoded() {
        SecretKeyPack pack = this.keyPack;
        SPHINCSPlusPrivateKeyParameters parameters = new SPHINCSPlusPrivateKeyParameters(
                SPHINCSPlusParameters.getParams(pack.profile.profileId),
                pack.base64Impl.first, pack.base64Impl.second,
                (byte[]) pack.chainedTask.first, (byte[]) pack.chainedTask.second);
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(parameters, this.version).getEncoded();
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
        return ByteUtils.hash(this.keyPack.getEncoded());
    }
}

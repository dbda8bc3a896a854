package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.sphincsplus.SPHINCSPlusPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;

/**
 * The key parameters of a post-quantum private key's PrivateKeyInfo, read by the served Bouncy
 * Castle PrivateKeyFactory. A SPHINCS+ key comes back as the copy's SecretKeyPack (its parameter
 * set looked up by id in CipherProfile), the form SphincsPrivateKey holds; other keys come back
 * as the served library's parameter classes (the converter that built the copy's own classes is
 * in no file of this copy).
 */
public final class PrivateKeyParser {
    private PrivateKeyParser() {
    }

    public static Object parse(PrivateKeyInfo keyInfo) throws IOException {
        AsymmetricKeyParameter key = PrivateKeyFactory.createKey(keyInfo);
        if (key instanceof SPHINCSPlusPrivateKeyParameters) {
            SPHINCSPlusPrivateKeyParameters sphincs = (SPHINCSPlusPrivateKeyParameters) key;
            CipherProfile profile = (CipherProfile) CipherProfile.profilesById.get(sphincs.getParameters().getID());
            return new SecretKeyPack(profile, sphincs.getSeed(), sphincs.getPrf(), sphincs.getPublicSeed(), sphincs.getRoot());
        }
        return key;
    }
}

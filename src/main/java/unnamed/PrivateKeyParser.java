package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.cmce.CMCEPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.crystals.kyber.KyberPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.falcon.FalconPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.sphincsplus.SPHINCSPlusPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;

/**
 * The key parameters of a post-quantum private key's PrivateKeyInfo, read by the served Bouncy
 * Castle PrivateKeyFactory. A SPHINCS+ key comes back as the copy's SecretKeyPack (its parameter
 * set looked up by id in CipherProfile), the form SphincsPrivateKey holds; a Classic McEliece key
 * as the copy's KeyBundle (its set's name and delta, C, g, alpha, s), the form PrivateKeyImpl
 * holds; a Kyber key as PrivateKeyParams (its KyberVariant and the served parameters), the form
 * KyberPrivateKey holds; a Falcon key as SchemePrivateKeyParameters, the form SchemePrivateKey holds;
 * other keys as the served library's parameter classes (the converter that built the
 * copy's other classes is in no file of this copy).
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
        if (key instanceof CMCEPrivateKeyParameters) {
            CMCEPrivateKeyParameters cmce = (CMCEPrivateKeyParameters) key;
            return new KeyBundle(new ContentType(cmce.getParameters().getName()), cmce.getDelta(), cmce.getC(), cmce.getG(), cmce.getAlpha(), cmce.getS());
        }
        if (key instanceof KyberPrivateKeyParameters) {
            KyberPrivateKeyParameters kyber = (KyberPrivateKeyParameters) key;
            return new PrivateKeyParams(KyberVariant.byName(kyber.getParameters().getName()), kyber);
        }
        if (key instanceof FalconPrivateKeyParameters) {
            FalconPrivateKeyParameters falcon = (FalconPrivateKeyParameters) key;
            return new SchemePrivateKeyParameters(new KeyAlgorithmSpec(falcon.getParameters().getName()), falcon);
        }
        return key;
    }
}

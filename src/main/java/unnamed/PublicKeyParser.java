package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.cmce.CMCEPublicKeyParameters;
import org.bouncycastle.pqc.crypto.crystals.kyber.KyberPublicKeyParameters;
import org.bouncycastle.pqc.crypto.falcon.FalconPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;

/**
 * The key parameters of a post-quantum public key's SubjectPublicKeyInfo (the copy's SequencePair),
 * read by the served Bouncy Castle PublicKeyFactory. A Classic McEliece key comes back as the
 * copy's CachedBytes (its set's name and the key bytes), the form EncodedPublicKey2 holds; a Kyber
 * key as the copy's SplitSignedData (its KyberVariant, t and rho), the form PublicKeyWrapper holds; a
 * Falcon key as SchemePublicKeyParameters, the form SchemePublicKey holds; other
 * keys as the served library's parameter classes (e.g. SPHINCSPlusPublicKeyParameters, which
 * SphincsPublicKey holds). The converter that built the copy's other parameter classes is in no
 * file of this copy.
 */
public final class PublicKeyParser {
    private PublicKeyParser() {
    }

    public static Object parse(SequencePair keyInfo) throws IOException {
        AsymmetricKeyParameter key = PublicKeyFactory.createKey(SubjectPublicKeyInfo.getInstance(keyInfo));
        if (key instanceof CMCEPublicKeyParameters) {
            CMCEPublicKeyParameters cmce = (CMCEPublicKeyParameters) key;
            return new CachedBytes(new ContentType(cmce.getParameters().getName()), cmce.getPublicKey());
        }
        if (key instanceof KyberPublicKeyParameters) {
            // t followed by the 32-byte rho, the form SplitSignedData splits (PublicKeyWrapper holds it).
            KyberPublicKeyParameters kyber = (KyberPublicKeyParameters) key;
            return new SplitSignedData(KyberVariant.byName(kyber.getParameters().getName()), kyber.getEncoded());
        }
        if (key instanceof FalconPublicKeyParameters) {
            FalconPublicKeyParameters falcon = (FalconPublicKeyParameters) key;
            return new SchemePublicKeyParameters(new KeyAlgorithmSpec(falcon.getParameters().getName()), falcon);
        }
        return key;
    }
}

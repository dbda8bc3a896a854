package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;

/**
 * The key parameters of a post-quantum public key's SubjectPublicKeyInfo (the copy's SequencePair),
 * read by the served Bouncy Castle PublicKeyFactory. It returns the served library's parameter
 * classes (e.g. SPHINCSPlusPublicKeyParameters, which SphincsPublicKey holds); the converter that
 * built the copy's own parameter classes is in no file of this copy.
 */
public final class PublicKeyParser {
    private PublicKeyParser() {
    }

    public static Object parse(SequencePair keyInfo) throws IOException {
        return PublicKeyFactory.createKey(SubjectPublicKeyInfo.getInstance(keyInfo));
    }
}

package unnamed;

import java.io.IOException;

import org.bouncycastle.pqc.crypto.crystals.kyber.KyberParameters;
import org.bouncycastle.pqc.crypto.crystals.kyber.KyberPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

/**
 * The encoded (SubjectPublicKeyInfo) form of the copy's own post-quantum public key parameters
 * (KeyBlock, SplitSignedData). A Kyber key (SplitSignedData: t and rho of a KyberVariant) is encoded
 * by the served Bouncy Castle SubjectPublicKeyInfoFactory. For other keys the factory that built it
 * is in no file of this copy, and its algorithm identifiers are lost with it, so encoding throws.
 */
public final class PqcKeyEncoding {
    private PqcKeyEncoding() {
    }

    public static byte[] encode(Object keyParameters) {
        if (keyParameters instanceof SplitSignedData) {
            SplitSignedData kyber = (SplitSignedData) keyParameters;
            String name = ((KyberVariant) kyber.parameters).name;
            KyberParameters[] sets = {KyberParameters.kyber512, KyberParameters.kyber768, KyberParameters.kyber1024,
                    KyberParameters.kyber512_aes, KyberParameters.kyber768_aes, KyberParameters.kyber1024_aes};
            for (KyberParameters set : sets) {
                if (set.getName().equals(name)) {
                    try {
                        return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(new KyberPublicKeyParameters(set, kyber.payload, kyber.signature)).getEncoded();
                    } catch (IOException e) {
                        return null;
                    }
                }
            }
        }
        throw new IllegalStateException("the key info encoding of " + keyParameters.getClass().getSimpleName() + " is lost in this copy");
    }
}

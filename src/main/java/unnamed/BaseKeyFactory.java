package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Set;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.jcajce.provider.util.BaseKeyFactorySpi;

/**
 * The copy's post-quantum key factory base under the names SphincsKeyFactory overrides: the served
 * Bouncy Castle BaseKeyFactorySpi (which accepts only encodings of the given OIDs) handing the
 * public key's info over as the copy's SequencePair.
 */
public abstract class BaseKeyFactory extends BaseKeyFactorySpi {
    protected BaseKeyFactory(Set oids) {
        super(oids);
    }

    public abstract PublicKey createPublicKey(SequencePair sequencePair) throws IOException;

    public abstract PrivateKey createPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException;

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo keyInfo) throws IOException {
        return createPublicKey(SequencePair.getInstance(keyInfo));
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo keyInfo) throws IOException {
        return createPrivateKey(keyInfo);
    }
}

/*
 * Turns encoded key structures into JCA keys: a PKCS#8 PrivateKeyInfo becomes a PrivateKey, and a
 * SequencePair becomes a PublicKey. Both conversions may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public interface KeyProvider {
    PrivateKey getPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException;

    PublicKey getPublicKey(SequencePair sequencePair) throws IOException;
}

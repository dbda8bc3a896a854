/*
 * Adapts a BouncyCastle SPHINCS public key, paired with an ASN.1 object identifier, to the
 * java.security.PublicKey interface. Equality and hashing use the identifier and the raw key
 * bytes, while getEncoded builds the X.509 SubjectPublicKeyInfo DER form through BouncyCastle's
 * PQC factory.
 */
package unnamed;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

public final class CertificatePublicKey implements PublicKey {
    /**
     * Both fields are transient, so default Java serialization skips them; equals and hashCode
     * dereference both and need them set.
     */
    public transient ASN1ObjectIdentifier certificate;
    public transient SPHINCSPublicKeyParameters encodedKey;

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "";
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CertificatePublicKey) {
            CertificatePublicKey certificatePublicKey = (CertificatePublicKey) obj;
            if (this.certificate.equals(certificatePublicKey.certificate) && Arrays.equals(this.encodedKey.getKeyData(), certificatePublicKey.encodedKey.getKeyData())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the hash of the identifier's dotted string to 37 times the hash of the key bytes.
        return this.certificate.getId().hashCode() + (ByteUtils.hash(this.encodedKey.getKeyData()) * 37);
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            // An IOException during encoding yields null rather than propagating, so callers must
            // handle a null encoding.
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.encodedKey).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}

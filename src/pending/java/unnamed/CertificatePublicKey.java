package unnamed;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

public final class CertificatePublicKey implements PublicKey {
    public transient Digest2 certificate;
    public transient KeyParams encodedKey;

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
            if (this.certificate.isEqual(certificatePublicKey.certificate) && Arrays.equals(this.encodedKey.getKeyData(), certificatePublicKey.encodedKey.getKeyData())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.certificate.identifier.hashCode() + (ByteUtils.hash(this.encodedKey.getKeyData()) * 37);
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            return KeyInfoFactory.createKeyInfo(this.encodedKey).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}

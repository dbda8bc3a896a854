/*
 * Public key whose encoded bytes are produced on demand by PqcKeyEncoding from
 * subjectPublicKeyInfo and then cached in encodedForm. Equality and hash both use those encoded
 * bytes, so two wrappers with identical encodings compare equal.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyWrapper implements PublicKey, Key {
    public transient String algorithm;

    public transient byte[] encodedForm;
    public transient SplitSignedData subjectPublicKeyInfo;

    @Override
    public String getAlgorithm() {
        return this.algorithm;
    }

    public String getFormat() {
        return "";
    }

    public byte[] getEncoded() {
        // Encoded only on the first call; later calls reuse encodedForm, so later changes to
        // subjectPublicKeyInfo do not show up.
        if (this.encodedForm == null) {
            this.encodedForm = PqcKeyEncoding.encode(this.subjectPublicKeyInfo);
            return ByteUtils.copyOf(this.encodedForm);
        }

        return ByteUtils.copyOf(this.encodedForm);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof PublicKeyWrapper) {
            PublicKeyWrapper other = (PublicKeyWrapper) o;
            return Arrays.equals(
                    this.getEncoded(),
                    other.getEncoded());
        }

        return false;
    }

    public int hashCode() {
        return ByteUtils.hashOf(this.getEncoded());
    }
}

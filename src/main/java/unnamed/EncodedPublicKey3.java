/*
 * Public key whose encoded form is produced lazily from keySpec by PqcKeyEncoding and cached in
 * encoded. Equality and hashCode both work on that encoding, so two keys match exactly when their
 * encoded bytes do.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class EncodedPublicKey3 implements PublicKey, Key {
    public transient String algorithm;
    public transient byte[] encoded;
    public transient KeyBlock keySpec;

    @Override // java.security.Key
    public final String getFormat() {
        return "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EncodedPublicKey3) {
            return Arrays.equals(getEncoded(), ((EncodedPublicKey3) obj).getEncoded());
        }
        return false;
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        // The first call fills the cache and later calls reuse it; each caller receives
        // ByteUtils.copyOf applied to the cached bytes.
        if (this.encoded == null) {
            this.encoded = PqcKeyEncoding.encode(this.keySpec);
        }
        return ByteUtils.copyOf(this.encoded);
    }

    @Override
    public final int hashCode() {
        return ByteUtils.hash(getEncoded());
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return this.algorithm;
    }
}

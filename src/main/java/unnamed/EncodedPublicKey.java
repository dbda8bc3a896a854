/*
 * Exposes parsed key parameters as a java.security PublicKey. Equality and hash both use copies of
 * the raw public key bits, so equal keys hash alike. The algorithm name is the upper-cased OID
 * string of the parameters, and the encoding comes from Ints.encodeKey.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class EncodedPublicKey
        implements PublicKey, Key {
    /**
     * Transient, so Java serialization skips it; it must be set before any other method is called.
     */
    public transient EncodedKeyParameters keyInfo;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EncodedPublicKey) {
            EncodedPublicKey encodedPublicKey = (EncodedPublicKey) o;
            return Arrays.equals(ByteUtils.copy(this.keyInfo.publicKeyBits), ByteUtils.copy(encodedPublicKey.keyInfo.publicKeyBits));
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return Utf8Strings.toUpperAscii(((KeyAlgorithmSpec) this.keyInfo.algorithm).oid);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return Ints.encodeKey(this.keyInfo).getEncoded();
        }
        catch (IOException e) {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        return ByteUtils.hash(ByteUtils.copy(this.keyInfo.publicKeyBits));
    }
}

package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyWrapper implements PrivateKey, Key
{
    public transient Asn1Set keySpec;
    public transient EncodedKey keyMaterial;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PrivateKeyWrapper)) {
            return false;
        }
        PrivateKeyWrapper otherKey = (PrivateKeyWrapper) other;
        return Arrays.equals(
                ByteUtils.copy(keyMaterial.encodedBytes),
                ByteUtils.copy(otherKey.keyMaterial.encodedBytes));


    }

    @Override
    public final String getAlgorithm() {
        return Utf8Strings.toUpperAscii(keyMaterial.parameters.suffix);
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return Closeables.buildKeyInfo(keyMaterial, keySpec).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final int hashCode() {
        return ByteUtils.hash(ByteUtils.copy(keyMaterial.encodedBytes));
    }
}

package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class EncodedPublicKey2 implements PublicKey, Key {
    public transient CachedBytes keySpec;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EncodedPublicKey2) {
            return Arrays.equals(ByteUtils.copyOf(this.keySpec.data), ByteUtils.copyOf(((EncodedPublicKey2) obj).keySpec.data));
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return Utf8Strings.toUpperAscii(this.keySpec.contentType.name);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return Ints.toKeyInfo(this.keySpec).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        return ByteUtils.hashOf(ByteUtils.copyOf(this.keySpec.data));
    }
}

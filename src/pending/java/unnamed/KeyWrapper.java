package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class KeyWrapper implements PrivateKey, Key {
    public transient ByteArrayMessage keyInfo;
    public transient Asn1Set keyParams;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        KeyWrapper keyWrapper = (KeyWrapper) obj;
        ByteArrayMessage byteArrayMessage = this.keyInfo;
        byte[] bytes = ByteUtils.concat(byteArrayMessage.header, byteArrayMessage.payload, byteArrayMessage.trailer);
        ByteArrayMessage byteArrayMessage2 = keyWrapper.keyInfo;
        return Arrays.equals(bytes, ByteUtils.concat(byteArrayMessage2.header, byteArrayMessage2.payload, byteArrayMessage2.trailer));
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return Utf8Strings.toUpperAscii(((AlgorithmId) this.keyInfo.owner).id);
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            return Closeables.encodeKeyInfo(this.keyInfo, this.keyParams).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        ByteArrayMessage byteArrayMessage = this.keyInfo;
        return ByteUtils.hashOf(ByteUtils.concat(byteArrayMessage.header, byteArrayMessage.payload, byteArrayMessage.trailer));
    }
}

package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The SHA-256 integrity check of an XZ stream (32 bytes). */
public final class DigestSink extends AbstractSink {
    private final MessageDigest sha256;

    public DigestSink() throws NoSuchAlgorithmException {
        this.size = 32;
        this.name = "SHA-256";
        this.sha256 = MessageDigest.getInstance("SHA-256");
    }

    @Override
    public void update(byte[] data, int offset, int length) {
        this.sha256.update(data, offset, length);
    }

    @Override
    public byte[] finish() {
        return this.sha256.digest();
    }
}

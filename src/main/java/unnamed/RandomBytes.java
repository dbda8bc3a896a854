/*
 * Produces random byte arrays from a SecureRandom and a length, both set by initialize; initialize
 * must run first.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomBytes {
    public SecureRandom random;
    public int byteLength;

    public byte[] generateBytes() {
        byte[] bytes = new byte[this.byteLength];
        this.random.nextBytes(bytes);
        return bytes;
    }

    public void initialize(KeyGenerationParams buf) {
        this.random = (SecureRandom) buf.data;
        // Converts a bit size to whole bytes, rounding up: 256 bits gives 32 bytes, 257 gives 33,
        // and 1 gives 1.
        this.byteLength = (buf.size + 7) / 8;
        org.bouncycastle.crypto.CryptoServicesRegistrar.getServicesConstraints().getClass();
    }
}

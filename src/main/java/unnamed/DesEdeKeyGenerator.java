/*
 * Generates DES-EDE keys. initialize() stores the SecureRandom and maps the requested bit size to
 * 16 or 24 bytes. generateBytes() then fills that many random bytes, sets odd parity and retries
 * until no 8-byte DES part is weak and the key is a real EDE key. initialize() must run first,
 * because it sets both fields that generateBytes() reads.
 */
package unnamed;

import java.security.SecureRandom;

public final class DesEdeKeyGenerator extends RandomBytes {
    @Override
    public final void initialize(KeyGenerationParams parameter) {
        random = (SecureRandom) parameter.data;
        // Bits are rounded up to bytes: 192 gives 24; 168 gives 21, which becomes 24; 112 gives
        // 14, which becomes 16; and 0 falls back to 24.
        int keysize = (parameter.size + 7) / 8;
        this.byteLength = keysize;
        switch (keysize) {
            case 0:
            case 21:
                this.byteLength = 24;
                break;
            case 14:
                this.byteLength = 16;
                break;
            case 16:
            case 24:
                break;
            default:
                Errors.illegalArgument("DESede key must be 192 or 128 bits long.");
                return;
        }
        org.bouncycastle.crypto.CryptoServicesRegistrar.getServicesConstraints().getClass();
    }

    @Override
    public final byte[] generateBytes() {
        int keysize = byteLength;
        byte[] keyBytes = new byte[keysize];
        int offset = 0;
        int attempts = 0;
        // regenerate while a DES part is weak or the parts repeat, at most 20 times
        retry:
        while (true) {
            random.nextBytes(keyBytes);

            org.bouncycastle.crypto.params.DESParameters.setOddParity(keyBytes);

            // After the 20th draw the checks here are skipped; the loop below re-checks that last
            // key and reaches throwState if it still fails.
            if (++attempts >= 20) {
                break;
            }
            for (int j = 0; j < keysize; j += 8) {
                if (org.bouncycastle.crypto.params.DESParameters.isWeakKey(keyBytes, j)) {
                    continue retry;
                }
            }
            if (org.bouncycastle.crypto.params.DESedeParameters.isRealEDEKey(keyBytes, 0)) {
                break;
            }
        }
        while (true) {
            if (offset >= keysize) {
                if (org.bouncycastle.crypto.params.DESedeParameters.isRealEDEKey(keyBytes, 0)) {
                    return keyBytes;
                }
                break;
            }
            if (org.bouncycastle.crypto.params.DESParameters.isWeakKey(keyBytes, offset)) {
                break;
            }
            offset += 8;
        }
        CompositeCallback.throwState("Unable to generate DES-EDE key");
        return null;
    }
}

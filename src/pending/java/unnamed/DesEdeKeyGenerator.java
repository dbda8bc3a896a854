package unnamed;

import java.security.SecureRandom;

public final class DesEdeKeyGenerator extends KeyGeneratorBase {
    @Override
    public final void init(PositionBuffer parameter) {
        random = (SecureRandom) parameter.data;
        int keysize = (parameter.size + 7) / 8;
        this.keySize = keysize;
        switch (keysize) {
            case 0:
            case 21:
                this.keySize = 24;
                break;
            case 14:
                this.keySize = 16;
                break;
            case 16:
            case 24:
                break;
            default:
                Errors.illegalArgument("DESede key must be 192 or 128 bits long.");
                return;
        }
        CryptoContext.current.get().getClass();
    }

    @Override
    public final byte[] generateKey() {
        int keysize = keySize;
        byte[] keyBytes = new byte[keysize];
        int offset = 0;
        int attempts = 0;
        // regenerate while a DES part is weak or the parts repeat, at most 20 times
        retry:
        while (true) {
            random.nextBytes(keyBytes);

            DesParameters.setOddParity(keyBytes);

            if (++attempts >= 20) {
                break;
            }
            for (int j = 0; j < keysize; j += 8) {
                if (DesParameters.isWeakKey(j, keyBytes)) {
                    continue retry;
                }
            }
            if (DesParameters.isRealEdeKey(keyBytes)) {
                break;
            }
        }
        while (true) {
            if (offset >= keysize) {
                if (DesParameters.isRealEdeKey(keyBytes)) {
                    return keyBytes;
                }
                break;
            }
            if (DesParameters.isWeakKey(offset, keyBytes)) {
                break;
            }
            offset += 8;
        }
        CompositeCallback.throwState("Unable to generate DES-EDE key");
        return null;
    }
}

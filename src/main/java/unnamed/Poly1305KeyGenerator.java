/*
 * Generates random Poly1305 keys. It accepts only 32 bytes and clears the bits that Poly1305
 * requires clear in the r half.
 */
package unnamed;

import java.security.SecureRandom;

public final class Poly1305KeyGenerator
        extends RandomBytes {
    @Override
    public final byte[] generateBytes()
    {
        byte[] random = super.generateBytes();

        if (random.length != 32)
        {
            Errors.throwIllegalArgumentMessage("Poly1305 key must be 256 bits.");
            return null;
        }

        // Clamp the key bits
        random[3] &= 15;
        random[7] &= 15;
        random[11] &= 15;
        random[15] &= 15;
        // Bytes 4, 8 and 12 lose their two low bits (-4 is 0xFC), while bytes 3, 7, 11 and 15 keep
        // only their low four bits.
        random[4] &= -4;
        random[8] &= -4;
        random[12] &= -4;

        return random;
    }

    @Override
    public final void initialize(KeyGenerationParams keyGenParams)
    {
        // Any requested strength is replaced by 256 bits; only the SecureRandom in
        // keyGenParams.data is kept.
        super.initialize(new KeyGenerationParams(256, (SecureRandom) keyGenParams.data));
    }
}

/*
 * Declares three operations: turning input bytes into an int, seeding from a SecureRandom, and
 * mapping an int plus a data array to an int.
 */
package unnamed;

import java.security.SecureRandom;

public interface BlockTransform {
    int unwrap(byte[] input) throws CipherFinalException;
    void initRandom(SecureRandom random) throws IllegalArgumentException;
    int transform(int value, byte[] data);
}

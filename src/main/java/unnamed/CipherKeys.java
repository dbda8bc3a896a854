/*
 * Holds six shared CipherKeys constants, built once in the static initializer, two after a
 * KeyLength of 128 and four after one of 256. CipherKeys declares no fields, so the constants
 * differ only by identity.
 */
package unnamed;

public final class CipherKeys implements ByteSource3 {
    public static final CipherKeys KEY_128_A;
    public static final CipherKeys KEY_128_B;
    public static final CipherKeys KEY_256_A;
    public static final CipherKeys KEY_256_B;
    public static final CipherKeys KEY_256_C;
    public static final CipherKeys KEY_256_D;

    // Each KeyLength instance is created and not kept.
    static {
        new KeyLength(128);
        KEY_128_A = new CipherKeys();
        new KeyLength(128);
        KEY_128_B = new CipherKeys();
        new KeyLength(256);
        KEY_256_A = new CipherKeys();
        new KeyLength(256);
        KEY_256_B = new CipherKeys();
        new KeyLength(256);
        KEY_256_C = new CipherKeys();
        new KeyLength(256);
        KEY_256_D = new CipherKeys();
    }
}

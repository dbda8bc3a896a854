package unnamed;

import java.security.SecureRandom;

/**
 * What a key generator is initialised with (the copied Bouncy Castle generators RandomBytes,
 * DesEdeKeyGenerator, Poly1305KeyGenerator): the source of randomness and the key strength in
 * bits. The copy named it PositionBuffer, a name that also stands for a list layout's buffer.
 */
public final class KeyGenerationParams {
    public final SecureRandom data;
    public final int size;

    /** A null random takes the shared one (RandomHolder). */
    public KeyGenerationParams(int size, SecureRandom random) {
        this.data = random != null ? random : RandomHolder.instance();
        this.size = size;
    }
}

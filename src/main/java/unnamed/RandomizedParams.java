package unnamed;

import java.security.SecureRandom;

/** Cipher parameters that carry the random source the padding draws from. */
public final class RandomizedParams implements ByteSource3 {
    public final SecureRandom random;
    public final Object parameters;

    public RandomizedParams(Object parameters, SecureRandom random) {
        this.random = random;
        this.parameters = parameters;
    }
}

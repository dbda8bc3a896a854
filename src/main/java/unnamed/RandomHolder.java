package unnamed;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import org.bouncycastle.crypto.CryptoServicesRegistrar;

/** Where the crypto code takes its randomness when a caller gives none: Bouncy Castle's registrar. */
public final class RandomHolder {
    /** Default values other crypto classes set up by name. */
    public static final Map defaults = new HashMap();

    public static SecureRandom instance() {
        return CryptoServicesRegistrar.getSecureRandom();
    }
}

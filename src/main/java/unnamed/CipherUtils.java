package unnamed;

import java.security.GeneralSecurityException;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Key source of password-protected backups. How a password becomes a key and the cipher's name
 * are not in this copy, so no key is made: a protected backup can be neither written nor read.
 */
public final class CipherUtils {
    public static final Lazy<String> cipherSpec = LazyKt.lazy(() -> "");

    private CipherUtils() {
    }

    /** A key and the initial vector that go with it. */
    public static final class KeyAndIv {
        public final byte[] key;
        public final byte[] iv;

        public KeyAndIv(byte[] key, byte[] iv) {
            this.key = key;
            this.iv = iv;
        }
    }

    public static KeyAndIv deriveKeyAndIv(String password) throws GeneralSecurityException {
        throw new GeneralSecurityException("no backup key in this copy");
    }

    public static byte[] decrypt(String password, byte[] data) throws GeneralSecurityException {
        throw new GeneralSecurityException("no backup key in this copy");
    }
}

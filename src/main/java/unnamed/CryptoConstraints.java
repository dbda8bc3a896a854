package unnamed;

/** Limits on the crypto services in use. The program sets none, so every service passes. */
public final class CryptoConstraints {
    private CryptoConstraints() {
    }

    public static void check(DigestProperties properties) {
    }
}

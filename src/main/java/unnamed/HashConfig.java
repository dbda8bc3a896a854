package unnamed;

/**
 * The digest algorithm name of {@code PrivacyUrlUtil.sha256Hex}: a hidden string whose data is not in this copy,
 * so reading it throws.
 */
public final class HashConfig {
    public static final Logger5<String> algorithm = new Logger5<>(() -> {
        throw new UnsupportedOperationException();
    });

    private HashConfig() {
    }
}

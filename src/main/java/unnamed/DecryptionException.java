package unnamed;

/**
 * A sample could not be decrypted: no key for its key id, no IV, or the cipher failed.
 */
public final class DecryptionException extends Exception {
    public DecryptionException(String message) {
        super(message);
    }
}

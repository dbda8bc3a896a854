package unnamed;

/**
 * The device uid as the account server takes it in its query (ActionTask4 9). The encoding is
 * lost in this copy, so encoding throws; the server is asked only when server_base_url is set.
 */
public final class UidEncoder {
    private UidEncoder() {
    }

    public static String encode(String uid) {
        throw new IllegalStateException("UidEncoder.encode is lost in this copy");
    }
}

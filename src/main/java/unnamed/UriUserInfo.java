package unnamed;

/**
 * The user part of a stream URL ("user:password", still URL-encoded) that becomes Basic
 * authorization.
 */
public final class UriUserInfo {
    private UriUserInfo() {
    }

    /** The user info to send as credentials; null when it is blank. */
    public static String credentials(String userInfo) {
        if (userInfo == null || userInfo.trim().isEmpty()) {
            return null;
        }
        return userInfo;
    }
}

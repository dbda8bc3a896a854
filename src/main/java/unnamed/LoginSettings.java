package unnamed;

/**
 * The stored sign-in values of the account login (AccountLoginDialog): the session cookie and
 * the uac value; a request is made only when both are stored.
 */
public final class LoginSettings {
    public static final Settings2<String> cookie = new Settings2<>("login_cookie", "");
    public static final Settings2<String> uac = new Settings2<>("login_uac", "");

    /** The titles and codes of the sign-ins answered in this run, in order. */
    public static final java.util.concurrent.CopyOnWriteArrayList<String> titles = new java.util.concurrent.CopyOnWriteArrayList<>();
    public static final java.util.concurrent.CopyOnWriteArrayList<String> codes = new java.util.concurrent.CopyOnWriteArrayList<>();

    private LoginSettings() {
    }
}

package unnamed;

/**
 * The app's own user account (sign-in and registration for managing premium, AccountLoginDialog): the login
 * it is signed in with. No account service is in this build (Features.accountsEnabled is off), so nobody
 * is ever signed in and there is no saved login.
 */
public final class AppAccountSession {
    public static final AppAccountSession instance = new AppAccountSession();

    private AppAccountSession() {
    }

    /** The signed-in login, or null. */
    public String currentLogin() {
        return null;
    }
}

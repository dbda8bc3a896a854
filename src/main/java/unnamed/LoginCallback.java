package unnamed;

/**
 * What AccountLoginDialog does with the credentials the user submits: sign in, or register when
 * register is set (the confirmation is passed along for that case).
 */
public interface LoginCallback {
    void submit(AccountLoginDialog dialog, String login, String password, String passwordConfirm, boolean register);
}

/*
 * Holds one account session read from the service: the account id and token, whether the account
 * is enabled, and whether requests made with it should verify TLS.
 */
package unnamed;

public final class AuthSession {

    public final String accountId;

    public final String token;

    public final boolean enabled;

    public final boolean verifyTls;

    public AuthSession(String accountId, String token, boolean enabled, boolean verifyTls) {
        this.accountId = accountId;
        this.token = token;
        this.enabled = enabled;
        this.verifyTls = verifyTls;
    }
}

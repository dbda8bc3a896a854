package unnamed;

/**
 * The unique id of an account the account server provisioned (ActionTask4 9), made from the
 * account and the server's id. How it was made is lost in this copy, so building throws.
 */
public final class AccountIdBuilder {
    private AccountIdBuilder() {
    }

    public static String build(Account2 account, String prefix, String serverId, int mask) {
        throw new IllegalStateException("AccountIdBuilder.build is lost in this copy");
    }
}

package unnamed;

/**
 * Lost lambda: the address a provider account's playlist is loaded from, as the playlist source's
 * URI provider (ItemMapper kind 1 gives kind 0, ActionDispatcher kind 2 gives kind 2). How each
 * kind derives it from the account is lost: every kind throws.
 */
public final class AccountCallback implements Function0 {
    public final Account2 account;
    public final int kind;

    public AccountCallback(Account2 account, int kind) {
        this.account = account;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}

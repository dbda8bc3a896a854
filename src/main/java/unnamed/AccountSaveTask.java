package unnamed;

import kotlin.Unit;

/**
 * Account work run off the main thread, told apart by kind. Kind 1 (ActionRunner 16, after an
 * account's settings were applied): the account is written to the stored account list. No call
 * site shows another kind; those throw.
 */
public final class AccountSaveTask implements Function0 {
    public final Account2 account;
    public final int kind;

    public AccountSaveTask(Account2 account, int kind) {
        this.account = account;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 1) {
            throw new IllegalStateException("kind " + this.kind);
        }
        AccountManager.persist(this.account);
        return Unit.INSTANCE;
    }
}

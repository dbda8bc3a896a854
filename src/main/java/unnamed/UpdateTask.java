package unnamed;

import kotlin.Unit;

/**
 * Kind 0: an account another one's activation switched off; on the main thread it is stored and
 * the account list takes the change, as for the account that was switched on.
 */
public final class UpdateTask implements Function0 {
    public final Account2 account;
    public final int kind;

    public UpdateTask(Account2 account, int kind) {
        this.account = account;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            AppState2.channels.removeAccount(this.account);
            return Unit.INSTANCE;
        }
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        AccountManager.persist(this.account);
        AccountManager.INSTANCE.updateAccount(this.account, Settings2.Companion.getPreferences());
        return Unit.INSTANCE;
    }
}

package unnamed;

/**
 * Callbacks on an account picked by kind. Kind 21 picks the content items of the account that
 * SwitchAction2 takes out of the content tree (TreeIndex.removeWhere) for a removed account.
 */
public final class AccountAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Account2 account;

    public AccountAction(int kind, Account2 account) {
        this.kind = kind;
        this.account = account;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 21) {
            return ((ChapterNode) value).accountId == this.account.id;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}

package unnamed;

/**
 * Callbacks on an account picked by kind. Kind 21 is the predicate SwitchAction2 hands to the
 * content tree's removeWhere for a removed account: it picks the items of that account.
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
            return Boolean.valueOf(((ChapterNode) value).accountId == this.account.id);
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}

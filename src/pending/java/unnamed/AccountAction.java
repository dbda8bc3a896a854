package unnamed;

/**
 * Callbacks on an account picked by kind. Kind 21 is the callback SwitchAction2 registers on the
 * content tree before its refresh for a removed account; its body is lost, so it throws.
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
        throw new IllegalStateException("kind " + this.kind);
    }
}

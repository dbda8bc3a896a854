package unnamed;

import kotlin.jvm.functions.Function1;

/** Labels of an account for lists of accounts; the kind picks the label. */
public final class AccountFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public AccountFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object value) {
        switch (this.kind) {
            case 8:
                // The provider kind of the account, as stored with the load statistics.
                return ((Account2) value).type;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}

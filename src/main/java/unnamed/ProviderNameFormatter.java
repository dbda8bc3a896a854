package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 1: an account as its name, for the status line that lists the providers being updated. */
public final class ProviderNameFormatter implements Function1 {
    public final int kind;

    public ProviderNameFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((Account2) item).name;
    }
}

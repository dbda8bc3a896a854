package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings dialog slots of the root menu (DefaultMenuGroup): kinds 16 (extras), 17 and 18 (titles) of its entries; they take the dialog's ActionContext.
 * The bodies of these kinds are lost; each kind throws until its work is known.
 */
public final class RowLambda implements Function1 {
    public final int kind;

    public RowLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        throw new IllegalStateException("kind " + this.kind);
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings dialog slots of the root menu (DefaultMenuGroup): kind 18 is the root's icon, 19 an entry's icon; they take the dialog's ActionContext.
 * The bodies of these kinds are lost; each kind throws until its work is known.
 */
public final class ListLambda implements Function1 {
    public final int kind;

    public ListLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        throw new IllegalStateException("kind " + this.kind);
    }
}

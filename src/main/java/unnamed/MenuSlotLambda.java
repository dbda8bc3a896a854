package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings dialog slots of the root menu (DefaultMenuGroup): kind 17 an entry's icon, 18 an entry's extras; they take the dialog's ActionContext.
 * The bodies of these kinds are lost; each kind throws until its work is known.
 */
public final class MenuSlotLambda implements Function1 {
    public final int kind;

    public MenuSlotLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        throw new IllegalStateException("kind " + this.kind);
    }
}

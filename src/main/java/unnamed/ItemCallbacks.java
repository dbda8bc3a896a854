package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost lambda: slots of PlayerSettingsMenu's rows (title, icon, options or visibility of one row,
 * kinds 12); they take the dialog's ActionContext. The bodies of these kinds are lost; each kind
 * throws until its work is known.
 */
public final class ItemCallbacks implements Function1 {
    public final int kind;

    public ItemCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        throw new IllegalStateException("kind " + this.kind);
    }
}

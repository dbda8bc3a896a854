package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost lambda: slots of PlayerSettingsMenu's rows (title, icon, options or visibility of one row,
 * kinds 9, 10); they take the dialog's ActionContext. The bodies of these kinds are lost; each kind
 * throws until its work is known.
 */
public final class ItemListeners implements Function1 {
    public final int kind;

    public ItemListeners(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        throw new IllegalStateException("kind " + this.kind);
    }
}

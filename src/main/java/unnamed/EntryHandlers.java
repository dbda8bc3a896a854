package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost lambda: slots of PlayerSettingsMenu's rows (title, icon, options or visibility of one row,
 * kinds 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 18, 19, 20, 21, 22, 23, 24); they take the dialog's ActionContext. The bodies of these kinds are lost; each kind
 * throws until its work is known.
 */
public final class EntryHandlers implements Function1 {
    public final int kind;

    public EntryHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        throw new IllegalStateException("kind " + this.kind);
    }
}

package unnamed;

import java.util.LinkedHashMap;

/**
 * Remote key presets of the player settings (the "STB 1" entry of the preset dialog, LazyTask
 * kind 6, starts from the default bindings and sets its own keys over them).
 */
public final class KeyPresets {
    private KeyPresets() {
    }

    /** The default key bindings (setting to command name); the table is lost in this copy. */
    public static LinkedHashMap defaultBindings() {
        throw new IllegalStateException("the default key bindings are lost in this copy");
    }
}

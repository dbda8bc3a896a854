/*
 * Static table mapping ItemKind ordinals to switch case numbers: ordinal 11 gives 1, ordinal 6
 * gives 2, and every other ordinal gives 0.
 */
package unnamed;

/**
 * Switch lookup table over the ordinals of {@link ItemKind}.
 */
public final class TypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ListMode;

    static {
        int[] modes = new int[BrowseMode.values().length];
        try {
            modes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] kinds = new int[ItemKind.values().length];
        try {
            // Needs at least twelve ItemKind constants, or class initialisation fails with an
            // index error.
            kinds[11] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[6] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ListMode = kinds;
    }
}

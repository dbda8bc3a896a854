/*
 * Holds a fixed array of five attribute resource ids and no state.
 */
package unnamed;

public final class ThemeAttributes {
    public static final int[] THEME_ATTRS = {16843071, 16843072, 2130969189, 2130969190, 2130969651};

    public ThemeAttributes() {
    }
}

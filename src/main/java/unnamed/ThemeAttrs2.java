/*
 * Holds a one-element int array of attribute ids as a shared constant.
 */
package unnamed;

public final class ThemeAttrs2 {
    public static final int[] attrs = {2130969861};
}

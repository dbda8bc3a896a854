/*
 * Paint holding one packed ARGB int, with constants for opaque black (alpha 0xFF, color bits zero)
 * and fully transparent (all bits zero).
 */
package unnamed;

public final class Color2 extends SvgPaint {
    public static final Color2 BLACK = new Color2(0xFF000000);
    public static final Color2 TRANSPARENT = new Color2(0);
    public final int argb;

    public Color2(int argb) {
        this.argb = argb;
    }

    @Override
    public final String toString() {
        return String.format("", this.argb);
    }
}

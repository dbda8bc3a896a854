/*
 * Immutable holder of left, top, scale and type values.
 */
package unnamed;

public final class Dimensions {
    public final float left;
    public final float top;
    public final int type;
    public final float scale;

    public Dimensions() {
        // Float.MIN_VALUE is the smallest positive float, not the most negative one; scale comes
        // before type in the arguments.
        this(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Integer.MIN_VALUE);
    }

    public Dimensions(float left, float top, float scale, int type) {
        this.left = left;
        this.top = top;
        this.type = type;
        this.scale = scale;
    }
}

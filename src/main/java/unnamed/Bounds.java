/*
 * Axis-aligned rectangle stored as a top-left corner plus a size in public mutable floats, with
 * the right and bottom edges worked out on demand.
 */
package unnamed;

public final class Bounds
{
    public float minX;
    public float minY;
    public float width;
    public float height;

    public Bounds(float minX, float minY, float width, float height)
    {
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
    }

    /**
     * Copies the four primitive fields, so later changes to either instance never show in the
     * other.
     */
    public Bounds(Bounds other)
    {
        this.minX = other.minX;
        this.minY = other.minY;
        this.width = other.width;
        this.height = other.height;
    }

    /**
     * The right edge is minX plus width: minX 10 with width 30 gives 40.
     */
    public final float right()
    {
        return this.minX + this.width;
    }

    public final float bottom()
    {
        return this.minY + this.height;
    }

    @Override
    public final String toString()
    {
        return "[" + minX + " " + minY + " " + width + " " + height + "]";
    }
}

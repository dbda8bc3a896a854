/*
 * Holds a rectangle as minimum and maximum X and Y floats.
 */
package unnamed;

public final class FloatBounds extends ValueBase implements Cloneable {
   public float minX;
   public float minY;
   public float maxX;
   public float maxY;
}

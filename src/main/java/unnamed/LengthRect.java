/*
 * Mutable holder for a rectangle's x, y, width and height as Length values, each null until
 * assigned.
 */
package unnamed;

public final class LengthRect
{
    public Length x;
    public Length y;
    public Length width;
    public Length height;
}

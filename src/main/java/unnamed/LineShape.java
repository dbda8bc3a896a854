/*
 * Line shape node holding its two end points as Length coordinates.
 */
package unnamed;

public final class LineShape extends GraphicsNode
{
    public Length x1;
    public Length y1;
    public Length x2;
    public Length y2;

    @Override
    public final String tagName()
    {
        return "line";
    }
}

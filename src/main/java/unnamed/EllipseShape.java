/*
 * Ellipse shape node with its center and separate rx and ry Length values.
 */
package unnamed;

public final class EllipseShape extends GraphicsNode
{
    public Length cx;
    public Length cy;
    public Length rx;
    public Length ry;

    @Override
    public final String tagName()
    {
        return "ellipse";
    }
}

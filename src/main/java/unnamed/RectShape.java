/*
 * Rectangle shape node with position, size, and rx and ry lengths.
 */
package unnamed;

public final class RectShape extends GraphicsNode
{
    public Length x;
    public Length y;
    public Length width;
    public Length height;
    public Length rx;
    public Length ry;

    @Override
    public final String tagName()
    {
        return "rect";
    }
}

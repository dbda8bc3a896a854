/*
 * Circle shape node with its center and radius held as Length values.
 */
package unnamed;

public final class CircleShape extends GraphicsNode
{
    public Length cx;
    public Length cy;
    public Length r;

    @Override
    public final String tagName()
    {
        return "circle";
    }
}

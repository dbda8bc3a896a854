/*
 * Path shape node whose geometry is a recorded PathBuilder command list.
 */
package unnamed;

public final class PathElement extends GraphicsNode
{
    public PathBuilder pathData;

    @Override
    public final String tagName()
    {
        return "path";
    }
}

/*
 * Root svg node with a view box plus x, y, width and height lengths.
 */
package unnamed;

public final class SvgRoot extends ViewBoxNode
{
    public Length x;
    public Length y;
    public Length width;
    public Length height;

    @Override
    public final String tagName()
    {
        return "svg";
    }
}

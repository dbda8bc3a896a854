/*
 * Group node that refers to content by href, with x, y, width and height lengths.
 */
package unnamed;

public final class UseElement extends GroupElement
{
    public String href;
    public Length x;
    public Length y;
    public Length width;
    public Length height;

    @Override
    public final String tagName()
    {
        return "use";
    }
}

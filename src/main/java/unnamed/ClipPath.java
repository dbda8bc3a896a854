/*
 * Group node for clip paths, marked as not rendered, with an optional enabled flag.
 */
package unnamed;

public final class ClipPath extends GroupElement implements NotRenderedNode
{
    public Boolean enabled;

    @Override
    public final String tagName()
    {
        return "clipPath";
    }
}

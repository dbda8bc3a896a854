/*
 * Group node for defs content, marked as not rendered directly.
 */
package unnamed;

public final class DefsElement extends GroupElement implements NotRenderedNode
{
    @Override
    public final String tagName()
    {
        return "defs";
    }
}

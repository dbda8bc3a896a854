/*
 * View-box node for symbol content, marked as not rendered directly.
 */
package unnamed;

public final class SymbolElement extends ViewBoxNode implements NotRenderedNode
{
    @Override
    public final String tagName()
    {
        return "symbol";
    }
}
